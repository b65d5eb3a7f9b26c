/*
 * Binds a drawer row whose icon comes from local drawable resources, picking the active or normal
 * icon and the full or dimmed title by selection, and showing the title only when asked. A click
 * sends the holder's current adapter position plus the item's isSelected, as isMenuOpen, to the
 * constructor callback.
 */
package app.menu.viewholder

import android.graphics.PorterDuff
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.navigation.menu.NavigationMenuItem
import app.ui.binding.ItemNavigationMenuBinding
import app.ui.srcAtopFilter

class NavigationMenuDrawableViewHolder(
    itemView: View,
    private val onMenuItemClick: (position: Int, isMenuOpen: Boolean) -> Unit
) : NavigationMenuBaseViewHolder(itemView) {
    private val binding = ItemNavigationMenuBinding.bind(itemView)

    private fun handleItemClick(navigationMenuItem: NavigationMenuItem.MenuMoreItem, view: View) {
        // The position is read at click time; NO_POSITION means the holder is no longer laid out
        // by the adapter, so the click is dropped.
        if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        onMenuItemClick(absoluteAdapterPosition, navigationMenuItem.isSelected)
    }

    fun bind(navigationMenuItem: NavigationMenuItem.MenuMoreItem, isTitleVisible: Boolean) {
        binding.root.setBackgroundColor(menuBackgroundColor)

        val menuTitle = binding.menuTitle

        binding.menuItem.setOnClickListener { view ->
            handleItemClick(navigationMenuItem, view)
        }

        // icon
        if (navigationMenuItem.isSelected) {
            navigationMenuItem.iconActive.let {
                binding.menuIcon.setImageResource(it)
                binding.menuIcon.setColorFilter(menuItemsColor, PorterDuff.Mode.SRC_ATOP)
            }
        } else {
            navigationMenuItem.icon.let {
                // mutate() gives this drawable its own state, so the filter and alpha below don't
                // change other users of the same resource; a null drawable leaves the icon empty.
                ContextCompat.getDrawable(itemView.context, it)?.mutate().also { drawable ->
                    drawable?.colorFilter = menuItemsColor.srcAtopFilter()
                    // 153 of 255 matches the 60% title dimming.
                    drawable?.alpha = 153
                }
                    .also(binding.menuIcon::setImageDrawable)
            }
        }

        // text
        setMenuTitleColor(menuTitle, navigationMenuItem.isSelected)

        binding.menuTitle.text = navigationMenuItem.title
        menuTitle.isVisible = isTitleVisible
    }
}
