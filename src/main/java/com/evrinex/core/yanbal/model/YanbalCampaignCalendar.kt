/*
 * Groups campaigns into past, current and upcoming, and any group may be null.
 */
package com.evrinex.core.yanbal.model

data class YanbalCampaignCalendar(
    val previousCampaigns: List<YanbalCampaign>?,
    val currentCampaign: YanbalCampaign?,
    val nextCampaigns: List<YanbalCampaign>?
)
