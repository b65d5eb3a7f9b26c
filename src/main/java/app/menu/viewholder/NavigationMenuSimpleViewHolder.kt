/*
 * Binds the logout row: a resource icon tinted with the menu item color, matching title text, a
 * hidden divider, and a click that reports its position with true.
 */
package app.menu.viewholder

import android.view.View
import androidx.core.view.isGone
import androidx.recyclerview.widget.RecyclerView
import app.navigation.menu.NavigationMenuItem
import app.ui.binding.DrawerItemBinding
import app.ui.srcAtopFilter

class NavigationMenuSimpleViewHolder(
    itemView: View,
    private val onMenuItemClick: (position: Int, isMenuOpen: Boolean) -> Unit
) : NavigationMenuBaseViewHolder(itemView) {
    private val binding = DrawerItemBinding.bind(itemView)

    private fun handleItemClick(view: View) {
        // A holder with no adapter position ignores the click.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        onMenuItemClick(absoluteAdapterPosition, true)
    }

    fun bind(navigationMenuItem: NavigationMenuItem.LogoutMenuItem) {
        binding.root.setBackgroundColor(menuBackgroundColor)

        binding.divider.isGone = true

        binding.menuImage.setImageResource(navigationMenuItem.icon)
        // Icon and title share menuItemsColor, with no selected or dimmed state.
        binding.menuImage.setColorFilter(menuItemsColor.srcAtopFilter())

        binding.drawerText.setTextColor(menuItemsColor)

        binding.drawerText.text = navigationMenuItem.title
        binding.drawerContainer.setOnClickListener { view ->
            handleItemClick(view)
        }
    }
}
