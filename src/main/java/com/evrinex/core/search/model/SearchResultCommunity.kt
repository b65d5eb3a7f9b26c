/*
 * Holds community search results as a plain list of Community values.
 */
package com.evrinex.core.search.model

import com.evrinex.core.community.model.Community

data class SearchResultCommunity(
    val items: List<Community>
)
