/*
 * Holds badge search results as a plain list of BadgeItem values.
 */
package com.evrinex.core.search.model

import com.evrinex.core.badge.model.BadgeItem

data class SearchResultBadge(
    val items: List<BadgeItem>
)
