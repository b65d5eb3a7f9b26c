/*
 * Java-serializable holder for the conversation id nested in FirebaseMessageData; the id defaults
 * to null.
 */
package com.evrinex.data.chat.entity

import java.io.Serializable

data class FirebaseConversationData(
    val id: Int? = null
) : Serializable
