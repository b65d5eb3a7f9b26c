/*
 * Pairs an optional, mutable Community with a loader flag, both empty by default.
 */
package com.evrinex.core.community.model

data class CommunityItem(
    var community: Community? = null,
    val isLoader: Boolean = false
)
