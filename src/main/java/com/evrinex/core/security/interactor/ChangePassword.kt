/*
 * Runs a password change on the IO dispatcher by passing the request body to the security
 * repository and returning the repository's result unchanged.
 */
package com.evrinex.core.security.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.model.ChangePasswordBody
import com.evrinex.core.security.repository.SecurityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChangePassword(private val securityRepository: SecurityRepository) {
    suspend operator fun invoke(body: ChangePasswordBody): ExecutionResult<Unit> = withContext(Dispatchers.IO){
        return@withContext securityRepository.changePassword(body)
    }
}
