/*
 * Models a search result preview as a sealed hierarchy in which each subclass carries the same
 * four fields but narrows items to one element type. Code holding the base type sees items as
 * List<*>, so it must match on the subclass to read typed elements. Because the class is sealed,
 * an exhaustive when covers exactly these seven cases, and adding a subclass breaks such whens
 * until they handle it.
 */
package com.evrinex.core.search.model

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.community.model.Community
import com.evrinex.core.discussions.model.Discussion
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.core.faq.model.FAQ
import com.evrinex.core.user.model.User
import java.util.UUID

/**
 * Represents the result preview of a search query.
 */
sealed class SearchResultPreview {

    /** UUID of the search result */
    abstract val uuid: UUID
    /** Total number of items */
    abstract val totalItems: Int
    /** Category code of the search result */
    abstract val categoryCode: String?
    /** List of items */
    abstract val items: List<*>

    /**
     * The default uuid is random for each instance, and data class equality includes it, so two
     * previews built with identical contents but default uuids are not equal.
     */
    data class SearchResultUserPreview(
        override val uuid: UUID = UUID.randomUUID(),
        override val totalItems: Int,
        override val categoryCode: String?,
        override val items: List<User>
    ) : SearchResultPreview()

    /**
     * In every subclass totalItems is passed in on its own, and nothing here checks it against
     * items.size, so the two can differ.
     */
    data class SearchResultUserTaskPreview(
        override val uuid: UUID = UUID.randomUUID(),
        override val totalItems: Int,
        override val categoryCode: String?,
        override val items: List<SearchResultUserTask>
    ) : SearchResultPreview()

    data class SearchResultDiscussionPreview(
        override val uuid: UUID = UUID.randomUUID(),
        override val totalItems: Int,
        override val categoryCode: String?,
        override val items: List<Discussion>
    ) : SearchResultPreview()

    data class SearchResultFAQPreview(
        override val uuid: UUID = UUID.randomUUID(),
        override val totalItems: Int,
        override val categoryCode: String?,
        override val items: List<FAQ>
    ) : SearchResultPreview()

    data class SearchResultCommunityPreview(
        override val uuid: UUID = UUID.randomUUID(),
        override val totalItems: Int,
        override val categoryCode: String?,
        override val items: List<Community>
    ) : SearchResultPreview()

    /**
     * categoryCode is nullable but has no default, so callers must pass it explicitly, even as
     * null.
     */
    data class SearchResultDocumentsPreview(
        override val uuid: UUID = UUID.randomUUID(),
        override val totalItems: Int,
        override val categoryCode: String?,
        override val items: List<TorvoViaItem>
    ) : SearchResultPreview()

    data class SearchResultBadgePreview(
        override val uuid: UUID = UUID.randomUUID(),
        override val totalItems: Int,
        override val categoryCode: String?,
        override val items: List<BadgeItem>
    ) : SearchResultPreview()
}
