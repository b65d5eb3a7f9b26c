/*
 * Shows a bottom sheet with a list of menu actions for a library item. The view model restores its
 * state from the fragment arguments and publishes an item type and a list of menu items. Those
 * values drive the title text and the list adapter. Choosing an action passes it to the host's
 * onItemSelected callback and then closes the sheet. The cancel label's colour comes from the
 * remote configuration, with a brand colour as the default.
 */
package download.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.torvovia.adapters.MenuActionAdapter
import app.ui.binding.BottomSheetMenuBinding
import app.ui.observeLiveDataFragment
import app.ui.parseColorOrDefault
import app.ui.setClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.yanbal.android.maya.pe.R
import dl.viewmodel.TorvoViaMenuViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent

class TorvoViaMenuSheet : BottomSheetDialogFragment(), KoinComponent {

    private lateinit var binding: BottomSheetMenuBinding

    /**
     * Set by the host before the user picks an action; while it is null, a selection only
     * dismisses the sheet.
     */
    var onItemSelected: ((DLMenuActionItem) -> Unit)? = null

    private val configManager by inject<ConfigurationsManager>()

    private val viewModel: TorvoViaMenuViewModel by viewModel()

    /**
     * Read once on first use; it is null if the configuration, its config or its parameters is
     * missing.
     */
    private val parameters: Parameters? by lazy {
        configManager.getConfiguration()?.config?.parameters
    }

    /**
     * Because it calls requireContext, the first read must happen while the fragment is attached,
     * as it does in setupViews during onCreateView.
     */
    private val secondaryColor: Int by lazy {
        parameters?.colorSecondary.parseColorOrDefault(requireContext(), R.color.brand_secondary)
    }

    private val adapter by lazy {
        // The callback runs before dismiss, so the host gets the item while the sheet still
        // exists.
        MenuActionAdapter { item ->
            onItemSelected?.invoke(item)
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the transparent theme to apply.
        setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigned before setupViews and observeViewModel because both use binding.
        binding = BottomSheetMenuBinding.inflate(inflater, container, false)
        setupViews()
        observeViewModel()

        viewModel.restoreState(arguments)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as? BottomSheetDialog)?.behavior?.setState(BottomSheetBehavior.STATE_EXPANDED)
    }

    private fun setupViews() {
        with(binding) {
            titleCancelText.apply {
                setTranslatedText(R.string.button_cancel, -1)
                setTextColor(secondaryColor)
            }
            cardCancel.setClickListener { dismiss() }

            menuActionList.adapter = adapter
        }

    }

    /**
     * For example, type 3 shows the new-item label, 4 the sort-order label, and any other value
     * such as 1 shows the library item's name; a null item sets the text to null, which leaves the
     * title empty.
     */
    private fun updateTitle(itemType: Int) {
        with(binding) {
            when (itemType) {
                3 -> {
                    itemNameText.setTranslatedText(R.string.label_new_item_creation, -1)
                }

                4 -> {
                    itemNameText.setTranslatedText(R.string.label_sort_order, -1)
                }

                else -> {
                    itemNameText.text = viewModel.getLibraryItem()?.name
                }
            }
        }
    }

    private fun observeViewModel() {
        viewModel.getItemType().observeLiveDataFragment(this) { type -> updateTitle(type) }
        viewModel.getMenuItems().observeLiveDataFragment(this) {
            adapter.submitList(it)
        }
    }
}
