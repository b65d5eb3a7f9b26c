/*
 * Shows filter entries as a RecyclerView list of check rows and reports taps through onItemClick.
 * Updates go through ListAdapter diffing with CommonFilterDiffCallback, and a payload that is
 * itself a CommonFilterItem rebinds the row from that item. Each view holder builds its circle
 * backgrounds lazily on first use, colouring the checked one from the remote configuration when
 * that supplies a secondary colour.
 */
package filter.list

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.filters.CommonFilterDiffCallback
import app.ui.DrawableColorUtils
import app.ui.binding.ItemFilterCheckBoxBinding
import com.evrinex.core.common.refactor.CommonFilterItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommonFilterAdapter(
    val onItemClick: (CommonFilterItem) -> Unit,
) : ListAdapter<CommonFilterItem, CommonFilterAdapter.FilterViewHolder>(
    CommonFilterDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_filter_list, parent, false)
        return FilterViewHolder(view)
    }

    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        bindItem(item, holder)
    }

    override fun onBindViewHolder(
        holder: FilterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the newest payload is inspected. A CommonFilterItem there is bound directly.
        // Anything else, including an empty list, falls back to a full bind.
        when (val item = payloads.lastOrNull()) {
            is CommonFilterItem -> bindItem(item, holder)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * The click lambda captures the item bound here, so a tap reports the latest bound item,
     * whether it came from the list or from a payload.
     */
    private fun bindItem(item: CommonFilterItem, holder: FilterViewHolder) {
        holder.bind(item) {
            onItemClick(item)
        }
    }

    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        KoinComponent {
        /**
         * Resolved from Koin on first access, which happens when colorSecondary is first read for
         * a checked row.
         */
        private val configManager: ConfigurationsManager by inject()

        private val binding = ItemFilterCheckBoxBinding.bind(itemView)

        /**
         * mutate() gives this holder its own drawable state, so the stroke and fill set here do
         * not affect other users of the resource.
         */
        private val defaultBackground by lazy {
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.default_circle_drawable_24
            )?.mutate()?.let {
                DrawableColorUtils.applyStroke(
                    it,
                    defaultColor,
                    DrawableColorUtils.dpToPx(1)
                )
                DrawableColorUtils.applyFillColor(it, Color.WHITE)
                it
            }
        }

        private val checkedBackground by lazy {
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.default_circle_drawable_24
            )?.mutate()?.let {
                DrawableColorUtils.applyFillAndStroke(it, colorSecondary, DrawableColorUtils.dpToPx(1))

                it
            }
        }

        /**
         * Parses the configured secondary colour string when every link of the chain is present,
         * and any null falls back to brand_secondary. A string Color.parseColor cannot read throws
         * instead.
         */
        private val colorSecondary by lazy {
            configManager.getConfiguration()?.config?.parameters?.colorSecondary?.value?.let {
                Color.parseColor(it)
            } ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
        }

        private val defaultColor by lazy {
            ContextCompat.getColor(itemView.context, R.color.n900)
        }


        fun bind(
            item: CommonFilterItem,
            onItemClick: () -> Unit
        ) = with(binding) {
            checkBoxIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP)
            checkBox.background = when {
                item.isChecked -> checkedBackground
                else -> defaultBackground
            }
            filterName.text = item.title
            // Rows whose item has an id are bold and all others are normal; passing the current
            // typeface changes only the style.
            filterName.setTypeface(filterName.typeface, if (item.id != null) Typeface.BOLD else Typeface.NORMAL)
            // Replaced on each bind so a recycled holder never reports an earlier row's item.
            itemView.setOnClickListener {
                onItemClick()
            }
        }
    }
}
