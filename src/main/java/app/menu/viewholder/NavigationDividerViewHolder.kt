/*
 * Binds a drawer row that shows only the menu background: clicks and focus are switched off and
 * the divider view is hidden.
 */
package app.menu.viewholder

import android.view.View
import androidx.core.view.isGone
import app.ui.binding.DrawerItemBinding

class NavigationDividerViewHolder(
    itemView: View
) : NavigationMenuBaseViewHolder(itemView) {
    private val binding = DrawerItemBinding.bind(itemView)

    fun bind() {
        binding.root.setBackgroundColor(menuBackgroundColor)
        binding.drawerContainer.isClickable = false
        binding.drawerContainer.isFocusable = false

        binding.divider.isGone = true
    }
}
