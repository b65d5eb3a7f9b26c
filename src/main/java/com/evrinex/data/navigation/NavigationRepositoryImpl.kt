package com.evrinex.data.navigation

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.navigation.model.NavigationItem
import com.evrinex.core.navigation.repository.NavigationRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.navigation.cache.NavigationCache

internal class NavigationRepositoryImpl constructor(
    private val evrinexService: EvrinexService,
    private val navigationCache: NavigationCache,
) : NavigationRepository {

    override fun getNavigationItems(remote: Boolean): ExecutionResult<List<NavigationItem>> {
        // A remote call always fetches, and a failed fetch is returned as such. The cache is
        // replaced only when the fetch succeeds, so later calls can still be served from it.
        if (remote) return getRemoteItems()

        return when (val result = navigationCache.get()) {
            null -> getRemoteItems()
            else -> {
                val items = result.hydraCollection.map { item ->
                    item.toModel()
                }

                ExecutionResult.Success(items)
            }
        }
    }

    private fun getRemoteItems(): ExecutionResult<List<NavigationItem>> =
        apiCall { evrinexService.getMobileNavigationItems() }.toResource {
            // The raw response is cached before mapping, so later calls with remote = false are
            // served without a network request.
            navigationCache.cleanAll()
            navigationCache.put(it)

            it.hydraCollection.map { item ->
                item.toModel()
            }
        }
}
