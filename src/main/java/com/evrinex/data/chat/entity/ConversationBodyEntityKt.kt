/*
 * Maps a core ConversationBody back to its entity, passing participants through unchanged.
 */
@file:JvmName("ConversationBodyEntityKt")

package com.evrinex.data.chat.entity

import com.evrinex.core.chat.model.ConversationBody

fun ConversationBody.toEntity() = ConversationBodyEntity(participants)
