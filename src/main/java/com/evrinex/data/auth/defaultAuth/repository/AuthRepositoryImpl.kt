/*
 * Signs a user in through the default flow. The Auth body is converted to an AuthEntity and sent
 * through the unauthorized service. The response is then turned into a User, and the response
 * entity is stored in the user cache.
 */
package com.evrinex.data.auth.defaultAuth.repository

import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.core.auth.defaultAuth.repository.AuthRepository
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.auth.defaultAuth.entity.toEntity
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

class AuthRepositoryImpl(
    private val userCache: RWUserCache,
    private val service: UnauthorizedEvrinexService
) : AuthRepository {

    override fun signIn(authBody: Auth): ExecutionResult<User> {
        return apiCall {
            service.defaultSignIn(authBody.toEntity())
        }.toResource {
            val user = it.toModel()
            // The cache keeps the raw response entity, not the mapped User that is returned.
            userCache.put(it)
            user
        }
    }
}
