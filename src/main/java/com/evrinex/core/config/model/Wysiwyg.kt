/*
 * Holds the non-null script and stylesheet links that Assets.wysiwyg refers to.
 */
package com.evrinex.core.config.model

data class Wysiwyg(
    val jsLink: String,
    val cssLink: String
)
