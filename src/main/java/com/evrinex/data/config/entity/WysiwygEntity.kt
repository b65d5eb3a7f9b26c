/*
 * Carries a script and stylesheet string, mapped into Wysiwyg's jsLink and cssLink.
 */
package com.evrinex.data.config.entity

import com.evrinex.core.config.model.Wysiwyg

data class WysiwygEntity(
    val js: String,
    val css: String
) {
    fun toModel(): Wysiwyg = Wysiwyg(
        jsLink = js,
        cssLink = css
    )
}
