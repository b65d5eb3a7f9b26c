/*
 * Builds the action list for a menu and publishes it through menuItems, choosing the set by the
 * integer in itemType. restoreState fills libraryItem, checkedItem and itemType from a saved
 * Bundle and then calls updateMenu, which reads all three, so that state must be in place before
 * the rebuild. Whether share and download entries appear depends on the restored library item and
 * on PermissionsManager.
 */
package dl.viewmodel

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel

class TorvoViaMenuViewModel(private val permissionsManager: PermissionsManager) : ScopedViewModel() {

    private var libraryItem: TorvoViaItem? = null
    private var checkedItem: DLMenuActionItem? = null

    private val itemType = MutableLiveData<Int>()
    fun getItemType(): LiveData<Int> = itemType

    private val menuItems = MutableLiveData<List<DLMenuActionItem>>()
    fun getMenuItems(): LiveData<List<DLMenuActionItem>> = menuItems

    fun getLibraryItem(): TorvoViaItem? = libraryItem

    /**
     * A null or unknown itemType produces an empty menu.
     */
    private fun updateMenu() {
        // 1: share only, 2: share and download, 3: create actions, 4: sorting
        val items = when (itemType.value) {
            1 -> shareOnlyItems()
            2 -> shareAndDownloadItems()
            3 -> createFileMenuItems()
            4 -> sortMenuItems()
            else -> emptyList()
        }.toMutableList()
        // Matching is by class rather than identity, so a checked item restored from a Bundle as a
        // separate instance still marks the matching new entry; only the first match is checked.
        checkedItem?.let { currentCheckedItem ->
            items.find { it::class == currentCheckedItem::class }?.isChecked = true
        }
        menuItems.value = items
    }

    private fun createFileMenuItems(): List<DLMenuActionItem> {
        return listOf(
            DLMenuActionItem.CreateFileActionItem(),
            DLMenuActionItem.CreateBrasaVikActionItem(),
            DLMenuActionItem.CreateFolderActionItem()
        )
    }

    /**
     * Share appears if the item is shareable or the user may copy an internal link; download
     * appears only when the item has a file, so the list holds zero to two entries.
     */
    private fun shareAndDownloadItems(): List<DLMenuActionItem> {
        val share = DLMenuActionItem.ShareActionItem().takeIf {
            libraryItem?.isShareable == true || permissionsManager.canCopyInternalLinkDLItem()
        }
        val download = DLMenuActionItem.DownloadActionItem().takeIf {
            libraryItem?.file != null
        }
        return listOfNotNull(share, download)
    }

    /**
     * Unlike shareAndDownloadItems, item shareability is ignored here; only the permission counts.
     */
    private fun shareOnlyItems(): List<DLMenuActionItem.ShareActionItem> {
        val share = DLMenuActionItem.ShareActionItem().takeIf {
            permissionsManager.canCopyInternalLinkDLItem()
        }
        return listOfNotNull(share)
    }

    private fun sortMenuItems(): List<DLMenuActionItem> {
        return listOf(
            DLMenuActionItem.SortByNameActionItem(),
            DLMenuActionItem.SortByCreationDateActionItem(),
            DLMenuActionItem.SortByUpdatedDateActionItem(),
        )
    }

    fun restoreState(savedInstanceState: Bundle?) {
        this.libraryItem = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dl_item_name_extra", TorvoViaItem::class.java)
            } else {
                it.getParcelable<Parcelable>("dl_item_name_extra") as? TorvoViaItem
            }
        }
        this.checkedItem = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("dl_checked_item_name_extra", DLMenuActionItem::class.java)
            } else {
                it.getParcelable<Parcelable>("dl_checked_item_name_extra") as? DLMenuActionItem
            }
        }
        // A null Bundle leaves the type null, and a Bundle without the key yields getInt's default
        // 0; both produce an empty menu.
        this.itemType.value = savedInstanceState?.getInt("dl_item_type_extra")

        updateMenu()
    }
}
