/*
 * Contract for loading one community's members, returned wrapped in an ExecutionResult.
 */
package com.evrinex.core.members.reposittory

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.members.model.Member

interface MembersRepository {
    @JvmSuppressWildcards
    fun getCommunityMembers(communityId: Long): ExecutionResult<List<Member>>
}
