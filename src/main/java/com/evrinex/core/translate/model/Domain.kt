/*
 * Groups messages under a domain name; both fields may be null.
 */
package com.evrinex.core.translate.model

data class Domain(
    val domainName: String?,
    val messages: List<Message>?
)
