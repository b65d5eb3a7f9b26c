package com.evrinex.data.auth.yanbal.repository

import com.evrinex.core.auth.yanbalAuth.model.YanbalAuth
import com.evrinex.core.auth.yanbalAuth.repository.YanbalAuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.data.EvrinexService
import com.evrinex.data.auth.yanbal.entity.toEntity
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

class YanbalAuthRepositoryImpl(
    private val userCache: RWUserCache,
    private val service: EvrinexService
) : YanbalAuthRepository {

    override fun signIn(authBody: YanbalAuth): ExecutionResult<User> {
        return apiCall {
            // Like the SSO flow, this goes through EvrinexService, not
            // UnauthorizedEvrinexService; the cache stores the response entity, not the User.
            service.yanbalSignIn(authBody.toEntity())
        }.toResource {
            val user = it.toModel()
            userCache.put(it)
            user
        }
    }
}
