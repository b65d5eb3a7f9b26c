/*
 * Holds one sales script received through screen extras and exposes a preview of it as LiveData.
 * loadSalesScript must run first: it reads the parcelable, stores it, and publishes a Success
 * state containing the script's name and its text with sender placeholders filled from the current
 * user. The two logging methods read the stored script, so calling them before loading puts the
 * text "null" into the analytics values.
 */
package app.ixtenia

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renranex.ScriptPreviewUIModel
import app.toolbar.Result
import app.toolbar.SingleEventLiveData
import com.evrinex.core.analytics.interactor.SalesScriptAnalytics
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IxteNiaDetailsViewModel(
    private val currentProfileManager: CurrentProfileManager,
    private val screenViewAnalytics: ScreenViewAnalytics,
    private val salesScriptAnalytics: SalesScriptAnalytics
) : ViewModel() {

    private val uiState = SingleEventLiveData<Result<ScriptPreviewUIModel>>()
    val state: LiveData<Result<ScriptPreviewUIModel>> = uiState

    var salesScript: SalesScriptUIModel? = null
        private set

    /**
     * Lazy, so the profile is read only once, on first use in publishState, and later profile
     * changes are not reflected.
     */
    private val currentUser: Profile? by lazy {
        currentProfileManager.currentUser
    }

    /* UI reactions */

    private fun publishState() {
        // A missing script name or text becomes an empty string, so the state is always Success.
        uiState.value = Result.Success(
            ScriptPreviewUIModel(
                salesScript?.name ?: "",
                salesScript?.resolveSenderPlaceholders(
                    currentUser?.firstName,
                    currentUser?.lastName
                ) ?: ""
            )
        )
    }

    fun logScreenView(className: String) {
        // A null script renders as "null (null)", and a script named Intro with id 42 renders as
        // "Intro (42)".
        val screenName = "${salesScript?.name} (${salesScript?.id})"
        screenViewAnalytics.logScreenView(
            Bundle().apply {
                putString("screen_name", screenName)
                putString("screen_class", className)
                putString(
                    InteractionParam.SECTION.toAnalyticsParam(),
                    InteractionParamValue.SECTION_TORVEFEN_SALES_SCRIPTS.toAnalyticsParamValue()
                )
            }
        )
    }

    /**
     * Returns the Job so the caller can wait for or cancel the log call.
     */
    fun logSalesScriptView(): Job = viewModelScope.launch {
        val title =
            "${salesScript?.name} (${salesScript?.id})"
        val folderName =
            "${salesScript?.parentName ?: "root"} (${salesScript?.parentId ?: "0"})"
        salesScriptAnalytics.logViewSalesScript(
            Bundle()
                .apply {
                    putString(
                        InteractionParam.ITEM_TITLE.toAnalyticsParam(), title
                    )
                    putString(
                        InteractionParam.FOLDER_NAME.toAnalyticsParam(), folderName
                    )
                }
        )
    }

    fun loadSalesScript(extras: Bundle?) {
        // On API 33 and above the typed getParcelable is used. Older versions use the untyped call
        // with a safe cast, so a value of another type becomes null.
        val bundleValue: SalesScriptUIModel? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                extras?.getParcelable("script_extra", SalesScriptUIModel::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras?.getParcelable<Parcelable>("script_extra") as? SalesScriptUIModel
            }
        // Null extras, a missing key or a wrong type all throw, so publishState only ever runs
        // with a loaded script.
        if (bundleValue != null) {
            salesScript = bundleValue
        } else {
            throw UnsupportedOperationException("Should pass sale script")
        }

        publishState()
    }
}
