/*
 * Serves the configuration from the cache when it is cached, unexpired and no reload is requested;
 * otherwise it fetches it from the service for the given locale. A successful fetch is written to
 * the cache before it is converted to the model, so later calls can reuse it.
 */
package com.evrinex.data.config.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.repository.ConfigurationRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.config.cache.ConfigurationCache

class ConfigurationRepositoryImpl(
    private val configurationCache: ConfigurationCache,
    private val service: EvrinexService
) : ConfigurationRepository {

    override fun getConfiguration(locale: String, reload: Boolean): ExecutionResult<Configuration> {
        return if (!configurationCache.isCached() || configurationCache.isExpired() || reload) {
            performApiCall(locale)
        } else {
            val configurationEntity = configurationCache.get()
            // The cache can still return null here even after it reports being cached and
            // unexpired, so the method falls back to the network.
            if (configurationEntity != null) {
                ExecutionResult.Success(configurationEntity.toModel())
            } else {
                performApiCall(locale)
            }
        }
    }

    private fun performApiCall(locale: String): ExecutionResult<Configuration> {
        return apiCall { service.getConfiguration(locale) }.toResource { configurationEntity ->
            configurationCache.put(configurationEntity)
            configurationEntity.toModel()
        }
    }
}
