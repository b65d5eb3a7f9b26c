/*
 * Implements the user repository by calling EvrinexService through apiCall and mapping each
 * response to a domain model with toResource. Only getMyDetails uses RWUserCache: it returns a
 * cached user when one is present and otherwise fetches and stores the result. getMyDetailsRemote
 * skips the cache in both directions.
 */
package com.evrinex.data.user.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.core.user.model.User
import com.evrinex.core.user.repository.UserRepositoryNew
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.user.cache.RWUserCache

class UserRepositoryImpl(
    private val userCache: RWUserCache,
    private val service: EvrinexService,
) : UserRepositoryNew {

    override fun dataAttributes(): ExecutionResult<List<CustomAttribute>> = apiCall {
        service.dataAttributes()
    }.toResource {
        it.hydraCollection.map { attribute -> attribute.toModel() }
    }

    override fun getMyDetails(): ExecutionResult<User> {
        if (userCache.isCached()) {
            // If the cache reports an entry but get() or toModel() yields null, control falls
            // through to the network fetch instead of failing.
            userCache.get()?.toModel()?.let {
                return ExecutionResult.Success(it)
            }
        }
        // Fetch from the server and refresh the cached user
        return apiCall {
            service.getMyUser()
        }.toResource { userEntity ->
            val user = userEntity.toModel()
            // The raw entity is cached, not the mapped model, so the cached branch maps it again
            // on every read.
            userCache.put(userEntity)
            user
        }
    }

    override fun getMyDetailsRemote(): ExecutionResult<User> = apiCall {
        service.getMyUser()
    }.toResource {
        it.toModel()
    }

    override fun getMyTeammates(page: Int, nameFilter: String?): ExecutionResult<List<User>> = apiCall {
        service.getMyTeammates(page, nameFilter)
    }.toResource { it.hydraCollection.map { user -> user.toModel() } }

    /**
     * The empty block turns any successful response into Unit.
     */
    override fun requestAccountDeletion(): ExecutionResult<Unit> = apiCall {
        service.requestAccountDeletion()
    }.toResource { }
}
