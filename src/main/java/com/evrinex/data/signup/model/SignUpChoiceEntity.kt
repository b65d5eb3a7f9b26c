/*
 * Holds one sign-up choice's value and title and converts them into the domain SignUpChoice.
 */
package com.evrinex.data.signup.model

import com.evrinex.core.signup.model.SignUpChoice

data class SignUpChoiceEntity(
    private val value: Any,
    private val title: String
) {
    fun toModel(): SignUpChoice = SignUpChoice(value, title)
}
