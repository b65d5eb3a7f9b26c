/*
 * Binds a badge to a search result row. Locked badges show the shadow overlay, the description
 * group, the locked description and a desaturated image; unlocked ones hide the shadow and group
 * and show the unlocked description. Descriptions are parsed as HTML and reduced to plain text.
 * The unlocked image is loaded in both states, and taps report the row position and badge through
 * onEvent.
 */
package search.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import app.search.ItemClickAction
import app.ui.ViewUtils
import app.ui.binding.BadgeItemBinding
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.evrinex.core.common.utils.loadImage
import org.jsoup.Jsoup

class BadgeViewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit
) : BaseViewHolder(itemView) {

    private val binding = BadgeItemBinding.bind(itemView)

    fun bind(badge: BadgeItem) = binding.run {
        ViewUtils.srcAtopFilter(Color.WHITE).also {
            ivShadow.colorFilter = it
        }
        tvBadgeTitle.text = badge.title
        val isUnlock = badge.isUnlocked
        groupDescription.visibility = if (!isUnlock) View.VISIBLE else View.GONE
        ivShadow.visibility = if (isUnlock) View.GONE else View.VISIBLE
        // Null descriptions become empty so the string template below yields empty text rather
        // than the word null.
        val lockedDescription = badge.lockedDescription ?: ""
        val unlockedDescription = badge.unlockedDescription ?: ""
        tvBadgeDescription.text = Jsoup.parse("${if (isUnlock) unlockedDescription else lockedDescription}").text()
        // A white MULTIPLY filter leaves the image's colors unchanged, so unlocked badges show in
        // full color.
        if (isUnlock)
            ivBadge.colorFilter =
                PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
        else
            ViewUtils.setSaturation(ivBadge, 0f)
        loadImage(badge.unlockedImage, ivBadge, ivBadge.layoutParams.width, ivBadge.layoutParams.height)

        itemContainer.setOnClickListener {
            // The position is read at tap time, so it matches the row's current place in the
            // adapter.
            onEvent(ItemClickAction.OnBadgeClick(itemIndex = getBindingAdapterPosition(), badge = badge))
        }
    }
}
