/*
 * Shows badges as a grid of square cells whose side is computed from the screen width on every
 * bind, with a lock overlay for locked badges. ListAdapter diffs submitted lists through
 * BadgeItemDiffCallback. Tapping a cell opens BadgeDetailsDialog through the constructor's
 * fragmentManager, passing a copy of the whole current list, the tapped position and the userId.
 */
package dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.badges.BadgeDetailsDialog
import app.ui.dpToPx
import badges.ui.BadgeItemDiffCallback
import com.evrinex.core.badge.model.BadgeItem
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R
import databinding.ItemWidgetBadgeGridBinding

class BadgeAdapter(
    private val userId: Long,
    private val fragmentManager: FragmentManager,
) : ListAdapter<BadgeItem, BadgeAdapter.BadgeViewHolder>(BadgeItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_widget_badge_grid, parent, false)
        return BadgeViewHolder(view)
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Inner so the click handler can read the adapter's currentList, userId and fragmentManager.
     */
    inner class BadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemWidgetBadgeGridBinding.bind(itemView)
        /**
         * Per-holder guard against repeated taps: set to false when a dialog is opened, and back
         * to true one second after each tap.
         */
        private var clickable = true

        fun bind(badgeItem: BadgeItem) {
            val displayMetrics = itemView.context.resources.displayMetrics
            val spanCount = itemView.context.resources.getInteger(R.integer.widget_grid_row_item_count)
            val screenWidth = displayMetrics.widthPixels
            val spacing = dpToPx(80)
            // The spacing is subtracted once and the rest is split evenly across the columns; for
            // example, 1080 px wide, 240 px spacing and 3 columns give 280 px cells and a 140 px
            // lock icon.
            val size = (screenWidth.toFloat() - spacing) / spanCount

            // The icon and the overlay share the cell size so the overlay covers the icon exactly;
            // the lock icon takes half of it.
            binding.badgeIcon.layoutParams.height = size.toInt()
            binding.badgeIcon.layoutParams.width = size.toInt()
            binding.lockOverlay.layoutParams.width = size.toInt()
            binding.lockOverlay.layoutParams.height = size.toInt()
            binding.lockIcon.layoutParams.height = size.toInt() / 2
            binding.lockIcon.layoutParams.width = size.toInt() / 2

            if (badgeItem.isUnlocked) {
                badgeItem.unlockedImage.loadImage(binding.badgeIcon, binding.badgeIcon.layoutParams.width, binding.badgeIcon.layoutParams.height)
                binding.lockOverlay.visibility = View.GONE
                binding.lockIcon.visibility = View.GONE
            } else {
                badgeItem.lockedImage.loadImage(binding.badgeIcon, binding.badgeIcon.layoutParams.width, binding.badgeIcon.layoutParams.height)
                binding.lockOverlay.visibility = View.VISIBLE
                binding.lockIcon.visibility = View.VISIBLE
            }

            itemView.setOnClickListener {
                if (clickable) {
                    clickable = false

                    val dialog = BadgeDetailsDialog()
                    val bundle = Bundle()

                    // Copied into an ArrayList because putParcelableArrayList requires one, so the
                    // dialog receives the list as it stood at the tap.
                    val currentBadges = ArrayList(currentList)

                    // The holder's current adapter position indexes into that copied list.
                    bundle.putInt("selected_report_position", bindingAdapterPosition)
                    bundle.putSerializable("user_id_extra", userId)
                    bundle.putParcelableArrayList("badge_list_extra", currentBadges)

                    dialog.arguments = bundle
                    dialog.show(fragmentManager, "badge_details_fragment")
                }
                // Re-enable clicks after a delay so the dialog can't be opened twice
                Handler(Looper.getMainLooper()).postDelayed({
                    clickable = true
                }, 1000L)
            }
        }
    }
}
