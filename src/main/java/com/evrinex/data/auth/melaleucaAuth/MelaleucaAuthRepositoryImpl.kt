/*
 * Signs a user in with a Melaleuca code through the unauthorized service. It maps the response to
 * a User and stores the response entity in the user cache.
 */
package com.evrinex.data.auth.melaleucaAuth

import com.evrinex.core.auth.melaleucaAuth.MelaleucaAuthRepository
import com.evrinex.core.auth.melaleucaAuth.MelaleucaCode
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.auth.youngliving.toEntity
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

class MelaleucaAuthRepositoryImpl(
    private val userCache: RWUserCache,
    private val service: UnauthorizedEvrinexService
) : MelaleucaAuthRepository {

    override fun signIn(body: MelaleucaCode): ExecutionResult<User> {
        return apiCall {
            // The toEntity called here is the extension imported from the youngliving auth
            // package.
            service.melaleucaSignIn(body.toEntity())
        }.toResource {
            val user = it.toModel()
            userCache.put(it)
            user
        }
    }
}
