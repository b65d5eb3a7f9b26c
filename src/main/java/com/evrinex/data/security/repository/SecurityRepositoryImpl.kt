/*
 * Implements the security repository by sending password changes and recovery requests to
 * EvrinexService, after mapping each core model to its data entity with toEntity. Each service
 * call runs inside apiCall, and toResource turns its outcome into an ExecutionResult. The lambda
 * given to toResource maps the response: an empty one yields Unit for a change, and toModel yields
 * a RecoverPasswordBody for a recovery.
 */
package com.evrinex.data.security.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.security.model.ChangePasswordBody
import com.evrinex.core.security.model.RecoverPasswordBody
import com.evrinex.core.security.repository.SecurityRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.security.entity.toEntity

class SecurityRepositoryImpl(private val service: EvrinexService) : SecurityRepository {

    override fun changePassword(body: ChangePasswordBody): ExecutionResult<Unit> {
        return apiCall { service.changePassword(body.toEntity()) }.toResource { }
    }

    override fun recoverPassword(locale: String, body: RecoverPasswordBody): ExecutionResult<RecoverPasswordBody> {
        return apiCall { service.recoverPassword(locale, body.toEntity()) }.toResource { it.toModel() }
    }

}
