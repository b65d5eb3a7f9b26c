package com.evrinex.data.translate.cache

import com.evrinex.data.common.cache.Cache
import com.evrinex.data.translate.entity.CatalogueEntity

/**
 * Catalogues are stored, checked for expiry and cleaned per language code, so each lang code has
 * its own independent entry.
 */
interface CatalogueCache : Cache {

    /**
     * Method that checks if there is any available [CatalogueEntity] stored
     * on cache.
     *
     * @return true if available, false otherwise.
     */
    fun isCached(langCode: String): Boolean

    /**
     * Method that check if the cached [CatalogueEntity] is expired.
     *
     * @return true if expired, false otherwise.
     */
    fun isExpired(langCode: String): Boolean

    /**
     * Get an [CatalogueEntity] from the cache.
     *
     * @param langCode The lang code.
     * @return the cached element, or null if there is none.
     */
    fun get(langCode: String): CatalogueEntity?

    /**
     * Puts and element into the cache.
     *
     * @param catalogueEntity Element to insert in the cache.
     * @param langCode The lang code.
     */
    fun put(catalogueEntity: CatalogueEntity, langCode: String)

    /**
     * Delete catalogue by lang code from the cache.
     */
    fun clean(langCode: String)
}
