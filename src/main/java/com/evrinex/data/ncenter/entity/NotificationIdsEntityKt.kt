/*
 * Names the JVM class holding the model-to-entity conversion for notification ids.
 */
@file:JvmName("NotificationIdsEntityKt")

package com.evrinex.data.ncenter.entity

import com.evrinex.core.ncenter.model.NotificationIds

/**
 * Reverses NotificationIdsEntity.toModel by passing ids straight through.
 */
internal fun NotificationIds.toEntity(): NotificationIdsEntity = NotificationIdsEntity(ids)
