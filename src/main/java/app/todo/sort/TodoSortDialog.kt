package app.todo.sort

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.core.os.bundleOf

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.oppmantodo.model.TodoSortOrder
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.uicomponents.TorveFenRadioButton

import app.databinding.SortOptionsBinding
import app.resources.ColorRes
import app.resources.DimenRes
import app.resources.Layout
import app.resources.StringIds
import app.resources.StyleRes
import app.ui2.resolveColor

import org.koin.android.ext.android.inject

/**
 * A [BottomSheetDialogFragment] for to-do sort options.
 */
class TodoSortDialog : BottomSheetDialogFragment() {

    /** Used to get configuration from ConfigurationsManager to resolve color. */
    private val configurationsManager: ConfigurationsManager by inject()

    /** Used to get translations from TranslationsManager. */
    private val translationsManager: TranslationsManager by inject()

    /** Used to get configuration from ConfigurationsManager. */
    private val configuration: Configuration? by lazy {
        configurationsManager.configuration
    }

    /** Used to get configuration parameters from [configuration]. */
    private val parameters: Parameters?
        get() = configuration?.config?.parameters

    /** Used to store view elements. */
    private lateinit var binding: SortOptionsBinding

    /** Used to store application accent color based on current configuration. */
    private val accentColor: Int by lazy {
        // Lazy, so requireContext() is called only when the color is first used, after the
        // fragment is attached.
        parameters?.colorSecondary.resolveColor(requireContext(), ColorRes.brand_secondary)
    }

    /** Used to store initial sort order when dialog is created. */
    private val initialSortOrder: TodoSortOrder by lazy {
        arguments?.getInt(KEY_SORT_OPTION)
            ?.let { TodoSortOrder.values()[it] } ?: TodoSortOrder.EXPIRING_FIRST
    }

    /** Used to store sort order listener lambda. */
    private var sortListener: ((TodoSortOrder) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created, for it to take effect.
        setStyle(STYLE_NORMAL, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(Layout.dialog_sort_todo_items, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // To access the views using binding.
        binding = SortOptionsBinding.bind(view)

        // Runs after binding is assigned, because populateOptions reads binding.
        populateOptions()

        binding.apply {
            tvTitle.text = translationsManager.getTranslatedValue(StringIds.label_sort)
            tvApplyFilters.apply {
                setTextColor(accentColor)
                text = translationsManager.getTranslatedValue(StringIds.button_apply)
            }
            tvApplyFilters.setOnClickListenerDebounced {
                val checkedSortOption = rgSortOptions.findViewById<View>(
                    rgSortOptions.checkedRadioButtonId
                )

                // With nothing checked, checkedRadioButtonId is -1 and the lookup gives null, so
                // this falls back to EXPIRING_FIRST.
                val sortOrder = checkedSortOption?.tag as? TodoSortOrder ?: TodoSortOrder.EXPIRING_FIRST
                // With no listener set, apply only dismisses.
                sortListener?.invoke(sortOrder)
                dismiss()
            }
        }
    }

    /**
     * Used to add sort options as radio buttons into [rgSortOptions].
     */
    private fun populateOptions() {
        // Clears any existing buttons so that options are not added twice.
        binding.rgSortOptions.removeAllViews()
        TodoSortOrder.values().forEach { sortOrder ->
            binding.rgSortOptions.addView(
                createOptionButton(
                    binding.root.context,
                    sortOrder
                )
            )
        }
    }

    /**
     * Used to create an [TorveFenRadioButton] which contains one of the sort options.
     */
    private fun createOptionButton(context: Context, value: TodoSortOrder): TorveFenRadioButton {
        return TorveFenRadioButton(context).apply {
            setPaddingRelative(
                resources.getDimensionPixelSize(DimenRes.dimen_16),
                resources.getDimensionPixelSize(DimenRes.dimen_14),
                resources.getDimensionPixelSize(DimenRes.dimen_16),
                resources.getDimensionPixelSize(DimenRes.dimen_14)
            )
            layoutParams = RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.MATCH_PARENT,
                RadioGroup.LayoutParams.WRAP_CONTENT
            )
            // Each button needs a unique id so that the RadioGroup can track the checked one for
            // the apply lookup.
            id = View.generateViewId()
            // Enum values are distinct, so exactly one button starts checked.
            isChecked = value == initialSortOrder
            text = getSortLabel(value)
            // The apply click reads the chosen order back from this tag.
            tag = value
        }
    }

    /**
     * Used to get translated label for a sort option.
     */
    private fun getSortLabel(sortOrder: TodoSortOrder): String {
        return translationsManager.getTranslatedValue(
            when (sortOrder) {
                TodoSortOrder.NEWEST_FIRST -> StringIds.label_sort_newest_first
                TodoSortOrder.OLDEST_FIRST -> StringIds.label_sort_oldest_first
                TodoSortOrder.EXPIRING_FIRST -> StringIds.label_sort_expire_first
            }
        )
    }

    /**
     * Used to set the listener of the sort options dialog.
     *
     * @param listener user interaction listener.
     */
    fun setSortListener(listener: (TodoSortOrder) -> Unit): TodoSortDialog {
        this.sortListener = listener
        // Returns this so the call can be chained after newInstance.
        return this
    }

    companion object {
        private const val KEY_SORT_OPTION = "KEY_SORT_OPTION"

        fun newInstance(sortOption: TodoSortOrder): TodoSortDialog {
            return TodoSortDialog().apply {
                // Stores the ordinal, which initialSortOrder maps back through values().
                arguments = bundleOf(KEY_SORT_OPTION to sortOption.ordinal)
            }
        }
    }
}
