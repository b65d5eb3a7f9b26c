package com.evrinex.core.community.model

/**
 * Represents a tab within the Community section with its content type.
 */
sealed class CommunityTab {
    abstract val id: String
    abstract val title: String
    abstract val priority: Int
    abstract val hydraId: String

    /**
     * communityId lives in the sealed class body rather than in any constructor, so the data
     * subclasses leave it out of equals, hashCode, toString and copy, and a copied tab starts
     * again at 0L.
     */
    var communityId: Long = 0L

    data class CommunityTasksTab(
        override val hydraId: String,
        override val id: String,
        override val title: String,
        override val priority: Int,
    ) : CommunityTab()

    /**
     * This is the only tab type with a location, so code must match this case to read it.
     */
    data class CommunityWidgetsTab(
        override val hydraId: String,
        override val id: String,
        override val title: String,
        override val priority: Int,
        val location: String,
    ) : CommunityTab()

    data class CommunityLeaderboardsTab(
        override val hydraId: String,
        override val id: String,
        override val title: String,
        override val priority: Int,
    ) : CommunityTab()
}
