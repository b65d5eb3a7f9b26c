/*
 * Fetches identities from IdentityRepository on Dispatchers.IO and returns the repository's
 * ExecutionResult as it comes, with no mapping, retry or error handling added here.
 */
package com.evrinex.core.identity.refactor.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.IdentityRepository
import com.evrinex.core.identity.refactor.model.Identity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetIdentities(
    private val repository: IdentityRepository
) {
    suspend operator fun invoke(): ExecutionResult<List<Identity>> {
        return withContext(Dispatchers.IO) {
            repository.getIdentities()
        }
    }
}
