/*
 * Shows one folder level of the digital library and renders each DLFilePickState into the list,
 * shimmer, empty text and Next button. A fragment-scoped DLFilePickViewModel loads the level from
 * the navigation arguments. Row events come back through handleDLItemEvent: a folder click opens a
 * new level of this same picker, a check click toggles that item's selection, and Refresh asks for
 * another page. Next hands the selected item's data to the activity-scoped view model that all
 * levels share. The binding is set in onViewCreated, and the state and event handlers use it, so
 * they must only run after that.
 */
package com.evrinex.torvefen.presentation.zaldenix.inner

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.content.DownloadCoverRenderer
import app.databinding.PickDlFileBinding
import app.resources.StringIds
import app.torvovia.list.TorvoViaAdapter
import app.ui2.setShimmerActive
import app.ui2.showToast
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import zaldenix.model.DLFileEvent
import com.yanbal.android.maya.pe.R
import torvovia.EmptyViewModel
import zaldenix.DLFilePickViewModel
import zaldenix.model.DLFilePickState

/**
 * One level of the digital library picker shown in TorvoViaBottomSheet. The picked file is handed
 * to the activity-scoped EmptyViewModel, which the sheet observes.
 */
class DLFilePickInnerFragment : Fragment() {

    private lateinit var binding: PickDlFileBinding

    private val pickedItemViewModel by lazy {
        // Scoped to the activity through ActivityProvider, so every nested level hands its pick to
        // this same instance.
        DLFileViewModelProvider(this, null, ActivityProvider(this), null, null).invoke() as EmptyViewModel
    }
    private val viewModel by lazy {
        // Scoped to this fragment, so each folder level keeps its own items, search text and
        // selection.
        DLFileListViewModelProvider(this, null, FragmentProvider(this), null, null).invoke() as DLFilePickViewModel
    }
    private val configurationsManager by lazy { ConfigurationsManagerProvider(this, null, null).invoke() as ConfigurationsManager }
    private val translationsManager by lazy { TranslationsManagerProvider(this, null, null).invoke() as TranslationsManager }
    private val coverRenderer by lazy { ServiceProvider(this, null, null).invoke() as DownloadCoverRenderer }

    private val adapter by lazy {
        // The adapter draws covers through coverRenderer. It receives null parameters while no
        // configuration has been loaded.
        TorvoViaAdapter(coverRenderer, configurationsManager.configuration?.config?.parameters, ItemEventHandler(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_pick_dl_file, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PickDlFileBinding.bind(view)
        binding.files.adapter = adapter
        binding.noItems.text = translationsManager.getTranslatedValue(R.string.folder_details_empty_title)
        binding.search.setHint(translationsManager.getTranslatedValue(StringIds.label_search))
        binding.search.setOnTextChanged { viewModel.performSearch(it) }
        binding.nextButton.text = translationsManager.getTranslatedValue(StringIds.button_next)
        binding.nextButton.isVisible = false
        binding.nextButton.setOnClickListenerDebounced {
            // Nothing is handed on when no item is selected or the selected item has no data.
            viewModel.selectedItem?.data?.let(pickedItemViewModel::setItem)
        }
        viewModel.state.observe(viewLifecycleOwner, StateHandler(this))
        // The view model and the adapter outlive the view: a level shown again after Back keeps the items it loaded.
        if (viewModel.state.value == null) viewModel.loadDLFiles(arguments)
    }

    fun handleDLState(state: DLFilePickState) {
        binding.loading.root.setShimmerActive(state is DLFilePickState.LOADING)
        // EMPTY shows the empty view. A LOADED state overrides this below with the emptiness of
        // its data, and ERROR and LOADING hide it.
        binding.folderEmpty.isVisible = state is DLFilePickState.EMPTY
        when (state) {
            is DLFilePickState.LOADED -> {
                binding.nextButton.isVisible = state.isMoreItemAvailable
                binding.folderEmpty.isVisible = state.data.isEmpty()
                adapter.submitList(state.data) {
                    // Only search results jump to the top. A plain load keeps the current scroll
                    // position.
                    if (state.isSearch) binding.files.scrollToPosition(0)
                }
            }
            is DLFilePickState.ERROR -> {
                context?.showToast(state.message)
                // An ERROR may carry the last known items. When it carries none, the list keeps
                // what it already shows.
                state.data?.let(adapter::submitList)
            }
            DLFilePickState.EMPTY -> adapter.submitList(emptyList())
            DLFilePickState.LOADING -> Unit
        }
    }

    fun handleDLItemEvent(event: DLFileEvent) {
        // A folder click opens this same destination, passing the folder id as a string together
        // with the title, and the new level's view model loads from them.
        when (event) {
            is DLFileEvent.FolderClick -> findNavController().navigate(
                R.id.dlRootFragment,
                bundleOf("KEY_DL_PARENT_ID" to event.folderId.toString(), "KEY_DL_ITEM_NAME" to event.title)
            )
            is DLFileEvent.CheckClick -> viewModel.toggleSelection(event.item)
            // Refresh asks the view model for the next page.
            DLFileEvent.Refresh -> viewModel.loadMore()
        }
    }
}
