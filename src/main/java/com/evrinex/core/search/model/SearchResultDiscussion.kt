/*
 * Holds discussion search results as a plain list of Discussion values.
 */
package com.evrinex.core.search.model

import com.evrinex.core.discussions.model.Discussion

data class SearchResultDiscussion(
    val items: List<Discussion>
)
