/*
 * Shows a menu of notification transports: push, email and notification-center push. Tapping a row
 * opens NotificationTransportSettings, and the row's Type goes along as a Parcelable extra.
 * onCreate asks the view model to loadPreferences, then observes typesLiveData. Each emission
 * shows a row only if its Type is in the emitted collection and hides it otherwise. Until the
 * first emission, rows keep their layout visibility.
 */
package com.evrinex.evrinex.core.settings.ui

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible
import com.evrinex.core.settings.model.Type
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import databinding.NotificationSettingsMenuBinding
import app.ui.observeActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.account.NotificationSettingsViewModel

class NotificationSettingsMenu : BaseToolbarActivity() {

    private val viewModel by viewModel<NotificationSettingsViewModel>()

    override fun shouldShowUpButton(): Boolean {
        return true
    }

    /**
     * All three open methods build their intent here, so every launch uses the same key,
     * "transport_type_extra". The receiving screen has to read the extra under that exact key.
     */
    private fun createTransportIntent(type: Parcelable): Intent {
        return Intent(this@NotificationSettingsMenu, NotificationTransportSettings::class.java)
            .apply {
                // Every launch from this menu adds FLAG_ACTIVITY_NEW_TASK.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("transport_type_extra", type)
            }
    }

    private fun openEmailSettings() {
        startActivity(createTransportIntent(Type.TRANSPORT_EMAIL))
    }

    private fun openNCenterSettings() {
        startActivity(createTransportIntent(Type.TRANSPORT_NCENTER_PUSH))
    }

    private fun openPushSettings() {
        startActivity(createTransportIntent(Type.TRANSPORT_PUSH))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = NotificationSettingsMenuBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.loadPreferences()
        // The toolbar comes from the included layout, and setupToolbar gets false as its second
        // argument.
        setupToolbar(binding.includedToolbar.toolbar, false)
        with(binding) {
            includedToolbar.title.setTranslatedText(R.string.label_profile_settings_notifications, -1)
            description.setTranslatedText(R.string.description_notification_settings_menu, -1)
            pushTitle.setTranslatedText(R.string.title_notification_settings_menu_push, -1)
            emailTitle.setTranslatedText(R.string.title_notification_settings_menu_email, -1)
            ncenterTitle.setTranslatedText(R.string.notification_transport_notification_center_push, -1)
            // The included toolbar's search icon is always hidden on this screen.
            includedToolbar.searchIcon.isVisible = false
            pushMenuRoot.setOnClickListener {
                openPushSettings()
            }
            emailMenuRoot.setOnClickListener {
                openEmailSettings()
            }
            ncenterPushMenuRoot.setOnClickListener {
                openNCenterSettings()
            }
            // Example: if the emitted collection holds only TRANSPORT_PUSH, the email and
            // notification-center rows become GONE and the push row becomes VISIBLE. An empty
            // collection hides all three rows.
            viewModel.typesLiveData.observeActivity(this@NotificationSettingsMenu) {
                emailMenuRoot.visibility =
                    if (it.contains(Type.TRANSPORT_EMAIL)) View.VISIBLE else View.GONE
                ncenterPushMenuRoot.visibility =
                    if (it.contains(Type.TRANSPORT_NCENTER_PUSH)) View.VISIBLE else View.GONE
                // The condition here is written negated, but the outcome matches the other two
                // rows: VISIBLE only when the type is present.
                pushMenuRoot.visibility =
                    if (!it.contains(Type.TRANSPORT_PUSH)) View.GONE else View.VISIBLE
            }
        }
    }
}
