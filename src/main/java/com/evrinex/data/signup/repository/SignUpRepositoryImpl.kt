/*
 * Implements sign-up operations by sending each request through the service inside apiCall and
 * turning the response into an ExecutionResult with toResource. Only signUp touches local state:
 * it stores the returned user entity in the read-write user cache before converting it to the
 * domain model. The other calls either map a config response or discard the body and yield Unit.
 */
package com.evrinex.data.signup.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.signup.model.ConfigParametersBody
import com.evrinex.core.signup.model.SignUpBody
import com.evrinex.core.signup.model.SignUpConfig
import com.evrinex.core.signup.repository.SignUpRepository
import com.evrinex.core.user.model.User
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.signup.model.toEntity
import com.evrinex.data.user.cache.RWUserCache

class SignUpRepositoryImpl(
        private val service: EvrinexService,
        private val userCache: RWUserCache
) : SignUpRepository {

    override fun signUp(locale: String, payload: List<SignUpBody>): ExecutionResult<User> {
        return apiCall {
            // Each SignUpBody is converted to its entity form before sending, and the list keeps
            // its order.
            service.signUp(locale, payload.map { it.toEntity() })
        }.toResource {
            // The user is stored before the model conversion, so the cache holds the raw entity
            // rather than the domain model.
            userCache.put(it)
            it.toModel()
        }
    }

    override fun getSignUpConfig(locale: String): ExecutionResult<SignUpConfig> {
        return apiCall {
            service.getSignUpConfig(locale)
        }.toResource {
            it.toModel()
        }
    }

    override fun dortaDor(): ExecutionResult<Unit> {
        return apiCall {
            service.dortaDorAndRegulations()
        }.toResource {  }
    }

    override fun resendActivationMail(): ExecutionResult<Unit> {
        return apiCall {
            service.resendVerificationEmail()
        }.toResource {  }
    }

    override fun collectEmailConsent(isAgreed: Boolean): ExecutionResult<Unit> {
        return apiCall {
            service.updateConfigParameters(
                    ConfigParametersBody(
                            key = ConfigParametersBody.Key.EMAIL_CONSENT,
                            value = isAgreed
                    ).toEntity()
            )
        }.toResource {  }
    }
}
