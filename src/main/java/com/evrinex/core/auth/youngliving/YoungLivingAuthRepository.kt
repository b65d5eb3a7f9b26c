/*
 * Exchanges a YoungLivingCode, holding code and state, for a user sign-in result.
 */
package com.evrinex.core.auth.youngliving

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User

interface YoungLivingAuthRepository {
    fun signIn(body: YoungLivingCode): ExecutionResult<User>
}
