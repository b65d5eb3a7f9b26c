/*
 * Holds an upload form's action, method and encoding type and copies them into the domain model.
 */
package com.evrinex.data.upload.refactor.entity

import com.evrinex.core.upload.refactor.model.FormAttributes

data class FormAttributesEntity(
        val action: String,
        val method: String,
        val enctype: String) {
    fun toModel() = FormAttributes(action = action, method = method, enctype = enctype)
}
