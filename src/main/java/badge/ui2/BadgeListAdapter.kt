/*
 * Shows a flat list that mixes category titles and badges, with one row layout for each sealed
 * BadgeListItem subtype. getItemViewType returns an ItemType ordinal, and onCreateViewHolder
 * indexes ItemType back from that number, so both methods depend on the same enum order. A badge
 * row shows its title, a description stripped of HTML by Jsoup, and lock styling taken from
 * isUnlocked. A click reports the badge's position among badges only, together with the badge-only
 * list, so category rows never shift the index.
 */
package badge.ui2

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewUtils
import app.ui.binding.BadgeCategoryBinding
import app.ui.binding.BadgeItemBinding
import badge.ui.BadgeListItem
import badges.ui.BadgeListDiffCallback
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import org.jsoup.Jsoup

class BadgeListAdapter(
    private val isDescriptionEnabled: Boolean,
    private val onBadgeClicked: (Int, List<BadgeItem>) -> Unit
) : ListAdapter<BadgeListItem, RecyclerView.ViewHolder>(BadgeListDiffCallback()) {

    /**
     * Entry order sets the view type ints: BADGE is 0 and CATEGORY is 1.
     */
    private enum class ItemType {
        BADGE, CATEGORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType, so it is always a valid ordinal of ItemType.
        return when (ItemType.values()[viewType]) {
            ItemType.BADGE -> {
                val view = inflater.inflate(R.layout.item_badge, parent, false)
                BadgeViewHolder(view)
            }

            ItemType.CATEGORY -> {
                val view = inflater.inflate(R.layout.item_badge_category, parent, false)
                CategoryViewHolder(view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is BadgeListItem.Badge -> ItemType.BADGE.ordinal
            is BadgeListItem.Category -> ItemType.CATEGORY.ordinal
        }
    }

    /**
     * The casts hold because getItemViewType made a holder of the matching class for this
     * position's item type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val configuration = getItem(position)
        when (configuration) {
            is BadgeListItem.Badge -> (holder as BadgeViewHolder).bind(configuration)
            is BadgeListItem.Category -> (holder as CategoryViewHolder).bind(configuration.title)
        }
    }

    inner class BadgeViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val binding = BadgeItemBinding.bind(itemView)

        fun bind(badgeListItem: BadgeListItem.Badge) {
            val item = badgeListItem.badge
            binding.apply {
                badgeTitle.text = item.title
                // Visibility follows only the adapter-wide flag, not lock state. The text below is
                // set even when the view is hidden.
                badgeDescription.visibility =
                    if (isDescriptionEnabled) View.VISIBLE else View.GONE
                badgeLockIcon.visibility = if (!item.isUnlocked) View.VISIBLE else View.GONE
                badgeIconBackground.visibility = if (!item.isUnlocked) View.VISIBLE else View.GONE
                divider.apply {
                    visibility = if (badgeListItem.showDivider) View.VISIBLE else View.GONE
                }

                // Unlocked badges show unlockedDescription and locked ones show lockedDescription.
                // Jsoup.parse(...).text() keeps only the text, dropping tags. A null description
                // leaves the text null.
                badgeDescription.text = if (item.isUnlocked)
                    item.unlockedDescription?.let { Jsoup.parse(it).text() }
                else
                    item.lockedDescription?.let { Jsoup.parse(it).text() }

                // Multiplying by white keeps the icon's own colors. Locked badges are instead
                // drawn at zero saturation, which gives a grey icon.
                if (item.isUnlocked) {
                    badgeIcon.colorFilter = PorterDuffColorFilter(
                        Color.WHITE,
                        PorterDuff.Mode.MULTIPLY
                    )
                } else {
                    ViewUtils.setSaturation(badgeIcon, 0f)
                }

                // The unlocked image is loaded for locked badges too. Their locked look comes from
                // the saturation, lock icon and icon background set above.
                val resource = item.unlockedImage
                val width = badgeIcon.layoutParams.width
                val height = badgeIcon.layoutParams.height

                loadImage(resource, badgeIcon, width, height)
                // currentList is read when the row is tapped, not when it is bound. The index
                // comes from equals on BadgeItem. For example, with [Category, A, B], tapping B
                // sends 1 and [A, B]. An equal badge earlier in the list would yield that earlier
                // index.
                itemView.setOnClickListener {
                    onBadgeClicked.invoke(
                        currentList
                            .filterIsInstance<BadgeListItem.Badge>()
                            .map { it.badge }
                            .indexOf(item),
                        currentList
                            .filterIsInstance<BadgeListItem.Badge>()
                            .map { it.badge }
                    )
                }

            }
        }
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = BadgeCategoryBinding.bind(itemView)

        fun bind(title: String) {
            binding.apply {
                categoryTitle.text = title
            }
        }
    }
}
