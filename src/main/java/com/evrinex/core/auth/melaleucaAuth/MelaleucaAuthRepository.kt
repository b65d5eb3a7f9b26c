/*
 * Sign-in contract that takes a code and state pair and returns an ExecutionResult of User.
 */
package com.evrinex.core.auth.melaleucaAuth

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User

interface MelaleucaAuthRepository {
    fun signIn(body: MelaleucaCode): ExecutionResult<User>
}
