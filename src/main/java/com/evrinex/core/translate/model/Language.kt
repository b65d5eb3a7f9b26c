/*
 * Mutable Serializable language entry: a checked flag defaulting to false, plus nullable code,
 * value and native-value strings.
 */
package com.evrinex.core.translate.model

import java.io.Serializable

data class Language(
    var isChecked: Boolean = false,
    var langCode: String? = null,
    var langValue: String? = null,
    var nativeValue: String? = null,
) : Serializable
