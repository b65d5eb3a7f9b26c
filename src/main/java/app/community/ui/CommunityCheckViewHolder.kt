/*
 * Binds a community as a selectable row with its avatar, title, group name and optional
 * participant count. A check container's border shows community.isChecked. The border color comes
 * from the cached configuration, falling back to a resource color. Its width is 1dp converted to
 * pixels once per holder. A click calls the supplied callback with no argument, leaving the caller
 * to know which community was bound.
 */
package app.community.ui

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewUtils
import app.ui.binding.CommunityCheckBinding
import com.evrinex.core.community.model.Community
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommunityCheckViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = CommunityCheckBinding.bind(itemView)
    private val configurationsManager by inject<ConfigurationsManager>()
    private val configuration: Configuration? by lazy {
        configurationsManager.configuration
    }
    private val strokeWidth by lazy { ViewUtils.dpToPx(1) }
    private val secondaryColor by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    fun bindCommunity(community: Community, onClick: () -> Unit) = with(binding) {
        itemView.setOnClickListener { onClick() }
        // The sizes come from layoutParams rather than the measured view, so the load can start
        // during bind without waiting for layout.
        loadImage(
            community.avatar,
            communityCover,
            communityCover.layoutParams.width,
            communityCover.layoutParams.height
        )
        communityTitle.text = community.title
        groupName.text = community.communityGroup?.title
        // The icon and the count both end up GONE when displayParticipants is false. The count
        // text is still set either way.
        participantsIcon.isVisible = community.displayParticipants
        participantsCount.isGone = community.displayParticipants.not()
        participantsCount.text = community.participantsCount.toString()
        checkIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
        // The background drawable is reused when the holder is rebound. So each branch sets the
        // stroke explicitly. Only the unchecked branch also resets the fill to white; the checked
        // branch changes the stroke alone.
        if (community.isChecked) {
            ViewUtils.setStroke(checkContainer.background, secondaryColor, strokeWidth)
        } else {
            ViewUtils.setDefaultStroke(
                checkContainer.background,
                Color.DKGRAY,
                strokeWidth
            )
            ViewUtils.setFillColor(checkContainer.background, Color.WHITE)
        }
    }
}
