/*
 * Holds a named, untyped value that can nest further bodies as fields, forming a tree.
 */
package com.evrinex.core.signup.model

data class SignUpBody(
    var name: String?,
    var value: Any? = null,
    var fields: List<SignUpBody>? = null
)
