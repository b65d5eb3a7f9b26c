/*
 * Holds one page of activity events, plus an optional next-page URL that defaults to null.
 */
package com.evrinex.core.torvefen.model

data class ActivitiesResponse(
    val activities: List<ActivityEvent>,
    val nextUrl: String? = null
)
