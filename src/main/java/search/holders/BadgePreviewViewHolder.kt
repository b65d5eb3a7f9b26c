/*
 * Renders the badges section of search results. bind casts the preview, fills the header, counter
 * and see-all label, then has bindBadges rebuild the row of badge views from scratch. Each badge
 * view is styled as locked or unlocked and shows its description as plain text. Badge and see-all
 * clicks go to onEvent as ItemClickAction values tagged with this holder's adapter position.
 */
package search.holders

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import app.search.ItemClickAction
import app.ui.binding.BadgeItemBinding
import app.ui.binding.CategoryHeaderBinding
import app.ui.setSaturation
import app.ui.srcAtopFilter

import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.core.search.model.SearchResultPreview
import com.evrinex.evrinex.core.common.utils.loadImage

import com.yanbal.android.maya.pe.R

import org.jsoup.Jsoup

class BadgePreviewViewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit,
) : SearchPreviewViewHolder(itemView) {
    private val binding = CategoryHeaderBinding.bind(itemView)

    private fun bindBadges(preview: SearchResultPreview.SearchResultBadgePreview) = with(binding.resultsParent) {
        // Holders are recycled, so the old badge views must be cleared first, or a rebind would
        // append new badges after the previous ones.
        removeAllViews()
        preview.items.forEachIndexed { index, badge ->
            val badgeItem = BadgeItemBinding.inflate(LayoutInflater.from(itemView.context), binding.resultsParent, false)
            badgeItem.iconLock.colorFilter = srcAtopFilter(Color.WHITE)
            badgeItem.title.text = badge.title

            badgeItem.badgeIconBackground.isVisible = !badge.isUnlocked
            badgeItem.iconLock.isVisible = !badge.isUnlocked
            val description = if (badge.isUnlocked) {
                badge.unlockedDescription.orEmpty()
            } else {
                badge.lockedDescription.orEmpty()
            }
            // Jsoup strips any HTML markup so only the text is shown; a null description has
            // already become empty text.
            badgeItem.description.text = Jsoup.parse(description).text()

            if (badge.isUnlocked) {
                badgeItem.badgeIcon.colorFilter = PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
            } else {
                badgeItem.badgeIcon.setSaturation(0f)
            }

            // The unlocked image is loaded for locked badges too; the lock overlay and saturation
            // change make the difference.
            loadImage(
                badge.unlockedImage,
                badgeItem.badgeIcon,
                badgeItem.badgeIcon.layoutParams.width,
                badgeItem.badgeIcon.layoutParams.height
            )

            // The index is the badge's place within this section, while adapterPosition is read
            // only when the click happens.
            badgeItem.root.setOnClickListener { onBadgeClicked(index, badge, it) }

            binding.resultsParent.addView(badgeItem.root)
        }
    }

    private fun onBadgeClicked(index: Int, badge: BadgeItem, view: View) {
        onEvent(ItemClickAction.OnBadgeClick(adapterPosition, index, badge))
    }

    private fun onSeeAllClicked(view: View) {
        onEvent(ItemClickAction.OnSeeAllClicked(adapterPosition))
    }

    override fun bind(result: SearchResultPreview) {
        // The cast is unchecked and throws if any other preview type reaches this holder, so the
        // adapter must pair it only with badge previews.
        val preview = result as SearchResultPreview.SearchResultBadgePreview
        val itemsCount = "${countPrefix()}${preview.totalItems}"
        binding.headerTitle.setTranslatedText(R.string.label_achievements, -1)
        binding.counter.text = itemsCount

        binding.seeAllLabel.setTranslatedText(R.string.button_see_all, -1)
        binding.seeAllLabel.setTextColor(seeAllColor)
        binding.seeAllLabel.setOnClickListener { onSeeAllClicked(it) }

        bindBadges(preview)
    }
}
