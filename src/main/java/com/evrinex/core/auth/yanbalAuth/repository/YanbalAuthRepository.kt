/*
 * Turns a YanbalAuth body into a user sign-in result; YanbalSignIn calls it on the IO dispatcher.
 */
package com.evrinex.core.auth.yanbalAuth.repository

import com.evrinex.core.auth.yanbalAuth.model.YanbalAuth
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.User

interface YanbalAuthRepository {
    fun signIn(authBody: YanbalAuth): ExecutionResult<User>
}
