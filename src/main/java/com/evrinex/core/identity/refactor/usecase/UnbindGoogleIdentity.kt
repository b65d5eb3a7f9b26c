/*
 * Unbinds a Google identity through IdentityRepository on Dispatchers.IO; the Int id is not
 * checked first, so zero or negative values reach the repository as given.
 */
package com.evrinex.core.identity.refactor.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.IdentityRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnbindGoogleIdentity(
    private val repository: IdentityRepository
) {
    suspend operator fun invoke(id: Int): ExecutionResult<Unit> {
        return withContext(Dispatchers.IO) {
            repository.unbindGoogleIdentity(id)
        }
    }
}
