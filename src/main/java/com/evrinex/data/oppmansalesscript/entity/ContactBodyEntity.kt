/*
 * Request body carrying an optional contact for message-generation calls.
 */
package com.evrinex.data.oppmansalesscript.entity

data class ContactBodyEntity(val contact: String? = null)
