/*
 * Fetches the current device token, then asks the repository to delete it, all on the IO
 * dispatcher.
 */
package com.evrinex.core.firebase.intercator

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.firebase.model.FirebaseTokenBody
import com.evrinex.core.firebase.repository.FirebaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFirebaseTokenUseCase(
    private val firebaseRepository: FirebaseRepository,
    private val getToken: GetDeviceToken,
) {

    suspend operator fun invoke(): ExecutionResult<Unit> {
        return withContext(Dispatchers.IO) {
            // The token is null when the lookup fails, and that null still goes into the request
            // body.
            val token = getToken.execute()
            firebaseRepository.deleteToken(FirebaseTokenBody(token))
        }
    }

}
