/*
 * Holds one language record and converts it to the core Language model.
 */
package com.evrinex.data.language.entity

import com.evrinex.core.translate.model.Language

data class LanguageEntity(
    val code: String,
    val native_label: String,
    val label: String,
){

    /**
     * Every result starts with isChecked false.
     */
    fun toModel(): Language {
        return Language(
            isChecked = false,
            langCode = code,
            langValue = label,
            nativeValue = native_label
        )
    }

}
