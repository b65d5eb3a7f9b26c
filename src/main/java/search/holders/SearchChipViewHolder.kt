/*
 * Binds one category chip in the search results bar. Colors are resolved lazily once per holder.
 * The secondary color comes from the remote configuration when present, otherwise from a brand
 * resource. bindChip sets the label, applies the selected or unselected tint and text color, and
 * reports clicks as a category-chip event at the holder's position.
 */
package search.holders

import android.graphics.Color
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import app.search.ItemClickAction
import app.search.SearchChip
import app.search.SearchChipType
import app.ui.binding.SearchChipBinding
import app.ui.setClickListener
import app.ui.setDrawableTint
import app.ui.withAlpha

import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager

import com.yanbal.android.maya.pe.R

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchChipViewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit
) : RecyclerView.ViewHolder(itemView), KoinComponent {
    private val binding = SearchChipBinding.bind(itemView)

    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * The configuration is fetched on first use and then kept for this holder's lifetime, so later
     * configuration changes are not seen here.
     */
    private val configuration: Configuration? by lazy { configurationsManager.getConfiguration() }

    private val pointSeparator by lazy { itemView.context.getString(R.string.point_separator) }

    private val blackOpacityColor by lazy { ContextCompat.getColor(itemView.context, R.color.black_opacity_4) }
    private val n500Color by lazy { ContextCompat.getColor(itemView.context, R.color.n500) }

    private val secondaryColor by lazy {
        // Color.parseColor throws on a string it cannot parse; only a missing value falls back to
        // the brand color.
        val color = configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(binding.root.context, R.color.brand_secondary)
        color
    }

    /**
     * The selected background is the secondary color with 0.16f passed to withAlpha.
     */
    private val selectedBackgroundColor by lazy { withAlpha(secondaryColor, 0.16f) }

    private fun applyChipState(selected: Boolean) {
        binding.chipBackground.background.setDrawableTint(
            if (selected) selectedBackgroundColor else blackOpacityColor,
            setColorFilter = false
        )

        binding.chipText.setTextColor(if (selected) secondaryColor else n500Color)
    }

    fun bindChip(searchChip: SearchChip) = with(binding) {
        // The ALL chip shows only its title, while the others append the separator and count, so a
        // chip titled Badges with count 3 reads as Badges, the separator, then 3.
        chipText.text = if (searchChip.type == SearchChipType.ALL) {
            searchChip.title
        } else {
            "${searchChip.title} $pointSeparator ${searchChip.count}"
        }
        applyChipState(searchChip.isSelected)

        // adapterPosition is read when the click happens, not when the chip is bound.
        this.root.setClickListener {
            onEvent(ItemClickAction.OnChipCategoryClicked(adapterPosition))
        }
    }
}
