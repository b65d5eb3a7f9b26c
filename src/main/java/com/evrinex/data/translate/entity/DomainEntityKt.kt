/*
 * Converts domain entities to core domains one by one; null message lists stay null rather than
 * empty.
 */
@file:JvmName("DomainEntityKt")

package com.evrinex.data.translate.entity

import com.evrinex.core.translate.model.Domain

fun List<DomainEntity>.transform(): List<Domain> = map { it.transform() }

fun DomainEntity.transform(): Domain = Domain(
    domainName = domainName,
    messages = messages?.transform()
)
