package com.evrinex.core.identity.refactor.usecase

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.refactor.IdentityRepository
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.model.Identity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BindGoogleIdentity(
    private val repository: IdentityRepository
) {
    suspend operator fun invoke(identity: BindIdentity): ExecutionResult<Identity> {
        // The repository call runs inside withContext with Dispatchers.IO, so it does not use the caller's
        // coroutine context.
        return withContext(Dispatchers.IO) {
            repository.bindGoogleIdentity(identity)
        }
    }
}
