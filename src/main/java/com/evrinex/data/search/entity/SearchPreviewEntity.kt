/*
 * Models one category of search preview results as a sealed hierarchy, with one subclass per
 * provider and each subclass holding its own item list type. Gson picks the subclass from
 * provider_code through the factory from createSearchTypeAdapter. toModel then turns any instance
 * into the matching SearchResultPreview subtype and converts each item with that item's own
 * toModel. Because the base is sealed, the when in toModel is exhaustive, so a new subclass needs
 * a new branch there and a new registration in the adapter factory.
 */
package com.evrinex.data.search.entity

import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.data.search.adapter.SEARCH_PROVIDER_BADGES
import com.evrinex.data.search.adapter.SEARCH_PROVIDER_COMMUNITIES
import com.evrinex.data.search.adapter.SEARCH_PROVIDER_DISCUSSIONS
import com.evrinex.data.search.adapter.SEARCH_PROVIDER_DOCUMENTS
import com.evrinex.data.search.adapter.SEARCH_PROVIDER_FAQ
import com.evrinex.data.search.adapter.SEARCH_PROVIDER_TASKS
import com.evrinex.data.search.adapter.SEARCH_PROVIDER_USERS

sealed class SearchPreviewEntity {
    /**
     * Mutable and nullable so Gson can fill it in; toModel never reads it and instead uses the
     * constant for the matched subclass as categoryCode.
     */
    var provider_code: String? = null
    /**
     * Stays 0 when the JSON omits the count; it is passed through unchanged and is not derived
     * from items.size.
     */
    var total_items: Int = 0

    /**
     * Branches on the runtime subclass; for example, a SearchBadgePreviewEntity with total_items
     * 12 and three items becomes a SearchResultBadgePreview with totalItems 12, categoryCode
     * "badges" and three converted items.
     */
    fun toModel(): SearchResultPreview {
        return when (this) {
            is SearchUserTaskPreviewEntity -> SearchResultPreview.SearchResultUserTaskPreview(
                totalItems = total_items,
                categoryCode = SEARCH_PROVIDER_TASKS,
                items = items.map { it.toModel() }
            )
            is SearchBadgePreviewEntity -> SearchResultPreview.SearchResultBadgePreview(
                totalItems = total_items,
                categoryCode = SEARCH_PROVIDER_BADGES,
                items = items.map { it.toModel() }
            )
            is SearchDocumentsPreviewEntity -> SearchResultPreview.SearchResultDocumentsPreview(
                totalItems = total_items,
                categoryCode = SEARCH_PROVIDER_DOCUMENTS,
                items = items.map { it.toModel() }
            )
            is SearchCommunityPreviewEntity -> SearchResultPreview.SearchResultCommunityPreview(
                totalItems = total_items,
                categoryCode = SEARCH_PROVIDER_COMMUNITIES,
                items = items.map { it.toModel() }
            )
            is SearchFAQPreviewEntity -> SearchResultPreview.SearchResultFAQPreview(
                totalItems = total_items,
                categoryCode = SEARCH_PROVIDER_FAQ,
                items = items.map { it.toModel() }
            )
            is SearchDiscussionPreviewEntity -> SearchResultPreview.SearchResultDiscussionPreview(
                totalItems = total_items,
                categoryCode = SEARCH_PROVIDER_DISCUSSIONS,
                items = items.map { it.toModel() }
            )
            is SearchUserPreviewEntity -> SearchResultPreview.SearchResultUserPreview(
                totalItems = total_items,
                categoryCode = SEARCH_PROVIDER_USERS,
                items = items.map { it.toModel() }
            )
        }
    }

    /**
     * Each subclass fixes only the element type of items, while provider_code and total_items come
     * from the shared base.
     */
    internal data class SearchUserTaskPreviewEntity(
        val items: List<SearchResultUserTaskEntity>
    ) : SearchPreviewEntity()

    internal data class SearchBadgePreviewEntity(
        val items: List<SearchResultBadgeEntity>
    ) : SearchPreviewEntity()

    internal data class SearchDocumentsPreviewEntity(
        val items: List<SearchResultDLEntity>
    ) : SearchPreviewEntity()

    internal data class SearchCommunityPreviewEntity(
        val items: List<SearchResultCommunityEntity>
    ) : SearchPreviewEntity()

    internal data class SearchFAQPreviewEntity(
        val items: List<SearchResultFAQEntity>
    ) : SearchPreviewEntity()

    internal data class SearchDiscussionPreviewEntity(
        val items: List<SearchResultDiscussionEntity>
    ) : SearchPreviewEntity()

    internal data class SearchUserPreviewEntity(
        val items: List<SearchResultUserEntity>
    ) : SearchPreviewEntity()
}
