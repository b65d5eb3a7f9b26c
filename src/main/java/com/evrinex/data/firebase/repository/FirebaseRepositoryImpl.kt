/*
 * Sends push-token removal and push read-marks to the remote service. Each method converts its
 * core model to a data entity before the call and wraps the outcome in an ExecutionResult with no
 * payload.
 */
package com.evrinex.data.firebase.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.firebase.model.FirebaseTokenBody
import com.evrinex.core.firebase.model.StatUUID
import com.evrinex.core.firebase.repository.FirebaseRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.firebase.entity.toEntity

/**
 * FirebaseRepository implementation
 */
class FirebaseRepositoryImpl(

    private val service: EvrinexService

) : FirebaseRepository {

    /**
     * The empty lambda passed to toResource maps the response to Unit, so the caller receives no
     * data from the reply.
     */
    override fun deleteToken(requestBody: FirebaseTokenBody): ExecutionResult<Unit> =
        apiCall { service.removeFirebaseToken(requestBody.toEntity()) }.toResource {  }

    override fun markPushAsRead(statIdBody: StatUUID): ExecutionResult<Unit> =
        apiCall { service.markPushAsRead(statIdBody.toEntity()) }.toResource {  }

}
