/*
 * Contract for the data-layer logout, which the Logout use case calls last.
 */
package com.evrinex.core.logout

import com.evrinex.core.common.usecase.ExecutionResult

interface LogoutRepository {
    fun logout(): ExecutionResult<Unit>
}
