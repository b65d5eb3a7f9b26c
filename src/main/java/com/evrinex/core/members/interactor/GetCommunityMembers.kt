/*
 * Loads the members of one community by delegating to MembersRepository, with the call moved onto
 * the IO dispatcher.
 */
package com.evrinex.core.members.interactor

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.members.model.Member
import com.evrinex.core.members.reposittory.MembersRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetCommunityMembers(private val repository: MembersRepository) {

    /**
     * Returns the repository's ExecutionResult unchanged; the only thing added is the switch of
     * thread.
     */
    suspend fun execute(communityId: Long): ExecutionResult<List<Member>> {
        return withContext(Dispatchers.IO) {
            repository.getCommunityMembers(communityId)
        }
    }
}
