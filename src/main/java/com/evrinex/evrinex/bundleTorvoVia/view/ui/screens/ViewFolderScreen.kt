/*
 * Shows the items of one library folder in a one- or two-column grid and lets the user sort them,
 * share or download an item, and copy a link to the folder. The intent extras give the folder and
 * parent ids. onCreate either reloads the folder at once when a name was passed, or first fetches
 * the folder item and reloads once its name arrives. LiveData observers stop the shimmer
 * placeholders and feed the adapter. Each sort choice changes sortOrder and reloads from an empty
 * list. The layout type is stored in LayoutPreferences and doubles as the grid's span count, so
 * onResume re-applies it when it differs from the grid. An item's menu callback stores
 * selectedItem before opening the sheet that share and download later read.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import app.torvovia.adapters.LibraryAdapter
import app.torvovia.view.CoverImageLoader
import app.torvovia.view.TorvoViaNavigator
import app.ui.BaseUrlProvider
import app.ui.LayoutPreferences
import app.ui.binding.ViewFolderBinding
import app.ui.observeActivity
import app.ui.setOnClick
import app.ui.srcAtopFilter
import app.ui2.copyToClipboard
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.torvefen.sentscriptconfirmator.SentScriptConfirmer
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R
import download.dialog.TorvoViaMenuSheet
import download.dialog.DownloadDialogFragment
import torvovia.viewmodel.DLViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.Permission
import share.dialog.ShareBottomSheetFragment

class ViewFolderScreen : BaseToolbarActivity() {

  private lateinit var binding: ViewFolderBinding
  private val viewModel by viewModel<DLViewModel>()
  private val layoutPreferences: LayoutPreferences by inject()
  private val coverImageLoader: CoverImageLoader by inject()
  private var selectedItem: TorvoViaItem? = null
  private var gridLayoutManager: GridLayoutManager? = null
  private var colorPrimaryInt: Int? = null
  /**
   * sortItem and sortOrder are changed together by the three sort methods. sortItem marks the
   * checked entry in the menu sheet. sortOrder is passed to every reload and page request.
   */
  private var sortItem: DLMenuActionItem = DLMenuActionItem.SortByNameActionItem()
  private var sortOrder: String = "order[name]"
  private var showToolbar = true
  /**
   * The menu callback stores the item before opening the sheet, so shareItem and downloadFile act
   * on it. The paging callback reads sortOrder when it runs, so later pages follow the active
   * sort.
   */
  private val adapter by lazy {
    LibraryAdapter(
      coverImageLoader,
      { item, destination -> navigator.openDestination(item, destination) },
      { item, id ->
        selectedItem = item
        showMenu(id)
      },
      { viewModel.loadNextPage(folderId, sortOrder) }
    )
  }

  /**
   * Built on first use with this folder's id and name, which it receives for every destination it
   * opens.
   */
  private val navigator: TorvoViaNavigator by lazy {
    TorvoViaNavigator(
      this,
      folderId,
      folderName
    )
  }

  private val extras: Bundle? by lazy {
    intent.extras
  }
  /**
   * When the extras or the key are missing, this is the literal text "null", and it is used as-is
   * in reloads, the copied link and the title.
   */
  private val folderId: String by lazy {
    extras?.getString("dl_file_id_extra") ?: "null"
  }
  private val folderName: String? by lazy {
    extras?.getString("selected_folder_TITLE")
  }
  private val parentId: String by lazy {
    extras?.getString("folder_navigation_parent_id_extra") ?: "null"
  }
  private val parentName: String? by lazy {
    extras?.getString("folder_navigation_parent_name_extra")
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    SentScriptConfirmer.createForActivity(this)

    binding = ViewFolderBinding.inflate(layoutInflater)
    setContentView(binding.root)
    colorPrimaryInt = ContextCompat.getColor(this, R.color.primary_text_color)
    setupToolbar(binding.toolbar, false)

    binding.swipeToast.setIcon(R.drawable.ic_copy_24dp)
    binding.folderTitle.setTextColor(colorSecondary)
    setupRecycler()

    // Layout type 1 shows the tiles icon and the tiles placeholder; any other value shows the list
    // icon and the list placeholder. reloadItems repeats the same choice.
    if (layoutPreferences.getLayoutType() == 1) {
      binding.layoutSwitch.setImageDrawable(
        ContextCompat.getDrawable(
          this,
          R.drawable.view_tiles
        )
      )
      binding.listShimmer.visibility = View.GONE
      binding.tilesShimmer.visibility = View.VISIBLE
      binding.tilesShimmer.startShimmer()
    } else {
      binding.layoutSwitch.setImageDrawable(
        ContextCompat.getDrawable(
          this,
          R.drawable.view_list
        )
      )
      binding.tilesShimmer.visibility = View.GONE
      binding.listShimmer.visibility = View.VISIBLE
      binding.listShimmer.startShimmer()
    }

    binding.toolbar.setBackgroundColor(Color.WHITE)
    // Replaces the colour set just above, so the title ends up in the primary text colour.
    binding.folderTitle.setTextColor(colorPrimaryInt ?: Color.BLACK)
    binding.searchIcon.colorFilter = srcAtopFilter(this.colorSecondary)
    binding.internalLinkIcon.colorFilter = srcAtopFilter(this.colorSecondary)
    // Only the icon's visibility depends on the privilege; the click listener is attached
    // regardless.
    binding.internalLinkIcon.visibility = if (getPrivileges().canCopyInternalLinkDLItem()) View.VISIBLE else View.GONE

    binding.sortByText.setTranslatedText(
      R.string.label_name, -1
    )
    binding.emptyTitle.setTranslatedText(
      R.string.folder_details_empty_title, -1
    )

    // Nothing loads without extras. With a folder name the title is shown and items load at once;
    // without one, only the folder item is fetched, and its observer below sets the title and
    // starts the reload.
    extras?.let { bundle ->
      viewModel.currentFolderId = parentId

      viewModel.currentFolderName = parentName

      if (folderName != null) {
        binding.folderTitle.text = folderName
        viewModel.reload(folderId, sortOrder)
      } else {
        viewModel.loadDLItem(folderId)
      }
    }

    binding.sortByText.setOnClick {
      // Opens the sheet with type 4, leaving selectedItem as whatever was last picked through the
      // adapter.
      showMenu(4)
    }

    // Read once here. copyLink appends "digital-library/folder/" and the id with no separator, so
    // folder 42 gives the domain followed directly by digital-library/folder/42.
    val domain = BaseUrlProvider().getBaseUrl(applicationContext)

    binding.internalLinkIcon.setOnClickListener { copyLink(domain) }

    binding.searchIcon.setOnClickListener {
      startActivity(Intent(this, GlobalSearchScreen::class.java))
    }

    viewModel.errorLiveData.observeActivity(this) {
      hideShimmer()
      Toast.makeText(this, it, Toast.LENGTH_LONG).show()
    }
    viewModel.itemsLiveData.observeActivity(this) {
      hideShimmer()
      // currentList still holds the previous list at this point. The empty view appears only when
      // both the new result and the shown list are empty, as after reloadItems cleared the
      // adapter.
      binding.emptyRoot.visibility = if (it.isEmpty() && adapter.currentList.isEmpty()) View.VISIBLE else View.GONE
      binding.digitalItemList.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
      adapter.submitList(it)
    }
    viewModel.itemLiveData.observeActivity(this) {
      binding.folderTitle.text = it.name
      hideLoader()

      // Every emission of the folder item triggers a full reload with the current sort.
      viewModel.reload(folderId, sortOrder)
    }
  }

  override fun onResume() {
    super.onResume()
    // The stored type is compared with spanCount because setupRecycler and applyLayout both use
    // the type as the span count.
    val preferredLayout = layoutPreferences.getLayoutType()
    // only re-apply layout if something actually changed
    if (gridLayoutManager?.spanCount != preferredLayout) {
      applyLayout(preferredLayout)
    }
  }

  override fun shouldShowToolbar(): Boolean {
    return showToolbar
  }

  private fun hideShimmer() {
    binding.tilesShimmer.stopShimmer()
    binding.tilesShimmer.visibility = View.GONE
    binding.listShimmer.stopShimmer()
    binding.listShimmer.visibility = View.GONE
  }

  private fun copyLink(domain: String) {
    copyToClipboard(this, domain + "digital-library/folder/" + folderId)
    showSwipeToast(getTranslationsManager().getTranslatedValue(R.string.digital_library_link_copied_to_clipboard))
    viewModel.logShareInternalFolder(folderName, folderId)
  }

  private fun requestDownload() {
    // Below Android 10, downloading requires the write-storage permission, and a refusal does
    // nothing further. From Android 10 on, the download starts directly.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      getPermissionManager()
        .check(Permission.WriteStoragePermission)
        .onResult { granted ->
          if (granted) {
            downloadFile()
          }
        }
    } else {
      downloadFile()
    }
  }

  override fun updateTitle(title: String?) {
    val value = binding.folderTitle.text?.toString()
    // The passed title is ignored and the folder title text is used instead. A folder named
    // Reports with id 42 gives "Reports (42)", while a blank title leaves the toolbar unchanged.
    val title = if (value != null && !value.isBlank()) value else null
    if (title != null) {
      super.updateTitle("$title ($folderId)")
    }
  }

  private fun handleMenuItem(menuItem: DLMenuActionItem) {
    when (menuItem) {
      is DLMenuActionItem.DownloadActionItem -> {
        requestDownload()
      }

      is DLMenuActionItem.ShareActionItem -> {
        shareItem()
      }

      is DLMenuActionItem.SortByCreationDateActionItem -> {
        sortByCreationDate()
      }

      is DLMenuActionItem.SortByNameActionItem -> {
        sortByName()
      }

      is DLMenuActionItem.SortByUpdatedDateActionItem -> {
        sortByUpdatedDate()
      }

      // The creation entries belong to the library root's menu, which this screen never opens.
      else -> Unit
    }
  }

  private fun sortByCreationDate() {
    binding.sortByText.setTranslatedText(
      R.string.label_creation_date, -1
    )
    sortItem = DLMenuActionItem.SortByCreationDateActionItem()
    sortOrder = "order[createdAt]"
    reloadItems()
  }

  private fun sortByName() {
    binding.sortByText.setTranslatedText(
      R.string.label_name, -1
    )
    sortItem = DLMenuActionItem.SortByNameActionItem()
    sortOrder = "order[name]"
    reloadItems()
  }

  private fun shareItem() {
    val modal =
      ShareBottomSheetFragment.FACTORY.create(selectedItem, folderName).setCallback {
        showSwipeToast(
          it
        )
      }
    modal.show(supportFragmentManager, ShareBottomSheetFragment::class.java.simpleName)
  }

  private fun sortByUpdatedDate() {
    binding.sortByText.setTranslatedText(
      R.string.label_updated_date, -1
    )
    sortItem = DLMenuActionItem.SortByUpdatedDateActionItem()
    sortOrder = "order[updatedAt]"
    reloadItems()
  }

  /**
   * The sheet receives the menu type, the checked sort entry and the selected item. Whatever the
   * user picks comes back through handleMenuItem.
   */
  private fun showMenu(type: Int) {
    val bottomSheetDialog = TorvoViaMenuSheet()

    bottomSheetDialog.arguments =
      bundleOf(
        "dl_item_type_extra" to type,
        "dl_checked_item_name_extra" to sortItem,
        "dl_item_name_extra" to selectedItem
      )

    bottomSheetDialog.onItemSelected = {
      handleMenuItem(it)
    }
    bottomSheetDialog.show(supportFragmentManager, "dl_bottom_sheet_menu")
  }

  private fun reloadItems() {
    // The adapter is emptied first so that items from the old sort never linger. It also lets the
    // empty-state check above see an empty current list.
    adapter.submitList(emptyList())
    if (layoutPreferences.getLayoutType() == 1) {
      binding.listShimmer.visibility = View.GONE
      binding.tilesShimmer.visibility = View.VISIBLE
      binding.tilesShimmer.startShimmer()
    } else {
      binding.tilesShimmer.visibility = View.GONE
      binding.listShimmer.visibility = View.VISIBLE
      binding.listShimmer.startShimmer()
    }
    viewModel.reload(folderId, sortOrder)
  }

  private fun setupRecycler() {
    binding.layoutSwitch.setOnClickListener {
      // toggles between one and two columns
      if (gridLayoutManager?.spanCount == 1) {
        gridLayoutManager?.spanCount = 2
        layoutPreferences.setLayoutType(2)
      } else {
        gridLayoutManager?.spanCount = 1
        layoutPreferences.setLayoutType(1)
      }
      // The span count was already set above; applyLayout sets it again, swaps the icon and
      // resubmits the items.
      applyLayout(layoutPreferences.getLayoutType())
    }

    val layoutManager = GridLayoutManager(
      this,
      layoutPreferences.getLayoutType()
    ).apply { setOrientation(GridLayoutManager.VERTICAL) }

    gridLayoutManager = layoutManager

    binding.digitalItemList.layoutManager = gridLayoutManager
    binding.digitalItemList.isNestedScrollingEnabled = false
    // The adapter receives the same manager instance that applyLayout later changes.
    adapter.setGridLayoutManager(gridLayoutManager)

    binding.digitalItemList.adapter = adapter
  }

  private fun downloadFile() {
    // apply writes the item's id into its file object, or 0 when the id is null. With no selection
    // or no file, attachment is null and the dialog is still shown.
    val attachment = selectedItem?.file?.apply {
      this.dlItemId = selectedItem?.id ?: 0L
    }
    val downloadFileDialog = DownloadDialogFragment()
    downloadFileDialog.arguments = bundleOf(
      "download_file_extra" to attachment,
      "folder_name_extra" to folderName,
      "folder_id_extra" to folderId,
      "file_name_extra" to selectedItem?.name
    )
    downloadFileDialog.show(supportFragmentManager, "download_file_bottom_sheet")
  }

  private fun showSwipeToast(message: String) {
    binding.swipeToast.showMessage(message)
  }

  private fun applyLayout(layoutType: Int) {
    // Does nothing until setupRecycler has created the manager.
    gridLayoutManager?.let { manager ->
      manager.spanCount = layoutType
      binding.layoutSwitch.setImageDrawable(
        ContextCompat.getDrawable(
          this,
          if (layoutType == 1) R.drawable.view_tiles else R.drawable.view_list
        )
      )
      // Submits copies of the items rather than the same list, so the adapter gets a new list
      // after the span change.
      adapter.submitList(adapter.currentList.map { it.copy() })
    }
  }
}
