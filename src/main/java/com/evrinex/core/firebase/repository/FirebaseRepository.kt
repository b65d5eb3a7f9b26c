/*
 * Declares two non-suspending calls, each taking a small body object and reporting the outcome as
 * ExecutionResult<Unit>, so callers get success or failure but no payload.
 */
package com.evrinex.core.firebase.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.firebase.model.FirebaseTokenBody
import com.evrinex.core.firebase.model.StatUUID

interface FirebaseRepository {
    fun deleteToken(requestBody: FirebaseTokenBody): ExecutionResult<Unit>
    fun markPushAsRead(statIdBody: StatUUID): ExecutionResult<Unit>
}
