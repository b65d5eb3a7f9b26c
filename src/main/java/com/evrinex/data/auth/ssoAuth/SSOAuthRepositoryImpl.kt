package com.evrinex.data.auth.ssoAuth

import com.evrinex.core.auth.ssoAuth.repository.SSOAuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

class SSOAuthRepositoryImpl(
    private val userCache: RWUserCache,
    private val service: EvrinexService
) : SSOAuthRepository {

    override fun signIn(ssoLink: String, guid: String?): ExecutionResult<User> {
        // Unlike the default and Melaleuca flows, SSO goes through EvrinexService, not
        // UnauthorizedEvrinexService; a null guid is passed on unchanged.
        return apiCall {
            service.authWithSSOLink(
                ssoLink, guid
            )
        }.toResource {
            val user = it.toModel()
            userCache.put(it)
            user
        }
    }
}
