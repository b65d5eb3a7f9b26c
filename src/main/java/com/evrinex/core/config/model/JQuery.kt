/*
 * Wraps the single non-null jsLink string that Assets.jQuery refers to.
 */
package com.evrinex.core.config.model

data class JQuery(
    val jsLink: String
)
