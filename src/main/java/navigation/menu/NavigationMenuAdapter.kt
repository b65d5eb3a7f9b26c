/*
 * Shows navigation menu entries in a RecyclerView, picking one of five row kinds per entry and
 * keeping one entry selected. getItemViewType maps each entry to a MenuViewType ordinal,
 * onCreateViewHolder maps that ordinal back to a holder and layout, and onBindViewHolder casts the
 * entry to the type that holder expects. A selection change rebuilds the list with every entry
 * cleared and one marked, then submits it for diffing. Holder clicks come back through
 * handleItemClick and then reach onMenuItemClick.
 */
package navigation.menu

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import app.menu.viewholder.NavigationDividerViewHolder
import app.menu.viewholder.NavigationMenuBaseViewHolder
import app.menu.viewholder.NavigationMenuDrawableViewHolder
import app.menu.viewholder.NavigationMenuIconViewHolder
import app.menu.viewholder.NavigationMenuItemViewHolder
import app.menu.viewholder.NavigationMenuSimpleViewHolder

import app.navigation.menu.NavigationMenuItem

import com.yanbal.android.maya.pe.R

class NavigationMenuAdapter(
    private val onMenuItemClick: (NavigationMenuItem) -> Unit
) :
    ListAdapter<NavigationMenuItem, NavigationMenuBaseViewHolder>(NavigationMenuDiffCallback()) {

    /**
     * Given to every holder except the divider; the holder reports a position and a pressed flag,
     * which handleItemClick acts on.
     */
    private val menuItemClickToggle: (Int, Boolean) -> Unit = ::handleItemClick

    /**
     * Sent as the title flag to withSelection and to bottom and more rows on bind; changing it
     * alters no row until the next bind or selection call.
     */
    var highlightEnabled: Boolean = true

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): NavigationMenuBaseViewHolder {
        val viewInflater = LayoutInflater.from(parent.context)
        // viewType always comes from getItemViewType as an ordinal, so indexing values() recovers
        // the same constant.
        return when (MenuViewType.values()[viewType]) {
            MenuViewType.MENU_COMMON_BOTTOM -> NavigationMenuItemViewHolder(
                viewInflater.inflate(R.layout.item_bottom_navigation, parent, false),
                menuItemClickToggle
            )
            MenuViewType.MENU_COMMON_SIDE -> NavigationMenuIconViewHolder(
                viewInflater.inflate(R.layout.item_navigation_drawer, parent, false),
                menuItemClickToggle
            )
            MenuViewType.MENU_MORE -> NavigationMenuDrawableViewHolder(
                viewInflater.inflate(R.layout.item_bottom_navigation, parent, false),
                menuItemClickToggle
            )
            // The divider holder is given no click callback.
            MenuViewType.MENU_EMPTY -> NavigationDividerViewHolder(
                viewInflater.inflate(R.layout.item_navigation_drawer, parent, false)
            )
            MenuViewType.MENU_LOGOUT -> NavigationMenuSimpleViewHolder(
                viewInflater.inflate(R.layout.item_navigation_drawer, parent, false),
                menuItemClickToggle
            )
        }
    }

    override fun onBindViewHolder(holder: NavigationMenuBaseViewHolder, position: Int) {
        val item = getItem(position)
        // The casts hold because getItemViewType chose the holder from this same item. For
        // example, a CommonMenuItem with isBottomMenu true gets the bottom holder and is bound
        // with highlightEnabled, while a side one is bound without it.
        when (holder) {
            is NavigationMenuItemViewHolder -> holder.bind(item as NavigationMenuItem.CommonMenuItem, highlightEnabled)
            is NavigationMenuDrawableViewHolder -> holder.bind(item as NavigationMenuItem.MenuMoreItem, highlightEnabled)
            is NavigationMenuIconViewHolder -> holder.bind(item as NavigationMenuItem.CommonMenuItem)
            is NavigationMenuSimpleViewHolder -> holder.bind(item as NavigationMenuItem.LogoutMenuItem)
            is NavigationDividerViewHolder -> holder.bind()
        }
    }

    /** Selects the item at [position]; if no item matches, the last item is selected. */
    fun selectPosition(position: Int) {
        val newList = currentList.toMutableList()
        // On an empty list this starts at -1, so the check below skips submitting.
        var selected = newList.size - 1
        newList.forEachIndexed { index, menuItem ->
            newList[index] = menuItem.withSelection(false, highlightEnabled)
            if (index == position) {
                selected = index
            }
        }

        if(selected>=0){
            newList[selected] = newList[selected].withSelection(true, titleEnabled = highlightEnabled)
            submitList(newList)
        }
    }

    /** Selects the item with [uuid]; if no item matches, the last item is selected. */
    fun selectByUuid(uuid: String) {
        val newList = currentList.toMutableList()
        var selected = newList.size - 1
        newList.forEachIndexed { index, menuItem ->
            newList[index] = menuItem.withSelection(false, highlightEnabled)
            // Compared on the item read before its replacement; with duplicate uuids the last
            // match wins because the loop keeps going.
            if (menuItem.uuid == uuid) {
                selected = index
            }
        }

        if(selected>=0){
            newList[selected] = newList[selected].withSelection(true, titleEnabled = highlightEnabled)
            submitList(newList)
        }
    }

    /**
     * The when has no else, so every NavigationMenuItem subtype appears here; the returned ordinal
     * is what onCreateViewHolder decodes.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is NavigationMenuItem.CommonMenuItem -> if ((getItem(position) as NavigationMenuItem.CommonMenuItem).isBottomMenu) MenuViewType.MENU_COMMON_BOTTOM.ordinal else MenuViewType.MENU_COMMON_SIDE.ordinal
            is NavigationMenuItem.EmptyMenuItem -> MenuViewType.MENU_EMPTY.ordinal
            is NavigationMenuItem.MenuMoreItem -> MenuViewType.MENU_MORE.ordinal
            is NavigationMenuItem.LogoutMenuItem -> MenuViewType.MENU_LOGOUT.ordinal
        }

    private fun handleItemClick(position: Int, isMenuPressed: Boolean) {
        val newList = currentList.toMutableList()

        // When the flag is false, every entry is cleared and the one at position is marked. For
        // example, a click at position 2 of 5 leaves only index 2 selected. When the flag is true,
        // the list is not resubmitted.
        if (!isMenuPressed) {
            newList.forEachIndexed { index, menuItem ->
                newList[index] = menuItem.withSelection(false, highlightEnabled)
            }
            newList[position] = newList[position].withSelection(true, highlightEnabled)
            submitList(newList)
        }

        // The callback gets the entry from newList, so it already carries the new selection, even
        // though submitList applies the list only after diffing.
        onMenuItemClick.invoke(newList[position])
    }

    enum class MenuViewType {
        MENU_COMMON_BOTTOM,
        MENU_COMMON_SIDE,
        MENU_EMPTY,
        MENU_MORE,
        MENU_LOGOUT
    }
}
