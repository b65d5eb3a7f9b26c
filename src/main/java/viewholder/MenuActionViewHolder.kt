/*
 * Binds one checkable menu action row: the translated title, the secondary color on both text and
 * check mark, the check mark shown only when checked, and a click that reports the item back.
 */
package viewholder

import android.view.View
import app.ui.ViewUtils
import app.ui.binding.CheckableItemBinding
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.config.model.Parameters
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.yanbal.android.maya.pe.R

class MenuActionViewHolder(itemView: View, parameters: Parameters?) :
    RecyclerView.ViewHolder(itemView) {
    private val binding = CheckableItemBinding.bind(itemView)

    /**
     * Computed once per holder on first bind and reused on each rebind.
     */
    private val secondaryColor: Int by lazy {
        ViewUtils.parseColorOrDefault(
            parameters?.colorSecondary, itemView.context, R.color.brand_secondary
        )
    }

    fun bind(actionItem: DLMenuActionItem, onClick: (DLMenuActionItem) -> Unit) {
        binding.itemName.setTranslatedText(actionItem.title, -1)
        binding.itemName.setTextColor(secondaryColor)
        binding.checkMark.visibility =
            if (actionItem.isChecked) View.VISIBLE else View.GONE
        binding.checkMark.setColorFilter(secondaryColor)
        // Set again on every bind, so a recycled holder reports its current item.
        ViewUtils.setClickAction(itemView) { onClick(actionItem) }
    }
}
