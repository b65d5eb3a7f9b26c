package campaign

import com.evrinex.core.yanbal.model.YanbalCampaign

/**
 * The current campaign of the calendar, or why it could not be loaded.
 */
sealed class CampaignState {
    data class Success(val campaign: YanbalCampaign) : CampaignState()

    data class Error(val message: String?) : CampaignState()
}
