/*
 * Builds a Gson type adapter factory that picks the concrete SearchPreviewEntity subclass for each
 * JSON object from its "provider_code" string, and defines those code strings.
 * SearchPreviewEntity.toModel reuses the same constants as category codes, so each constant ties
 * the wire label to the model's category. The returned factory does nothing until it is registered
 * on a Gson builder.
 */
package com.evrinex.data.search.adapter

import com.google.gson.TypeAdapterFactory
import com.evrinex.data.search.entity.SearchPreviewEntity
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

/**
 * Each value must equal the provider_code the server sends; changing one changes both which
 * subclass is deserialized and the categoryCode put on the resulting model.
 */
internal const val SEARCH_PROVIDER_TASKS = "tasks"
internal const val SEARCH_PROVIDER_BADGES = "badges"
internal const val SEARCH_PROVIDER_DOCUMENTS = "documents"
internal const val SEARCH_PROVIDER_COMMUNITIES = "communities"
internal const val SEARCH_PROVIDER_FAQ = "help_pages"
internal const val SEARCH_PROVIDER_DISCUSSIONS = "posts"
internal const val SEARCH_PROVIDER_USERS = "users"

/**
 * Registers all seven subclasses, one label each; an object whose provider_code matches none of
 * them cannot be deserialized by this factory, and reusing a label or subtype makes
 * registerSubtype throw.
 */
internal fun createSearchTypeAdapter(): TypeAdapterFactory {
    return RuntimeTypeAdapterFactory
        .of(SearchPreviewEntity::class.java, "provider_code")
        .registerSubtype(SearchPreviewEntity.SearchUserTaskPreviewEntity::class.java, SEARCH_PROVIDER_TASKS)
        .registerSubtype(SearchPreviewEntity.SearchBadgePreviewEntity::class.java, SEARCH_PROVIDER_BADGES)
        .registerSubtype(
            SearchPreviewEntity.SearchDocumentsPreviewEntity::class.java,
            SEARCH_PROVIDER_DOCUMENTS
        )
        .registerSubtype(
            SearchPreviewEntity.SearchCommunityPreviewEntity::class.java,
            SEARCH_PROVIDER_COMMUNITIES
        )
        .registerSubtype(
            SearchPreviewEntity.SearchDiscussionPreviewEntity::class.java,
            SEARCH_PROVIDER_DISCUSSIONS
        )
        .registerSubtype(
            SearchPreviewEntity.SearchUserPreviewEntity::class.java,
            SEARCH_PROVIDER_USERS
        )
        .registerSubtype(SearchPreviewEntity.SearchFAQPreviewEntity::class.java, SEARCH_PROVIDER_FAQ)
}
