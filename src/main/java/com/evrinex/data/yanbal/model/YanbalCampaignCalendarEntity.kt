/*
 * Maps the campaign-calendar response into the core YanbalCampaignCalendar model, converting the
 * previous, current and next campaigns one by one with each campaign's own toModel.
 */
package com.evrinex.data.yanbal.model

import com.evrinex.core.yanbal.model.YanbalCampaign
import com.evrinex.core.yanbal.model.YanbalCampaignCalendar

data class YanbalCampaignCalendarEntity(
    val previous_campaigns: List<YanbalCampaignEntity>?,
    val current_campaign: YanbalCampaignEntity?,
    val next_campaigns: List<YanbalCampaignEntity>?
) {
    /**
     * A null list or current campaign stays null in the model instead of becoming empty.
     */
    fun toModel(): YanbalCampaignCalendar = YanbalCampaignCalendar(
        previousCampaigns = previous_campaigns?.map { it.toModel() },
        currentCampaign = current_campaign?.toModel(),
        nextCampaigns = next_campaigns?.map { it.toModel() }
    )
}

data class YanbalCampaignEntity(
    val title: String?,
    val name: String?,
    val start_date: String?,
    val end_date: String?
) {
    /**
     * A missing string becomes an empty string, so the model gets no null for these four fields.
     */
    fun toModel(): YanbalCampaign = YanbalCampaign(
        title = title.orEmpty(),
        name = name.orEmpty(),
        startDate = start_date.orEmpty(),
        endDate = end_date.orEmpty()
    )
}
