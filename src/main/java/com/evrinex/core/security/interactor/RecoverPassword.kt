/*
 * Wraps the repository's password recovery call so that it runs on the IO dispatcher. It forwards
 * the locale and body unchanged and returns the repository's result as is, including the returned
 * body.
 */
package com.evrinex.core.security.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.model.RecoverPasswordBody
import com.evrinex.core.security.repository.SecurityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecoverPassword(private val securityRepository: SecurityRepository) {
    suspend fun execute(locale: String, body: RecoverPasswordBody): ExecutionResult<RecoverPasswordBody> =
        withContext(Dispatchers.IO) {
            return@withContext securityRepository.recoverPassword(
                locale = locale,
                body = body
            )
        }
}
