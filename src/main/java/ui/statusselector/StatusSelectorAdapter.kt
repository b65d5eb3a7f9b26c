/*
 * Renders a list of StatusItem rows as selectable chips, colouring each row's text and background
 * by its checked flag and reporting taps on unchecked rows. The adapter diffs lists with
 * StatusItemDiffCallback and inflates one StatusViewHolder per row. Each holder resolves its
 * colours and drawables once and reuses them across binds. Partial updates arrive as StatusItem
 * payloads and go straight to bind, without reading the list.
 */
package ui.statusselector

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.task.model.StatusItem
import com.yanbal.android.maya.pe.R
import databinding.ItemStatusSelectorBinding
import status.StatusItemDiffCallback
import app.ui.applyTint
import app.ui.parseColorOrDefault
import app.ui.setClickListener
import app.ui.withAlpha

class StatusSelectorAdapter(
    private val parameters: Parameters?,
    private val onStatusClicked: (StatusItem) -> Unit
) : ListAdapter<StatusItem, StatusSelectorAdapter.StatusViewHolder>(StatusItemDiffCallback()) {

    inner class StatusViewHolder(val view: View) :
        RecyclerView.ViewHolder(view) {

        private val binding = ItemStatusSelectorBinding.bind(itemView)

        /**
         * Lazy, so the configured colour is parsed at most once per holder, with brand_secondary
         * passed to parseColorOrDefault as the default.
         */
        private val secondaryColor by lazy {
            parameters
                ?.colorSecondary
                .parseColorOrDefault(view.context, R.color.brand_secondary)
        }

        private val secondaryTextColor = ContextCompat.getColor(view.context, R.color.secondary_text_color)

        private val uncheckedBackground: Drawable? by lazy {
            // mutate() gives this holder its own drawable state, so tinting here does not change
            // other drawables loaded from the same resource.
            ContextCompat.getDrawable(view.context, R.drawable.rounded_background_corner_16)?.mutate()?.apply {
                applyTint(ContextCompat.getColor(view.context, R.color.black_opacity_4), 0)
            }
        }

        private val checkedBackground: Drawable? by lazy {
            ContextCompat.getDrawable(view.context, R.drawable.rounded_background_corner_16)?.mutate()?.apply {
                // The checked background uses the secondary colour at 16% alpha, so it depends on
                // secondaryColor being resolved first.
                applyTint(secondaryColor.withAlpha(.16f), 0)
            }
        }

        /**
         * Both branches set the text colour and the background because a recycled holder still
         * shows the previous row's state.
         */
        private fun applyCheckedState(item: StatusItem) {
            if (item.isChecked) {
                binding.statusText.setTextColor(secondaryColor)
                binding.root.background = checkedBackground
            } else {
                binding.statusText.setTextColor(secondaryTextColor)
                binding.root.background = uncheckedBackground
            }
        }

        fun bind(status: StatusItem) {
            binding.statusText.text = status.statusName
            applyCheckedState(status)
            // The listener keeps the item from this bind, and tapping an already checked row does
            // nothing, so reselecting the current status never calls onStatusClicked.
            binding.root.setClickListener {
                if (!status.isChecked) onStatusClicked(status)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatusViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_status_selector, parent, false)
        return StatusViewHolder(view)
    }

    override fun onBindViewHolder(holder: StatusViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: StatusViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A StatusItem payload carries the updated state; rebind with it
        val payload = payloads.lastOrNull() as? StatusItem
        // Only the newest payload is checked; if it is not a StatusItem, the whole row is rebound
        // from the current list item.
        if (payload != null) {
            holder.bind(payload)
        } else {
            // The base implementation ignores payloads and calls the two-argument
            // onBindViewHolder, which rebinds from getItem(position).
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
