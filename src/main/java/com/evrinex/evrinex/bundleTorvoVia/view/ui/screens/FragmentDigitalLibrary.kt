/*
 * Shows the items of one library folder as a one-column list or a two-column grid, loads them
 * through DLViewModel, and sends each item's menu actions to sort, share, download or creation
 * screens. onCreateView builds the binding once and asks the view model for tags. When the
 * tags-loaded event fires, an observer set up in onViewCreated reloads items for currentFolderId
 * with sortOrder, and each items emission hides the shimmer and feeds LibraryAdapter. The layout
 * type stored in LayoutPreferences (1 for list, otherwise grid) sets the span count, the toggle
 * icon and which shimmer container is used. selectedItem and checkedMenuItem are set before a
 * bottom sheet opens and are read when its choice comes back.
 */
package com.evrinex.evrinex.bundleTorvoVia.view.ui.screens

import app.torvovia.adapters.LibraryAdapter
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.sentscriptconfirmator.SentScriptConfirmer
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.evrinex.evrinex.core.common.view.ui.BaseFragment
import com.evrinex.evrinex.core.common.view.ui.setShimmerVisible
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.yanbal.android.maya.pe.R
import databinding.LayoutFragmentDigitalLibraryBinding
import download.dialog.TorvoViaMenuSheet
import download.dialog.DownloadDialogFragment
import app.torvovia.view.CoverImageLoader
import app.torvovia.view.TorvoViaNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import permission.Permission
import share.dialog.ShareBottomSheetFragment
import app.ui.LayoutPreferences
import app.ui.observeEventFragment
import app.ui.observeLiveDataFragment
import app.ui.setOnClick
import torvovia.viewmodel.DLViewModel

class FragmentDigitalLibrary : BaseFragment(R.layout.layout_fragment_digital_library) {
    private val viewModel: DLViewModel by viewModel()
    private val layoutPreferences: LayoutPreferences by inject()

    private var gridLayoutManager: GridLayoutManager? = null
    /**
     * This is the string "null", not a Kotlin null. It goes unchanged to the navigator, to paging,
     * to reloads and to the download dialog, since nothing here reassigns it.
     */
    private var currentFolderId: String = "null"
    /**
     * Passed to the menu sheet so it can mark the current sort; it starts as sort by name to match
     * sortOrder and the label set in onCreateView.
     */
    private var checkedMenuItem: DLMenuActionItem = DLMenuActionItem.SortByNameActionItem()
    private var primaryTextColor: Int = 0
    /**
     * Set by the adapter's menu click before the sheet opens, so share and download act on the
     * last item whose menu was opened.
     */
    private var selectedItem: TorvoViaItem? = null


    /**
     * Query key sent on every reload and page load; the three sort methods switch it between name,
     * createdAt and updatedAt.
     */
    private var sortOrder: String = "order[name]"

    override val backButtonVisible: Boolean
        get() = true

    private val screenTitle: String = "root"
    private lateinit var binding: LayoutFragmentDigitalLibraryBinding

    /**
     * Built on first use, so it captures currentFolderId and screenTitle at that moment;
     * requireContext needs the fragment to be attached by then.
     */
    private val navigator: TorvoViaNavigator by lazy {
        TorvoViaNavigator(requireContext(), currentFolderId, screenTitle)
    }

    override val translationsManager: TranslationsManager by inject()

    private val coverImageLoader: CoverImageLoader by inject()

    /**
     * Created on first access in setupGrid. onLoadMore reuses the current folder and sortOrder, so
     * a sort change also applies to later pages.
     */
    private val libraryAdapter: LibraryAdapter by lazy {
        LibraryAdapter(
            resources = coverImageLoader,
            onDigitalItemClicked = { dlItem, destination ->
                navigator.openDestination(dlItem, destination)
            },
            onMenuClick = { item, itemType ->
                selectedItem = item
                showBottomMenu(itemType)
            },
            onLoadMore = {
                viewModel.loadNextPage(
                    parentId = currentFolderId,
                    order = sortOrder
                )
            }
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Read here so the colour is ready before onCreateView tints the title.
        primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding survives view recreation: only the first call inflates, wires listeners and
        // loads tags, and later calls return the same root.
        if (!::binding.isInitialized) {
            SentScriptConfirmer.createForFragment(this)
            binding = LayoutFragmentDigitalLibraryBinding.inflate(inflater, container, false)
            setupGrid()
            binding.swipeToast.setIcon(R.drawable.ic_copy_24dp)
            // Layout type 1 shows the tiles icon and any other value shows the list icon, the same
            // rule updateLayoutSpan uses.
            if (layoutPreferences.getLayoutType() == 1) {
                binding.viewTypeButton.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.view_tiles))
            } else {
                binding.viewTypeButton.setImageDrawable(ContextCompat.getDrawable(hostActivity, R.drawable.view_list))
            }
            // The shimmer stays until the first items or error emission hides it.
            showShimmer(true)
            binding.toolbar.setBackgroundColor(Color.WHITE)
            binding.titleText.setTextColor(primaryTextColor)
            binding.titleText.setTranslatedText(R.string.title_navigation_digital_library, -1)
            binding.sortByText.setTranslatedText(R.string.label_name, -1)
            binding.emptyTitle.setTranslatedText(R.string.folder_details_empty_title, -1)
            // 4 opens the sort options menu
            binding.sortByText.setOnClick {
                showBottomMenu(4)
            }
            binding.searchButton.setOnClickListener {
                startActivity(Intent(hostActivity, GlobalSearchScreen::class.java))
            }
            // Items are requested only after tagsLoadedEvent fires, so this call starts the whole
            // loading chain.
            viewModel.loadTags()
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The stored layout may have changed on another screen while this one was paused.
        val currentLayoutType = layoutPreferences.getLayoutType()
        val currentSpanCount = gridLayoutManager?.spanCount

        // A null manager means setupGrid never ran, so nothing is applied; with stored type 2 and
        // span 1, the grid switches to 2 columns.
        if (currentSpanCount != null && currentSpanCount != layoutPreferences.getLayoutType()) {
            updateLayoutSpan(currentLayoutType)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passes binding.root, which is the same view that onCreateView returned.
        super.onViewCreated(binding.root, savedInstanceState)

        observeEventFragment(viewModel.tagsLoadedEvent, this) {
            viewModel.reload(currentFolderId, sortOrder)
        }

        observeLiveDataFragment(viewModel.itemsLiveData, this) { items ->
            showShimmer(false)
            // currentList is read before submitList replaces it, so the empty state appears only
            // when the new list and the shown list are both empty, as after reloadItems clears the
            // adapter.
            binding.emptyRoot.isVisible = items.isEmpty() && libraryAdapter.currentList.isEmpty()
            binding.digitalItemList.isVisible = items.isNotEmpty()
            libraryAdapter.submitList(items)
        }

        observeLiveDataFragment(viewModel.errorLiveData, this) { errorMessage ->
            showShimmer(false)
            Toast.makeText(hostActivity, errorMessage, Toast.LENGTH_LONG).show()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sets the span count and the toggle icon, then resubmits copies of every item so the adapter
     * receives a new list after the span change.
     */
    private fun updateLayoutSpan(spanCount: Int) {
        gridLayoutManager?.apply {
            this.spanCount = spanCount
            binding.viewTypeButton.setImageDrawable(
                ContextCompat.getDrawable(
                    hostActivity,
                    if (spanCount == 1) R.drawable.view_tiles else R.drawable.view_list
                )
            )
            val newList = libraryAdapter.currentList.map { it.copy() }
            libraryAdapter.submitList(newList)
        }
    }

    /**
     * Called from the sheet's onItemSelected; both create actions open the same screen.
     */
    private fun handleMenuAction(item: DLMenuActionItem) {
        when (item) {
            is DLMenuActionItem.CreateBrasaVikActionItem, is DLMenuActionItem.CreateFolderActionItem -> openCreateBrasavik()
            // The library offers no upload of its own.
            is DLMenuActionItem.CreateFileActionItem -> Unit
            is DLMenuActionItem.DownloadActionItem -> download()
            is DLMenuActionItem.ShareActionItem -> share()
            is DLMenuActionItem.SortByCreationDateActionItem -> sortByCreationDate()
            is DLMenuActionItem.SortByNameActionItem -> sortByName()
            is DLMenuActionItem.SortByUpdatedDateActionItem -> sortByUpdatedDate()
        }
    }

    private fun openCreateBrasavik() {
        startActivity(Intent(hostActivity, CreateBrasavikScreen::class.java))
    }

    /**
     * Each sort method updates the label, the checked item and the order key, then clears and
     * reloads the list.
     */
    private fun sortByCreationDate() {
        binding.sortByText.setTranslatedText(R.string.label_creation_date, -1)
        checkedMenuItem = DLMenuActionItem.SortByCreationDateActionItem()
        sortOrder = "order[createdAt]"
        reloadItems()
    }

    private fun download() {
        // Below Android 10 (Q) the write-storage permission is requested first, and a refusal
        // starts no download.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionHelper.request(Permission.WriteStoragePermission).onResult {
                if (it) downloadFile()
            }
        } else {
            downloadFile()
        }
    }

    private fun sortByName() {
        binding.sortByText.setTranslatedText(R.string.label_name, -1)
        checkedMenuItem = DLMenuActionItem.SortByNameActionItem()
        sortOrder = "order[name]"
        reloadItems()
    }

    private fun share() {
        // selectedItem may be null here; any message the sheet reports back is shown in the swipe
        // toast.
        ShareBottomSheetFragment.FACTORY.create(selectedItem, screenTitle)
            .setCallback { message -> showSwipeToast(message) }
            .show(
                childFragmentManager,
                ShareBottomSheetFragment::class.java.simpleName
            )
    }

    private fun sortByUpdatedDate() {
        binding.sortByText.setTranslatedText(R.string.label_updated_date, -1)
        checkedMenuItem = DLMenuActionItem.SortByUpdatedDateActionItem()
        sortOrder = "order[updatedAt]"
        reloadItems()
    }

    /**
     * itemType comes from the adapter, or is 4 for the sort menu; the sheet gets the current sort
     * and the selected item as arguments.
     */
    private fun showBottomMenu(itemType: Int) {
        val dialog = TorvoViaMenuSheet().apply {
            arguments = bundleOf(
                "dl_item_type_extra" to itemType,
                "dl_checked_item_name_extra" to checkedMenuItem,
                "dl_item_name_extra" to selectedItem,
            )
            onItemSelected = { handleMenuAction(it) }
        }
        // Shown on the activity's fragment manager, whereas share uses childFragmentManager.
        dialog.show(hostActivity.supportFragmentManager, "dl_bottom_sheet_menu")

    }

    private fun reloadItems() {
        // Clearing first lets the items observer show the empty state if the reload returns
        // nothing.
        libraryAdapter.submitList(emptyList())
        showShimmer(true)
        viewModel.reload(currentFolderId, sortOrder)
    }

    private fun setupGrid() {
        if (hostActivity != null) {
            binding.viewTypeButton.setOnClickListener { toggleLayout() }
            // The span count starts as the stored layout type, so type 1 gives a list and type 2
            // gives two columns.
            gridLayoutManager = GridLayoutManager(
                hostActivity, layoutPreferences.getLayoutType()
            ).apply {
                orientation = RecyclerView.VERTICAL
            }
            binding.digitalItemList.apply {
                layoutManager = gridLayoutManager
                isNestedScrollingEnabled = false
            }
            // The adapter gets the same manager the RecyclerView uses.
            libraryAdapter.setGridLayoutManager(gridLayoutManager)
            binding.digitalItemList.adapter = libraryAdapter
        }
    }

    private fun toggleLayout() {
        // A span of 1 becomes 2; any other span, or a null manager, becomes 1. For example, span 1
        // stores 2, and updateLayoutSpan(2) then shows the list icon.
        if (gridLayoutManager != null && gridLayoutManager!!.spanCount == 1) {
            gridLayoutManager?.spanCount = 2
            layoutPreferences.setLayoutType(2)
        } else {
            gridLayoutManager?.spanCount = 1
            layoutPreferences.setLayoutType(1)
        }
        updateLayoutSpan(layoutPreferences.getLayoutType())
    }

    private fun downloadFile() {
        // Writes the item's id (0 when it is null) onto the item's own file object; if the item or
        // its file is null, the dialog receives null.
        val downloadFile = selectedItem?.file?.apply {
            this.dlItemId = selectedItem?.id ?: 0L
        }

        val dialog = DownloadDialogFragment().apply {
            arguments = bundleOf(
                "download_file_extra" to downloadFile,
                "folder_id_extra" to currentFolderId,
                "folder_name_extra" to screenTitle,
                "file_name_extra" to selectedItem?.name
            )
        }
        dialog.show(hostActivity.supportFragmentManager, "download_file_bottom_sheet")
    }

    private fun showShimmer(status: Boolean) {
        // Type 1 uses the list shimmer and other values use the grid shimmer, chosen by the stored
        // type at the moment of the call.
        if (layoutPreferences.getLayoutType() == 1)
            binding.shimmerViewContainer.setShimmerVisible(status)
        else
            binding.shimmerViewContainerGrid.setShimmerVisible(status)
    }

    private fun showSwipeToast(message: String) {
        // The toast uses the copy icon set in onCreateView.
        binding.swipeToast.showMessage(message)
    }
}
