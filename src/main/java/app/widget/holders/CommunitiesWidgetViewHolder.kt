/*
 * Renders a communities section from a Widget.CommunitiesWidget: a title, a see-all action, a list
 * of community rows and an empty state. Clicks on a row or on see-all are not handled here but
 * forwarded to onEvent as ViewEvents. The adapter is created once per holder and reused on every
 * bind. bind hands the empty-state binding back to its caller after setting that binding's
 * visibility and texts.
 */
package app.widget.holders

import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import app.ui.addDivider
import app.ui.dpToPx
import app.ui.setOnClick
import app.ui.binding.CommunitiesEmptyStateBinding
import app.ui.binding.CommunitiesSectionBinding
import com.evrinex.core.community.model.CommunityItem
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import community.ui.CommunityItemAdapter
import events.ViewEvent

internal class CommunitiesWidgetViewHolder(
    itemView: View,
    private val profile: Profile?,
    private val onEvent: (ViewEvent) -> Unit
) : WidgetViewHolder(itemView) {

    private val binding: CommunitiesSectionBinding = CommunitiesSectionBinding.bind(itemView)

    /**
     * Created on first use and then kept, so rebinding the holder only submits a new list. Each
     * row click is wrapped in a CommunityEvent.
     */
    private val adapter by lazy {
        CommunityItemAdapter {
            onEvent(ViewEvent.CommunityEvent(it))
        }
    }

    fun bind(widget: Widget.CommunitiesWidget): CommunitiesEmptyStateBinding {
        binding.title.text = widget.title
        binding.seeAll.apply {
            setTextColor(accentColor)
            setTranslatedText(R.string.button_see_all, -1)
            setOnClick {
                // The destination depends on isOwnProfile, so the same button leads to different
                // screens for the viewer's own profile and for another user's profile.
                val actionId = if (isOwnProfile()) R.id.action_open_fragmentMenuCommunity else R.id.action_open_fragmentUserCommunities
                onEvent(
                    ViewEvent.WidgetDetailsClick(
                        actionId = actionId,
                        widget = widget,
                        extras = bundleOf(
                            "widget_extra" to widget,
                            "arrow_up_enabled_extra" to true,
                            "profile_extra" to profile
                        )
                    )
                )
            }
        }

        val communities = widget.data.communities
        // On the viewer's own profile see-all stays visible even with no communities. On another
        // profile it is hidden when the list is empty.
        binding.seeAll.isVisible = isOwnProfile() || communities.isNotEmpty()
        adapter.submitList(communities.map { CommunityItem(it) })
        binding.communities.isVisible = communities.isNotEmpty()
        binding.communities.adapter = adapter
        // Holders are recycled and bind runs many times, so this check keeps the divider from
        // being added again on every bind.
        if (binding.communities.itemDecorationCount == 0) {
            val margin = dpToPx(16)
            binding.communities.addDivider(margin, margin)
        }

        // The empty view's root is visible exactly when the communities list is hidden.
        return binding.emptyView.apply {
            root.isVisible = communities.isEmpty()
            emptyTitleText.setTranslatedText(R.string.label_no_communities, -1)
            emptyMessageText.setTranslatedText(R.string.message_appear_your_communities, -1)
        }
    }

    /**
     * Compares nullable ids, so a null profile while no user is signed in counts as the own
     * profile (null == null).
     */
    private fun isOwnProfile() = profile?.id == sessionManager.currentUser?.id
}
