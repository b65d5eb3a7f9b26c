/*
 * Contract for password change and recovery. Its methods are not suspend functions, so the
 * interactors call them inside the IO dispatcher.
 */
package com.evrinex.core.security.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.model.ChangePasswordBody
import com.evrinex.core.security.model.RecoverPasswordBody

interface SecurityRepository {
	fun changePassword(body: ChangePasswordBody): ExecutionResult<Unit>
	fun recoverPassword(locale: String, body: RecoverPasswordBody): ExecutionResult<RecoverPasswordBody>
}
