/*
 * Shows one folder level of sales scripts and renders each SalesScriptsState into the list,
 * shimmer, empty text and Next button. A fragment-scoped SalesScriptsViewModel loads the level
 * from the navigation arguments. Row events come back through handleScriptEvent: a folder click
 * opens a new level of this same picker, a script click selects that script, and Dismiss asks for
 * another page. Next pushes the selected script into the activity-scoped picker view model, which
 * all levels share. The binding is set in onViewCreated, and the state and event handlers use it,
 * so they must only run after that.
 */
package com.evrinex.torvefen.presentation.salescriptpicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.SalesScriptsRootBinding
import app.galvozo.SalesScriptsViewModel
import app.ixtenia.ui.SimpleViewModel
import app.resources.StringIds
import app.ui2.setShimmerActive
import app.ui2.showToast
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.yanbal.android.maya.pe.R
import galvozo.SalesScriptClick
import galvozo.SalesScriptsState
import galvozo.ui.SalesScriptsAdapter

/**
 * One folder level of the script picker shown in SalesScriptBottomSheet. The picked script is
 * handed to the activity-scoped SimpleViewModel, which the sheet observes.
 */
class SalesScriptPickerInnerFragment : Fragment() {

    private lateinit var binding: SalesScriptsRootBinding

    /**
     * Scoped to the activity through ActivityProvider, so every nested level writes its pick into
     * this one shared instance.
     */
    private val pickerViewModel by lazy {
        PickerViewModelProvider(this, null, ActivityProvider(this), null, null).invoke() as SimpleViewModel
    }
    /**
     * Scoped to this fragment, so each folder level keeps its own list, search text and selection.
     */
    private val viewModel by lazy {
        PickerListViewModelProvider(this, null, FragmentProvider(this), null, null).invoke() as SalesScriptsViewModel
    }
    private val configurationsManager by lazy { ConfigurationsManagerProvider(this, null, null).invoke() as ConfigurationsManager }
    private val translationsManager by lazy { TranslationsManagerProvider(this, null, null).invoke() as TranslationsManager }

    private val adapter by lazy {
        // Receives null parameters while no configuration has been loaded.
        SalesScriptsAdapter(configurationsManager.configuration?.config?.parameters, HandleScriptEventRef(this))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sales_scripts_root, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SalesScriptsRootBinding.bind(view)
        binding.scripts.adapter = adapter
        binding.noItems.text = translationsManager.getTranslatedValue(R.string.folder_details_empty_title)
        binding.search.setHint(translationsManager.getTranslatedValue(StringIds.label_search))
        binding.search.setOnTextChanged { viewModel.performSearch(it) }
        binding.nextButton.text = translationsManager.getTranslatedValue(StringIds.button_next)
        // Stays hidden until a Success state reports a picked script.
        binding.nextButton.isVisible = false
        binding.nextButton.setOnClickListenerDebounced {
            // Nothing is handed on while no script is selected.
            viewModel.selectedScript?.let(pickerViewModel::updateScript)
        }
        viewModel.state.observe(viewLifecycleOwner, HandleScriptStateRef(this))
        // The view model outlives the view: a level shown again after Back keeps the scripts it loaded.
        if (viewModel.state.value == null) viewModel.loadScripts(arguments)
    }

    fun handleScriptState(state: SalesScriptsState) {
        binding.loading.root.setShimmerActive(state is SalesScriptsState.Loading)
        // Idle shows the empty view. A Success state overrides this below with the emptiness of
        // its list, and Error and Loading hide it.
        binding.folderEmpty.isVisible = state is SalesScriptsState.Idle
        when (state) {
            is SalesScriptsState.Success -> {
                binding.nextButton.isVisible = state.hasPickedScript
                binding.folderEmpty.isVisible = state.scripts.isEmpty()
                // The scroll runs in the commit callback, so it happens after the new list is
                // applied and not against the old one.
                adapter.submitList(state.scripts) {
                    if (state.scrollToTop) binding.scripts.scrollToPosition(0)
                }
            }
            is SalesScriptsState.Error -> {
                context?.showToast(state.message)
                // An Error may carry the last known scripts. When it carries none, the list keeps
                // what it already shows.
                state.scripts?.let(adapter::submitList)
            }
            SalesScriptsState.Idle -> adapter.submitList(emptyList())
            SalesScriptsState.Loading -> Unit
        }
    }

    fun handleScriptEvent(event: SalesScriptClick) {
        // A folder click opens this same picker destination with the folder's id and name as
        // arguments, and the new level's view model loads from them.
        when (event) {
            is SalesScriptClick.FolderClick -> findNavController().navigate(
                R.id.salesScriptRootFragment,
                bundleOf("KEY_SCRIPT_PARENT_ID" to event.folderId, "KEY_SCRIPT_PARENT_NAME" to event.folderName)
            )
            is SalesScriptClick.ScriptClick -> viewModel.selectScript(event.script)
            // Dismiss asks the view model for the next page.
            SalesScriptClick.Dismiss -> viewModel.loadMore()
        }
    }
}
