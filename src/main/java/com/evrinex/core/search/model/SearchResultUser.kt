/*
 * Holds user search results as a plain list of User values.
 */
package com.evrinex.core.search.model

import com.evrinex.core.user.model.User

data class SearchResultUser(
    val items: List<User>
)
