package app.ui.filter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCheckBinding
import app.resources.ColorRes
import app.resources.FontResources
import app.resources.Layout
import app.ui2.resolveColor
import com.evrinex.core.config.model.Configuration
import filters.state.FilterItem
import java.util.concurrent.atomic.AtomicBoolean

/**
 * RecyclerView adapter for displaying filter items in a selectable list.
 *
 * This adapter uses ListAdapter with DiffUtil for efficient updates and supports:
 * - Displaying item keys
 * - Visual selection state with checkbox styling
 * - Semibold text for items whose label is not "null"
 * - Brand-themed colors from configuration
 * - Preloaded font typefaces (Inter and Inter Semibold)
 *
 * @param configuration The app configuration containing brand colors
 * @param onFilterClicked Callback invoked when an item is clicked, receiving the item and new selection state
 */
class FilterAdapter(
    private val configuration: Configuration?,
    private val onFilterClicked: (FilterItem, Boolean) -> Unit
) : ListAdapter<FilterItem, FilterAdapter.FilterViewHolder>(
    TranslationDiffCallback()
) {

    /**
     * Both stay null until the first onCreateViewHolder loads them.
     */
    private var regularTypeface: Typeface? = null
    private var semiboldTypeface: Typeface? = null
    /**
     * Makes the font load run once per adapter instance.
     */
    private val fontsLoaded = AtomicBoolean(false)

    /**
     * Loads the required typefaces (Inter and Inter Semibold) if not already loaded.
     * Uses compare-and-set so the fonts are loaded only once.
     *
     * @param context The context used to load fonts
     */
    private fun loadTypefaces(context: Context) {
        // The flag flips before the fonts are read, so later calls skip loading even if getFont
        // returned null here.
        if (fontsLoaded.compareAndSet(false, true)) {
            regularTypeface = ResourcesCompat.getFont(context, FontResources.inter)
            semiboldTypeface = ResourcesCompat.getFont(context, FontResources.inter_semibold)
        }
    }

    /**
     * Binds the view holder with item data when it becomes visible.
     *
     * @param holder The view holder to bind
     * @param position The position of the item in the list
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Performs partial updates when list items change.
     * Only updates the selection checkbox state if the item's selection status changed.
     *
     * @param holder The view holder to update
     * @param position The position of the item
     * @param payloads List of partial update data (e.g., KEY_UPDATE_CHECK)
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int, payloads: MutableList<Any>) {
        // The string must match the payload from TranslationDiffCallback. When it is present, only
        // the checkbox is refreshed and the key, typeface and click listener keep their earlier
        // binding.
        if (payloads.any { it == "KEY_UPDATE_CHECK" }) {
            val item = getItem(position)
            holder.updateSelection(item.isSelected)
        } else {
            // The base implementation ignores payloads and falls back to the full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Creates a new view holder when there are no existing view holders to reuse.
     *
     * @param parent The ViewGroup into which the new view will be added
     * @param viewType The view type of the new View
     * @return A new FilterViewHolder instance
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        // Loading here guarantees the typefaces are set before any bind, since every holder passes
        // through this method first.
        loadTypefaces(parent.context)
        return FilterViewHolder(
            LayoutInflater.from(parent.context).inflate(Layout.item_select_filter, parent, false)
        )
    }

    /**
     * ViewHolder for filter items.
     *
     * Manages the binding of FilterItem data to UI elements and handles
     * item selection state, click events, and styling based on configuration.
     */
    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemCheckBinding.bind(itemView)
        /**
         * Resolved on first use and cached for the holder's lifetime.
         */
        private val brandSecondaryColor: Int by lazy {
            resolveColor(
                configuration?.config?.parameters?.colorSecondary,
                itemView.context,
                ColorRes.brand_secondary
            )
        }
        private val grey500Color: Int by lazy {
            ContextCompat.getColor(itemView.context, ColorRes.n500)
        }

        /**
         * Binds a FilterItem to the view holder's UI elements.
         *
         * Sets the key, selection state, text styling (semibold if the label is not "null"),
         * and click listener for item selection.
         *
         * @param item The FilterItem to display
         */
        fun bind(item: FilterItem) {
            binding.title.text = item.key
            updateSelection(item.isSelected)
            // Compares with the literal text "null", not a null reference; a null label differs
            // from it and so gets semibold.
            binding.title.typeface = if (item.label != "null") semiboldTypeface else regularTypeface

            // Re-set on every bind; the listener reads the item at its current position when clicked.
            binding.root.setOnClickListener {
                // Toggles from the current list item's state, not the displayed one. Repeated clicks
                // before a new list arrives send the same value each time.
                val position = bindingAdapterPosition
                val current = if (position != RecyclerView.NO_POSITION) getItem(position) else item
                val newSelectionStatus = !current.isSelected
                onFilterClicked(current, newSelectionStatus)
                // Updates the view right away instead of waiting for the list update.
                updateSelection(newSelectionStatus)
            }
        }

        /**
         * Updates the visual selection state of the checkbox.
         *
         * Selected items get a brand-colored background and border.
         * Unselected items get a transparent background with a grey border.
         *
         * @param isSelected Whether the item is currently selected
         */
        fun updateSelection(isSelected: Boolean) {
            binding.check.setBackgroundColor(if (isSelected) brandSecondaryColor else Color.TRANSPARENT)
            binding.check.setStrokeColor(ColorStateList.valueOf(if (isSelected) brandSecondaryColor else grey500Color))
        }
    }
}
