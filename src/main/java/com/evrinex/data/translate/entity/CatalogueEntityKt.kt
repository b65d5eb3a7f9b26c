/*
 * Converts a catalogue entity to the core model, keeping null domains null.
 */
@file:JvmName("CatalogueEntityKt")

package com.evrinex.data.translate.entity

import com.evrinex.core.translate.model.Catalogue

fun CatalogueEntity.transform() = Catalogue(locale, domains?.transform(), translationVersion)
