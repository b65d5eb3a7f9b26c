/*
 * Binds a drawer row whose icon is loaded from the item's icon values, choosing the active or
 * normal icon, full or dimmed icon alpha, and full or dimmed title by the item's isSelected flag.
 * Title visibility follows isTitleVisible.
 */
package app.menu.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.navigation.menu.NavigationMenuItem
import app.ui.binding.ItemNavigationMenuBinding
import com.evrinex.evrinex.core.common.utils.loadImage

class NavigationMenuItemViewHolder(
    itemView: View,
    private val onMenuItemClick: (position: Int, selected: Boolean) -> Unit
) : NavigationMenuBaseViewHolder(itemView) {
    private val binding = ItemNavigationMenuBinding.bind(itemView)

    private fun handleItemClick(navigationMenuItem: NavigationMenuItem.CommonMenuItem, view: View) {
        // A removed or pending holder has NO_POSITION, so the click is ignored; otherwise the
        // current position and isSelected go to the callback.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        onMenuItemClick(absoluteAdapterPosition, navigationMenuItem.isSelected)
    }

    fun bind(navigationMenuItem: NavigationMenuItem.CommonMenuItem, isTitleVisible: Boolean) {
        with(navigationMenuItem.navigationItem) {
            binding.root.setBackgroundColor(menuBackgroundColor)

            val menuTitle = binding.menuTitle
            setMenuTitleColor(menuTitle, navigationMenuItem.isSelected)

            binding.menuItem.setOnClickListener { view ->
                handleItemClick(navigationMenuItem, view)
            }

            // Selected items show iconActive and others icon; either is loaded at the icon view's
            // layout-param size.
            val menuIconUrl =
                if (navigationMenuItem.isSelected) this.iconActive
                else this.icon
            val menuIcon = binding.menuIcon
            menuIconUrl.loadImage(
                menuIcon,
                binding.menuIcon.layoutParams.width,
                binding.menuIcon.layoutParams.height
            )

            setMenuIconAlpha(menuIcon, navigationMenuItem.isSelected)

            binding.menuTitle.text = title
            menuTitle.isVisible = isTitleVisible
        }
    }
}
