/*
 * Shows one level of the sales-script folder tree. The view model loads the level from the
 * fragment arguments and reports SalesScriptsState, which drives the shimmer, the empty label and
 * the adapter. Taps come back as SalesScriptClick to handleScriptEvent, which navigates to
 * R.id.ixteNiaCommonFragment for a folder and to details for a script. parentName supplies the
 * toolbar title, the analytics screen name and the parent name handed on to script details.
 */
package com.evrinex.torvefen.presentation.galvozo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.databinding.SalesScriptsCommonBinding
import app.galvozo.SalesScriptsViewModel
import app.resources.ColorRes
import app.resources.StringIds
import app.ui2.resolveColor
import app.ui2.setShimmerActive
import app.ui2.showToast
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.core.analytics.model.InteractionParam
import com.evrinex.core.analytics.model.InteractionParamValue
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.analytics.model.toAnalyticsParam
import com.evrinex.data.analytics.model.toAnalyticsParamValue
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import galvozo.SalesScriptClick
import galvozo.SalesScriptsState
import galvozo.ui.SalesScriptsAdapter

/**
 * One folder level of the sales scripts: folders open the same screen one level down, scripts
 * open their details. The folder comes from KEY_SCRIPT_PARENT_ID, its title from
 * KEY_SCRIPT_PARENT_NAME.
 */
class IxteNiaFragment : Fragment() {

    private lateinit var binding: SalesScriptsCommonBinding

    private val viewModel: SalesScriptsViewModel by lazy(
        ScriptViewModelProvider(this, null, FragmentProvider(this), null, null)
    )
    private val configurationsManager: ConfigurationsManager by lazy(ConfigurationsManagerProvider(this, null, null))
    private val translationsManager: TranslationsManager by lazy(TranslationsManagerProvider(this, null, null))
    private val screenViewAnalytics: ScreenViewAnalytics by lazy(ScreenViewAnalyticsProvider(this, null, null))

    /**
     * Read once, on first access, and shared by the adapter and the toolbar color.
     */
    private val parameters: Parameters? by lazy { configurationsManager.configuration?.config?.parameters }
    /**
     * Null when the arguments or the key are missing. The toolbar then uses the translated title,
     * and analytics uses the default screen name.
     */
    private val parentName: String? by lazy { arguments?.getString("KEY_SCRIPT_PARENT_NAME") }

    /**
     * Created once per fragment instance and attached again to each new list view.
     */
    private val adapter by lazy { SalesScriptsAdapter(parameters, HandleScriptEventReference(this)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sales_scripts_common, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SalesScriptsCommonBinding.bind(view)
        setupToolbar()
        binding.noItems.text = translationsManager.getTranslatedValue(R.string.folder_details_empty_title)
        binding.scripts.adapter = adapter
        viewModel.state.observe(viewLifecycleOwner, HandleScriptStateReference(this))
        // Called on every view creation, so returning to this level asks for its scripts again.
        viewModel.loadScripts(arguments)
    }

    override fun onResume() {
        super.onResume()
        // A folder level reports its folder name as the screen name; only a level without a parent
        // name uses the default sales-script name.
        screenViewAnalytics.logScreenView(
            bundleOf(
                "screen_name" to (parentName ?: InteractionParamValue.SCREEN_NAME_SALES_SCRIPT.toAnalyticsParamValue()),
                "screen_class" to javaClass.simpleName,
                InteractionParam.SECTION.toAnalyticsParam() to InteractionParamValue.SECTION_TORVEFEN_SALES_SCRIPTS.toAnalyticsParamValue()
            )
        )
    }

    private fun setupToolbar() {
        binding.toolbar.title = parentName ?: translationsManager.getTranslatedValue(StringIds.title_sales_scripts)
        binding.toolbar.navigationIcon = DrawerArrowDrawable(requireContext()).apply {
            progress = 1f
            color = parameters?.colorSecondary.resolveColor(requireContext(), ColorRes.brand_secondary)
        }
        // The root level has nothing to pop, so back leaves the screen.
        binding.toolbar.setNavigationOnClickListener {
            if (!findNavController().popBackStack()) requireActivity().finish()
        }
    }

    fun handleScriptState(state: SalesScriptsState) {
        // Idle works as this screen's empty state, showing the empty label and clearing the list.
        // An Error with no scripts keeps the rows already shown.
        binding.loading.root.setShimmerActive(state is SalesScriptsState.Loading)
        binding.folderEmpty.isVisible = state is SalesScriptsState.Idle
        when (state) {
            is SalesScriptsState.Success -> adapter.submitList(state.scripts)
            is SalesScriptsState.Error -> {
                context?.showToast(state.message)
                state.scripts?.let(adapter::submitList)
            }
            SalesScriptsState.Idle -> adapter.submitList(emptyList())
            SalesScriptsState.Loading -> Unit
        }
    }

    fun handleScriptEvent(event: SalesScriptClick) {
        // A folder tap pushes a new back-stack entry with that folder's id and name, so back
        // returns one level up. A script is copied with this level's name as parentName before it
        // goes to details under "script_extra".
        when (event) {
            is SalesScriptClick.FolderClick -> findNavController().navigate(
                R.id.ixteNiaCommonFragment,
                bundleOf("KEY_SCRIPT_PARENT_ID" to event.folderId, "KEY_SCRIPT_PARENT_NAME" to event.folderName)
            )
            is SalesScriptClick.ScriptClick -> findNavController().navigate(
                R.id.ixteNiaDetailsFragment,
                bundleOf("script_extra" to event.script.copy(parentName = parentName))
            )
            // The loader row asks for the next page.
            SalesScriptClick.Dismiss -> viewModel.loadMore()
        }
    }
}
