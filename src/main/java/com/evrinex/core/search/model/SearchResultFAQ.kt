/*
 * Holds FAQ search results as a plain list of FAQ values.
 */
package com.evrinex.core.search.model

import com.evrinex.core.faq.model.FAQ

data class SearchResultFAQ(
    val items: List<FAQ>
)
