/*
 * Binds a feed widget into a recycled view holder. It sets the title and a "see all" button whose
 * tap sends a WidgetDetailsClick event carrying the widget and a bundle with the profile. It then
 * shows either the feed list or the empty state, depending on whether the widget has any feeds.
 * The adapter is created once per holder and gets a new list on each bind. The configured
 * empty-state binding is returned to the caller.
 */
package app.widget.holders

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.feed.FeedAdapter
import app.ui.ViewUtils
import app.ui.DrawableColorUtils
import app.ui.binding.FeedsEmptyStateBinding
import app.ui.binding.WidgetFeedsBinding
import com.evrinex.core.profile.refactor.Profile
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import events.ViewEvent

class FeedsWidgetHolder(
    itemView: View,
    private val fragmentManager: FragmentManager,
    private val profile: Profile?,
    private val onEvent: (ViewEvent) -> Unit,
) : WidgetViewHolder(itemView) {

    private val binding = WidgetFeedsBinding.bind(itemView)
    /**
     * Lazy, so the adapter is built on the first bind and then reused whenever the holder is bound
     * again.
     */
    private val feedsAdapter by lazy { FeedAdapter(fragmentManager) }

    fun bindFeeds(widget: Widget.FeedsWidget): FeedsEmptyStateBinding {
        binding.titleText.text = widget.title
        binding.seeAllButton.run {
            setTextColor(getAccentColor())
            setTranslatedText(com.yanbal.android.maya.pe.R.string.button_see_all, -1)
            ViewUtils.setOnClick(this) {
                // The event is built at tap time from the widget captured by this bind. A null
                // profile goes into the bundle as null.
                onEvent(
                    ViewEvent.WidgetDetailsClick(
                        com.yanbal.android.maya.pe.R.id.action_open_fragmentMenuFeed,
                        widget,
                        bundleOf(
                            "arrow_up_enabled_extra" to true,
                            "profile_extra" to profile,
                        ),
                    ),
                )
            }
            // The button, list and empty state all test the same condition. With no feeds, the
            // button and list are GONE and only the empty state shows. With any feeds, it is the
            // reverse.
            visibility = if (widget.data.feeds.isEmpty()) View.GONE else View.VISIBLE
        }

        feedsAdapter.submitList(widget.data.feeds)

        binding.feedsList.run {
            visibility = if (widget.data.feeds.isEmpty()) View.GONE else View.VISIBLE
            adapter = feedsAdapter
            // The holder can be bound many times. Adding spacing on every bind would stack
            // decorations, so spacing is added only when none is attached yet.
            if (itemDecorationCount == 0) {
                ViewUtils.addItemSpacing(this, DrawableColorUtils.dpToPx(64))
            }
        }

        binding.emptyState.run {
            root.visibility = if (widget.data.feeds.isEmpty()) View.VISIBLE else View.GONE
            titleText.setTranslatedText(com.yanbal.android.maya.pe.R.string.label_no_activity, -1)
            messageText.setTranslatedText(
                com.yanbal.android.maya.pe.R.string.message_here_will_appear_all_the_activities_that_user_did_previously,
                -1,
            )
        }

        return binding.emptyState
    }
}
