/*
 * Declares the user data operations: custom attributes, a paged teammate list with an optional
 * name filter, the current user's details and an account deletion request, each returned inside
 * ExecutionResult.
 */
package com.evrinex.core.user.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.user.model.User

interface UserRepositoryNew {
    fun dataAttributes(): ExecutionResult<List<CustomAttribute>>
    fun getMyTeammates(page: Int, nameFilter: String?): ExecutionResult<List<User>>
    fun getMyDetails(): ExecutionResult<User>
    fun getMyDetailsRemote(): ExecutionResult<User>
    fun requestAccountDeletion(): ExecutionResult<Unit>
}
