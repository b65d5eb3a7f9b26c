/*
 * Serves notification preferences from the cache while it holds a fresh copy, and otherwise
 * fetches them from the service, caching each successful response.
 */
package com.evrinex.data.settings.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.settings.NotificationConfigRepository
import com.evrinex.core.settings.model.Preferences
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.settings.cache.NotificationConfigCache
import com.evrinex.data.settings.entity.toEntity

class NotificationConfigRepositoryImpl(
    private val service: EvrinexService,
    private val cache: NotificationConfigCache
) : NotificationConfigRepository {

    /**
     * The toResource block stores the raw response in the cache, then converts it to Preferences.
     */
    private fun performApiCall() = apiCall {
        service.getNotificationSettings()
    }.toResource { data ->
        cache.put(data)
        data.toModel()
    }

    override fun getNotificationConfig(): ExecutionResult<Preferences> {
        return if (!cache.isCached() || cache.isExpired()) {
            performApiCall()
        } else {
            // If the cache reports a fresh entry but get yields null, the code still falls back to
            // the network.
            val cache = cache.get()?.toModel()
            if (cache != null) {
                ExecutionResult.Success(cache)
            } else performApiCall()
        }
    }

    override fun updateNotificationConfig(preferences: Preferences): ExecutionResult<Preferences> {
        // The cache is written before the request, so reads see the new preferences even if the
        // call fails; a successful response then overwrites them.
        cache.put(preferences.toEntity())
        return apiCall { service.updateNotificationPreferences(preferences.toEntity()) }.toResource {
            cache.put(it)
            it.toModel()
        }
    }
}
