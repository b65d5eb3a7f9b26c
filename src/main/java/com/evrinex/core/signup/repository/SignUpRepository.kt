/*
 * Contract for sign-up data access: every operation wraps its outcome in ExecutionResult, so
 * callers handle success and failure through one type.
 */
package com.evrinex.core.signup.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.model.SignUpBody
import com.evrinex.core.signup.model.SignUpConfig
import com.evrinex.core.user.model.User

interface SignUpRepository {
    fun getSignUpConfig(locale: String): ExecutionResult<SignUpConfig>
    fun collectEmailConsent(isAgreed: Boolean): ExecutionResult<Unit>
    fun dortaDor(): ExecutionResult<Unit>
    fun resendActivationMail(): ExecutionResult<Unit>
    /**
     * Takes a list of SignUpBody entries with the locale, and yields a User on success.
     */
    fun signUp(locale: String, payload: List<SignUpBody>): ExecutionResult<User>
}
