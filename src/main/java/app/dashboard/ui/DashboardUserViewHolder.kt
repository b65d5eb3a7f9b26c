/*
 * Binds a user card: avatar, full name, an optional level label, a message or contact button, and
 * a profile tap guarded by a permission check. The translation and permission managers are
 * injected through Koin. The two button labels are translated lazily, once per holder. Every
 * interaction leaves through onEvent as a DashboardEvent.
 */
package app.dashboard.ui

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.UserCardBinding
import app.ui.setOnClick
import com.evrinex.core.dashboard.model.DashboardUser
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import events.DashboardEvent
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DashboardUserViewHolder(
    itemView: View,
    private val onEvent: (DashboardEvent) -> Unit,
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val translationsManager: TranslationsManager by inject()
    private val permissionsManager: PermissionsManager by inject()

    private val binding = UserCardBinding.bind(itemView)
    private val contactLabel by lazy {
        translationsManager.getTranslatedValue(R.string.label_contact)
    }
    private val messageLabel by lazy {
        translationsManager.getTranslatedValue(R.string.label_message)
    }

    fun bind(dashboardUser: DashboardUser) = with(binding) {
        loadImage(
            dashboardUser.avatar,
            ivAvatar,
            ivAvatar.layoutParams.width,
            ivAvatar.layoutParams.height
        )
        // The parts are joined with a space and then trimmed, so firstName "Ana" with an empty
        // lastName gives "Ana" rather than "Ana ".
        nameText.text = listOf(dashboardUser.firstName, dashboardUser.lastName)
            .joinToString(separator = " ")
            .trim()

        // With a null levelTitle the label is hidden, and its text is also set to null.
        tvLevel.isVisible = dashboardUser.levelTitle != null
        tvLevel.text = dashboardUser.levelTitle

        // True only when the contact card exists and has at least one communication method. A null
        // card or an empty list gives false.
        val isActionable = !dashboardUser.contactCard?.communicationMethods.isNullOrEmpty()
        // The Contact label is used when actionable, otherwise Message. The button is also shown
        // when only a conversation URL exists, and both cases send the same OnContactUserClick
        // event.
        btnMessage.text = if (isActionable) contactLabel else messageLabel
        btnMessage.setOnClick { onEvent(DashboardEvent.OnContactUserClick(dashboardUser)) }
        btnMessage.isVisible = isActionable || dashboardUser.conversationUrl != null

        root.setOnClick {
            // The permission is checked at tap time, not at bind time, so without it the tap
            // silently does nothing.
            if (permissionsManager.canReadOtherProfile()) {
                onEvent(DashboardEvent.OnProfileClick(dashboardUser.userId))
            }
        }
    }
}
