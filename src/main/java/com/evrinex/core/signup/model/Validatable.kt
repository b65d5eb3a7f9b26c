package com.evrinex.core.signup.model

/**
 * A sign-up field the user fills in: it can be required, carries a value and an error.
 */
interface Validatable {
    val isRequired: Boolean
    var name: String?
    var value: Any?
    var error: String?
    var errorResId: Int?

    /**
     * A copy of the item with these five fields replaced.
     */
    fun replicate(isRequired: Boolean, name: String?, value: Any?, error: String?, errorResId: Int?): SignUpItem
}
