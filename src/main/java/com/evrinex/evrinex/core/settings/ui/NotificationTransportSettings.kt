/*
 * Shows the notification settings for one transport type taken from the launching intent, and lets
 * the user change single items or switch all consent at once. onCreate hands the type to the view
 * model and builds the list. It then observes preferencesLiveData before calling loadPreferences,
 * so received or updated item lists reach the adapter and errors appear as a toast. Adapter events
 * go back to the view model through two handler lambdas. The same type picks both the screen title
 * and the analytics screen name.
 */
package com.evrinex.evrinex.core.settings.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.settings.model.NotificationConfigItem
import com.evrinex.core.settings.model.Type
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import databinding.NotificationTransportSettingsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.identity.social.NotificationSettingsAdapter
import app.settings.notifications.NotificationEvent
import app.account.ConfigState
import app.account.NotificationConfigViewModel
import app.ui.observeLiveDataActivity
import app.ui.setOnClick
import app.ui.setShimmerVisible

internal class NotificationTransportSettings : BaseToolbarActivity() {

    override val trackingEnabled = true

    private lateinit var binding: NotificationTransportSettingsBinding

    /**
     * Reads the type once from the "transport_type_extra" extra, using the typed getParcelable on
     * API 33 and above and a cast on older versions. The result is null when the intent, the
     * extras or the value is missing, or the value is not a Type.
     */
    private val transportTypeLazy: Type? by lazy {
        intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return@lazy it.extras?.getParcelable("transport_type_extra", Type::class.java)
            } else {
                return@lazy (it.extras?.getParcelable("transport_type_extra") as? Type)
            }
        }
        return@lazy null
    }

    private fun getTransportType() = transportTypeLazy
    private val viewModelLazy: NotificationConfigViewModel by viewModel()

    private fun getViewModel() = viewModelLazy

    private val itemClickHandler: (NotificationConfigItem) -> Unit = { item -> updateItem(item) }
    private fun updateItem(item: NotificationConfigItem) {
        getViewModel().updateNotificationItem(item)
    }

    private val toggleHandler: (Boolean) -> Unit = { checked -> getViewModel().setAllUserConsent(checked) }

    /**
     * Routes list events: a tapped item goes to updateNotificationItem, and a switch change goes
     * to setAllUserConsent with its new checked state.
     */
    private val adapter = NotificationSettingsAdapter { event ->
        when (event) {
            is NotificationEvent.OnNotificationClicked -> itemClickHandler(event.notificationOption)
            is NotificationEvent.OnSwitchValueChanged -> toggleHandler(event.isChecked)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NotificationTransportSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.shimmerViewContainer.setShimmerVisible(true)

        //setup viewmodel
        getViewModel().setSelectedType(getTransportType())

        //set adapter
        val transportType = getTransportType() ?: return
        // Runs only when a type was supplied. With a null type, onCreate has already returned
        // after setSelectedType, so nothing below runs and loadPreferences is never called.
        adapter.transportType = transportType

        // setOnClick
        binding.arrowBack.setOnClick { finish() }

        // The type is non-null here, so the else branch only catches Type values not listed above,
        // which fall back to the push title.
        val stringRes = when (getTransportType()) {
            Type.TRANSPORT_PUSH -> R.string.title_notification_settings_menu_push
            Type.TRANSPORT_EMAIL -> R.string.title_notification_settings_menu_email
            Type.TRANSPORT_NCENTER_PUSH -> R.string.notification_transport_notification_center_push
            else -> R.string.title_notification_settings_menu_push
        }

        binding.title.setTranslatedText(stringRes, -1)

        binding.settingsOptionsList.apply {
            layoutManager = LinearLayoutManager(this@NotificationTransportSettings)
            isNestedScrollingEnabled = false
            adapter = this@NotificationTransportSettings.adapter
        }

        // Registered before loadPreferences below so that the first result reaches this observer.
        observeLiveDataActivity(getViewModel().preferencesLiveData, this) { configState ->
            when (configState) {
                is ConfigState.ConfigReceived -> {
                    // Only ConfigReceived hides the shimmer and reveals the list; ConfigUpdated
                    // just replaces the items.
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    binding.settingsOptionsList.visibility = View.VISIBLE
                    adapter.submitList(configState.preferenceItems)
                }

                is ConfigState.ConfigUpdated -> {
                    adapter.submitList(configState.preferenceItems)
                }

                is ConfigState.Error -> {
                    // Leaves the current list and the shimmer state as they are.
                    Toast.makeText(this, configState.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        //load notification config items
        getViewModel().loadPreferences()
    }

    /**
     * Ignores the screenName argument and logs a name derived from the type instead. A null type,
     * or one with no matching entry, logs nothing.
     */
    override fun logScreenView(screenName: String) {
        val type = when (getTransportType()) {
            Type.TRANSPORT_PUSH -> InteractionParamValue.SCREEN_NAME_NOTIFICATIONS_PUSH_NOTIFICATIONS
            Type.TRANSPORT_EMAIL -> InteractionParamValue.SCREEN_NAME_NOTIFICATIONS_EMAILS
            Type.TRANSPORT_NCENTER_PUSH -> InteractionParamValue.SCREEN_NAME_NOTIFICATIONS_NOTIFICATION_CENTER
            else -> null
        }

        type?.let { super.logScreenView(it.toAnalyticsParamValue()) }
    }
}
