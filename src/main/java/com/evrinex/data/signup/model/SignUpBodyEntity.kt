/*
 * Converts a domain sign-up body into its entity form, recursing into nested fields; null fields
 * stay null.
 */
package com.evrinex.data.signup.model

import com.evrinex.core.signup.model.SignUpBody

data class SignUpBodyEntity(
    var name: String?,
    var value: Any?,
    var fields: List<SignUpBodyEntity>? = null
)

internal fun SignUpBody.toEntity(): SignUpBodyEntity = SignUpBodyEntity(
    name = this.name,
    value = this.value,
    fields = this.fields?.map { it.toEntity() }
)
