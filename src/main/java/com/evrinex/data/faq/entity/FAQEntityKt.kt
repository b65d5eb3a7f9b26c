/*
 * Converts a list of FAQ entities to core FAQ models one by one, keeping their order.
 */
@file:JvmName("FAQEntityKt")

package com.evrinex.data.faq.entity

import com.evrinex.core.faq.model.FAQ

fun List<FAQEntity>.toModelList(): List<FAQ> = map { it.toModel() }
