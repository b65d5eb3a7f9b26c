package yanbal

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import campaign.CampaignState
import com.evrinex.core.analytics.interactor.YanbalAnalytics
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.yanbal.interactor.YanbalCampaignCalendar
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch

/**
 * Loads the campaign calendar for the home header and reports taps on the chat bot button.
 */
class YanbalCalendarViewModel(
    private val yanbalCampaignCalendar: YanbalCampaignCalendar,
    private val yanbalAnalytics: YanbalAnalytics,
) : ScopedViewModel() {

    private val campaign = MutableLiveData<CampaignState>()

    fun getCampaign(): LiveData<CampaignState> = campaign

    /**
     * Only the current campaign is shown; a calendar without one reports an error with no message.
     */
    fun loadCampaign() = viewModelScope.launch {
        campaign.value = when (val result = yanbalCampaignCalendar()) {
            is ExecutionResult.Success -> result.data.currentCampaign
                ?.let { CampaignState.Success(it) }
                ?: CampaignState.Error(null)
            is ExecutionResult.ApiError -> CampaignState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> CampaignState.Error(result.errorMessage)
        }
    }

    fun onChatBotClicked() = viewModelScope.launch {
        yanbalAnalytics.logYanbalChatBotClick(Bundle())
    }
}
