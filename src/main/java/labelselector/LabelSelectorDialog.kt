/*
 * Bottom sheet where the user checks existing labels or types a new one, then confirms with Done.
 * Callers configure it through the chained withLabels and withSelectionListener before showing it,
 * and onViewCreated hands the preset labels to LabelSelectorViewModel. That view model's result
 * LiveData then drives the chip list. Chip taps and new-label entries go to the view model, and
 * Done passes the adapter's whole current list, checked or not, to the listener and dismisses.
 */
package labelselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import app.databinding.NewLabelDialogBinding
import app.resources.Layout
import app.resources.StringIds
import app.resources.StyleRes
import app.toolbar.Result
import app.ui2.showToast
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.hideKeyboard
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.ext.showKeyboard
import app.contacts.model.LabelSelection
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class LabelSelectorDialog : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() =
            LabelSelectorDialog().apply {
                arguments = Bundle.EMPTY
            }
    }

    private var selectionListener: ((selectedLabels: List<LabelSelection>) -> Unit)? = null

    /**
     * Read in onViewCreated; null skips updateLabels.
     */
    private var labels: List<LabelSelection>? = null

    private lateinit var binding: NewLabelDialogBinding

    private val translationsManager: TranslationsManager by inject()

    private val viewModel by viewModel<LabelSelectorViewModel>()

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun withLabels(values: List<LabelSelection>) = apply {
        this.labels = values
    }

    fun withSelectionListener(listener: (selectedLabels: List<LabelSelection>) -> Unit) = apply {
        this.selectionListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NORMAL, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(Layout.dialog_label_selector, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding = NewLabelDialogBinding.bind(view)

        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        // Runs on each view creation, so a recreated view passes the same preset list again.
        labels?.let(viewModel::updateLabels)
        // Pans the window instead of resizing it when the keyboard opens for the new-label field.
        dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        observeLabels()

        with(binding) {
            title.text = translationsManager.getTranslatedValue(StringIds.label_labels)
            tvDone.text = translationsManager.getTranslatedValue(StringIds.label_done)
            newLabel.text = translationsManager.getTranslatedValue(StringIds.label_new)
            etEnterNewLabel.hint = translationsManager.getTranslatedValue(StringIds.label_label)
            hint.text = translationsManager.getTranslatedValue(StringIds.label_select_label_hint)
            // Flexbox wraps the chips onto new lines like text instead of one column.
            rvContent.layoutManager = FlexboxLayoutManager(view.context)
            rvContent.adapter = labelSelectorAdapter

            tvDone.setOnClickListenerDebounced {
                // toList hands the listener a snapshot. Nulling the listener afterward means a
                // second tap before dismissal reports nothing.
                selectionListener?.invoke(labelSelectorAdapter.currentList.toList())
                selectionListener = null
                binding.etEnterNewLabel.hideKeyboard()
                dismiss()
            }

            cvNewLabel.setOnClickListener {
                setNewLabelVisible(true)
            }

            // Only IME_ACTION_DONE submits. Returning false lets other actions keep their default
            // handling. A blank entry still reaches addLabel, trimmed to an empty string.
            etEnterNewLabel.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    submitNewLabel(etEnterNewLabel.text.toString())
                    setNewLabelVisible(false)
                    binding.etEnterNewLabel.text?.clear()
                    return@setOnEditorActionListener true
                }
                false
            }
        }
    }

    /**
     * Built on first access in onViewCreated, and the same adapter instance is kept for later view
     * recreations.
     */
    private val labelSelectorAdapter by lazy {
        LabelAdapter(viewModel::setLabelSelected)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun submitNewLabel(value: String) {
        viewModel.addLabel(label = value.trim())
    }

    private fun observeLabels() {
        with(viewModel.result) {
            // Scoped to the view lifecycle, so observers from a destroyed view stop and do not
            // pile up on recreation.
            observe(viewLifecycleOwner) { result ->
                when (result) {
                    is Result.Error -> {
                        context?.showToast(result.message)
                    }
                    is Result.Success -> {
                        // An empty success hides the list but still submits it, so Done then
                        // reports an empty list.
                        applyContentVisibility(result.data.isNotEmpty())
                        labelSelectorAdapter.submitList(result.data)
                    }
                    // Loading changes nothing, and the previously submitted list stays shown.
                    Result.Loading -> Unit
                }
            }
        }
    }

    /**
     * Swaps the new-label button for the text field. The keyboard waits for the next pre-draw so
     * the field is visible and laid out first.
     */
    private fun setNewLabelVisible(isVisible: Boolean) {
        with(binding) {
            cvNewLabel.isVisible = !isVisible
            tilNewLabel.isVisible = isVisible
            if (isVisible) {
                etEnterNewLabel.doOnPreDraw {
                    it.showKeyboard()
                }
            } else {
                etEnterNewLabel.hideKeyboard()
            }
        }
    }

    /**
     * Only rvContent is toggled here; the other views keep their visibility.
     */
    private fun applyContentVisibility(visible: Boolean) {
        binding.rvContent.isVisible = visible
    }
}
