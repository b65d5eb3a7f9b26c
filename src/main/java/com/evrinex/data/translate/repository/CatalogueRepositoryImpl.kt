/*
 * Serves translation catalogues per language code, preferring an unexpired cached entry and
 * otherwise fetching from the service, caching the raw response and converting it to the domain
 * model.
 */
package com.evrinex.data.translate.repository

import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.translate.model.Catalogue
import com.evrinex.core.translate.repository.CatalogueRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.common.network.refactor.apiCall
import com.evrinex.data.translate.cache.CatalogueCache
import com.evrinex.data.translate.entity.transform

class CatalogueRepositoryImpl(
        private val catalogueCache: CatalogueCache,
        private val evrinexService: EvrinexService
) : CatalogueRepository {

    override fun getCatalogue(langCode: String): ExecutionResult<Catalogue> {
        return if(catalogueCache.isCached(langCode) && !catalogueCache.isExpired(langCode))
            // If the cache reports a fresh entry but get returns null, this falls back to the
            // network call.
            catalogueCache.get(langCode)?.let { ExecutionResult.Success(it.transform()) } ?: performApiCall(langCode)
        else
            performApiCall(langCode)
    }

    private fun performApiCall(langCode: String): ExecutionResult<Catalogue> =
            apiCall { evrinexService.getCatalogue(langCode) }.toResource { catalogue ->
                catalogueCache.put(catalogue, langCode)
                catalogue.transform()
            }
}
