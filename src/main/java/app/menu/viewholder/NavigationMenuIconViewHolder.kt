/*
 * Binds a drawer row with an icon loaded from the item's icon value and a title always in the full
 * menu item color, with no selected state.
 */
package app.menu.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.navigation.menu.NavigationMenuItem
import app.ui.binding.DrawerItemBinding
import com.evrinex.evrinex.core.common.utils.loadImage

class NavigationMenuIconViewHolder(
    itemView: View,
    private val onMenuItemClick: (position: Int, isMenuOpen: Boolean) -> Unit
) : NavigationMenuBaseViewHolder(itemView) {
    private val binding = DrawerItemBinding.bind(itemView)

    private fun handleItemClick(view: View) {
        // A holder without an adapter position ignores the click; otherwise the second argument is
        // always true.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        onMenuItemClick(absoluteAdapterPosition, true)
    }

    fun bind(navigationMenuItem: NavigationMenuItem.CommonMenuItem) {
        with(navigationMenuItem.navigationItem) {
            val menuIconUrl = this.icon
            val menuIcon = binding.menuImage
            // The image is requested at the width and height set in the icon view's layout params.
            menuIconUrl.loadImage(
                menuIcon,
                binding.menuImage.layoutParams.width,
                binding.menuImage.layoutParams.height
            )

            binding.root.setBackgroundColor(menuBackgroundColor)

            val menuTitle = binding.drawerText
            menuTitle.setTextColor(menuItemsColor)

            binding.drawerText.text = title
            binding.drawerContainer.setOnClickListener { view ->
                handleItemClick(view)
            }
        }
    }
}
