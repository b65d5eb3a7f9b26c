package statusfilter

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FragmentStatusFilterBinding
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.task.model.StatusItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject
import ui.statusselector.StatusSelectorAdapter
import app.ui.DrawableColorUtils
import app.ui.ViewUtils

/**
 * Bottom-sheet dialog that lets the user filter by status.
 * Statuses are shown in a RecyclerView with a FlexboxLayoutManager and only one
 * can be selected at a time. The host supplies the list of [StatusItem] in the
 * arguments and receives the result via [setOnApplyListener].
 */
class StatusSelectorDialog : BottomSheetDialogFragment() {


    private lateinit var binding: FragmentStatusFilterBinding
    private val configurationsManager: ConfigurationsManager by inject()

    private val parameters by lazy {
        configurationsManager.configuration?.config?.parameters
    }
    private val adapter by lazy {
        StatusSelectorAdapter(parameters) { onStatusClicked(it) }
    }

    /**
     * Needs a context, so first use must come after attach. It falls back to brand_secondary when
     * parameters are null.
     */
    private val accentColor by lazy {
        ViewUtils.parseColorOrDefault(
            parameters?.colorSecondary,
            requireContext(),
            R.color.brand_secondary
        )
    }

    /**
     * Argument key "statuses_filter_extra"; API 33+ uses the typed overload. Missing arguments
     * give an empty list. The list is new, but its items are the caller's objects, so toggling
     * isChecked changes them too.
     */
    private val statuses by lazy {
        (arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("statuses_filter_extra", StatusItem::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<StatusItem>("statuses_filter_extra")
            }
        } ?: emptyList()).toMutableList()
    }



    // Tracks whether at least one chip has been tapped so update "Done" visibility.
    private var pendingSelectAll = false

    // Receives the statuses when the filters are applied.
    private var onApplyListener: ((List<StatusItem>) -> Unit)? = null

    fun setOnApplyListener(listener: ((List<StatusItem>) -> Unit)?) {
        onApplyListener = listener
    }

    // region ---------- Filter logic ----------
    /**
     * Single-select toggle: deselects every status, then toggles [item].
     * Updates UI state and Done button visibility.
     */
    private fun onStatusClicked(item: StatusItem) {
        pendingSelectAll = true                 // mark that user has interacted
        // Every status is cleared before the toggle, so at most one stays checked. The match is
        // found by equality, and the first equal item wins.
        statuses.forEach { it.isChecked = false }
        statuses.firstOrNull { it == item }?.let { it.isChecked = !it.isChecked }
        updateDoneButton()
    }

    private fun updateDoneButton() {
        // Once any chip is tapped, Done stays visible even if nothing is checked now.
        binding.buttonDone.visibility =
            if (pendingSelectAll || statuses.any { it.isChecked }) View.VISIBLE else View.GONE
        // Copies are submitted so the adapter's diff sees changed isChecked values. Mutated
        // objects that were already submitted would compare equal to themselves.
        adapter.submitList(statuses.map { it.copy() })
    }
    // endregion

    // region ---------- UI setup ----------
    private fun setupRecycler() = with(binding.recyclerView) {
        layoutManager = FlexboxLayoutManager(context)  // wrap chips onto multiple lines
        adapter = this@StatusSelectorDialog.adapter
        // On first show, Done is hidden unless a status arrives already checked.
        updateDoneButton()
    }

    private fun setupViews() {
        DrawableColorUtils.applyColorFilter(binding.headerView.background, Color.WHITE, 0)
        DrawableColorUtils.applyColorFilter(binding.footerView.background, Color.WHITE, 0)

        with(binding) {
            buttonClear.setTextColor(accentColor)
            buttonClear.setTranslatedText(R.string.button_see_all, -1)
            titleView.setTranslatedText(R.string.ext_task_activity_dashboard_statuses, -1)

            buttonDone.setTextColor(accentColor)
            buttonDone.setTranslatedText(R.string.button_apply_filters, -1)

            buttonClose.setOnClickListener {  dismiss() }
            buttonDone.setOnClickListener { applyFilters() }
            buttonClear.setOnClickListener { clearSelection() }
        }

        setupRecycler()
    }

    /**
     * "See all" clears every status and applies at once, so the listener gets the list with
     * nothing checked.
     */
    private fun clearSelection() {
        statuses.forEach { it.isChecked = false }
        applyFilters()
    }

    private fun applyFilters() {
        // The listener receives the live list, not copies. With no listener, the dialog just
        // closes.
        onApplyListener?.invoke(statuses)
        dismiss()
    }
    // endregion

    // region ---------- Fragment lifecycle ----------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentStatusFilterBinding.inflate(inflater, container, false)
        // Must run after binding is assigned, because setupViews reads it and forces the lazy
        // adapter and accentColor.
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    // endregion
}
