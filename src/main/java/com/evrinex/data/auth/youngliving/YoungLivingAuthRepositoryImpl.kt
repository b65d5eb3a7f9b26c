/*
 * Signs a user in by sending a YoungLivingCode, converted to CodeEntity, to the unauthorized
 * service. The returned UserEntity is turned into a User, and the entity is stored in the user
 * cache.
 */
package com.evrinex.data.auth.youngliving

import com.evrinex.core.auth.youngliving.YoungLivingAuthRepository
import com.evrinex.core.auth.youngliving.YoungLivingCode
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache
import com.evrinex.data.user.entity.UserEntity

class YoungLivingAuthRepositoryImpl(
    private val userCache: RWUserCache,
    private val service: UnauthorizedEvrinexService
) :
    YoungLivingAuthRepository {

    override fun signIn(body: YoungLivingCode): ExecutionResult<User> {
        return apiCall { service.youngLivingSignIn(body.toEntity()) }
            .toResource { userEntity: UserEntity ->
                userEntity.toModel().apply {
                    // apply returns the mapped User unchanged and caches the raw entity as a side
                    // effect, so the cache holds the network form, not the model.
                    userCache.put(userEntity)
                }
            }
    }
}
