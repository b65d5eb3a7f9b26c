/*
 * Marks a push as read by passing its StatUUID to the repository on the IO dispatcher, returning
 * the repository's result unchanged.
 */
package com.evrinex.core.firebase.intercator

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.firebase.model.StatUUID
import com.evrinex.core.firebase.repository.FirebaseRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MarkPushAsReadUseCase(private val firebaseRepository: FirebaseRepository) {

    suspend fun execute(statUUID: StatUUID): ExecutionResult<Unit> {
        return withContext(Dispatchers.IO) {
            firebaseRepository.markPushAsRead(statUUID)
        }
    }
}
