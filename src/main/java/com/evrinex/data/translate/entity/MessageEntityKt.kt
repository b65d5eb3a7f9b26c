/*
 * Converts message entities to core messages, one per entity, copying key and value unchanged.
 */
@file:JvmName("MessageEntityKt")

package com.evrinex.data.translate.entity

import com.evrinex.core.translate.model.Message

fun List<MessageEntity>.transform(): List<Message> = map { it.transform() }

fun MessageEntity.transform(): Message = Message(
    key = key,
    value = value
)
