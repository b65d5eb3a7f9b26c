/*
 * Shows a bottom sheet where the user ticks filter items, then hands the chosen labels to a
 * listener the caller supplies. The caller builds the sheet with newInstance, then calls
 * setSelectables and setResultListener before showing it. When the view is created, the items go
 * to FilterViewModel, and its FilterEvent LiveData drives the sheet: FiltersFetched fills the
 * list, SelectChanged shows or hides the apply button, and ApplyFilters closes the sheet and
 * reports the labels. Check changes in the list go from the adapter back to the view model.
 */
package filterselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import app.databinding.ContentFilterBinding
import app.resources.ColorRes
import app.resources.DimenRes
import app.resources.DrawableResources
import app.resources.Layout
import app.resources.StringIds
import app.resources.StyleRes
import app.ui.filter.FilterAdapter
import app.ui2.createDividerDecoration
import app.ui2.resolveColor
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import filters.state.FilterEvent
import filters.state.FilterItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FilterSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The title goes into the arguments bundle, which the framework keeps across recreation;
         * the selectables and the listener live only in fields.
         */
        fun newInstance(title: String) = FilterSheet().apply {
            arguments = bundleOf("KEY_TITLE" to title)
        }
    }

    private val configurationsManager: ConfigurationsManager by inject()

    private val translationsManager: TranslationsManager by inject()

    private val viewModel: FilterViewModel by viewModel()

    private var selectables: List<FilterItem>? = null
    private var resultListener: ((List<String>) -> Unit)? = null

    private lateinit var binding: ContentFilterBinding
    private val configuration by lazy { configurationsManager.configuration }
    /**
     * Built on first use in setupRecycler; each check change in a row is forwarded through
     * onFilterCheckChanged to the view model.
     */
    private val adapter by lazy {
        FilterAdapter(configuration) { select, isSelected ->
            onFilterCheckChanged(
                select,
                isSelected
            )
        }
    }
    /**
     * Lazy because requireContext throws until the fragment is attached; a null anywhere in the
     * configuration chain still reaches resolveColor as a null receiver, together with
     * ColorRes.brand_secondary.
     */
    private val brandSecondaryColor by lazy {
        configuration
            ?.config
            ?.parameters
            ?.colorSecondary
            .resolveColor(requireContext(), ColorRes.brand_secondary)
    }
    private val title by lazy { arguments?.getString("KEY_TITLE").orEmpty() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(Layout.dialog_filter_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing before binding is assigned still works for the SelectChanged branch, because a
        // view-lifecycle observer only receives values once the view is started, after this method
        // returns.
        observeState()
        // Items are handed over only if setSelectables ran before the view was created.
        selectables?.let(viewModel::setSelectables)
        binding = ContentFilterBinding.bind(view)
        binding.title.text = title
        setupRecycler()
        binding.tvApplyFilters.setTextColor(brandSecondaryColor)
        binding.tvSeeAll.setTextColor(brandSecondaryColor)
        binding.tvApplyFilters.text =
            translationsManager.getTranslatedValue(StringIds.button_apply_filters)
        binding.tvSeeAll.text =
            translationsManager.getTranslatedValue(StringIds.button_see_all)
        binding.tvSeeAll.setOnClickListenerDebounced {
            // See all closes the sheet and reports an empty list without reading the current
            // ticks.
            finishWithSelection(emptyList())
        }
        binding.tvApplyFilters.setOnClickListenerDebounced {
            // Apply does not finish here; the view model posts ApplyFilters, which observeState
            // routes to finishWithSelection.
            viewModel.emitSelectedValues()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setSelectables(values: List<FilterItem>) = apply {
        selectables = values
    }

    fun setResultListener(listener: (List<String>) -> Unit) = apply {
        resultListener = listener
    }

    private fun observeState() {
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is FilterEvent.ApplyFilters -> finishWithSelection(state.filters)
                is FilterEvent.FiltersFetched -> adapter.submitList(state.filters)
                is FilterEvent.SelectChanged -> binding.tvApplyFilters.visibility =
                    if (state.hasChanges) View.VISIBLE else View.GONE
            }
        }
    }

    private fun onFilterCheckChanged(filter: FilterItem, isSelected: Boolean) {
        viewModel.toggleSelectable(filter, isSelected)
    }

    private fun finishWithSelection(values: List<String>) {
        // Clearing the listener after its first call means a later ApplyFilters, such as one
        // replayed to a new observer, reports nothing.
        dismiss()
        resultListener?.invoke(values)
        resultListener = null
    }

    private fun setupRecycler() {
        binding.content.adapter = adapter
        // toInt drops the fraction of the dimension before the decoration is built; if the
        // drawable is null, no divider is added.
        val dividerSize = resources.getDimension(DimenRes.opp_man_selectable_divider_offset)
        val divider = ContextCompat.getDrawable(requireContext(), DrawableResources.divider_gray)
            ?.createDividerDecoration(dividerSize.toInt())
        divider?.let(binding.content::addItemDecoration)
    }
}
