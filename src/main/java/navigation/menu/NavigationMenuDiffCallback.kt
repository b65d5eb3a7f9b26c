package navigation.menu

import androidx.recyclerview.widget.DiffUtil

import app.navigation.menu.MenuItem2

class NavigationMenuDiffCallback : DiffUtil.ItemCallback<MenuItem2>() {
    override fun areContentsTheSame(oldItem: MenuItem2, newItem: MenuItem2) = oldItem == newItem

    /**
     * Selection and title state count toward identity, so toggling either replaces the row instead
     * of updating it.
     */
    override fun areItemsTheSame(oldItem: MenuItem2, newItem: MenuItem2) =
        oldItem.uuid == newItem.uuid && oldItem.isSelected == newItem.isSelected && oldItem.titleEnabled == newItem.titleEnabled
}
