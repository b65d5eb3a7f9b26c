/*
 * Shows a bottom sheet of checkable filter items taken from the fragment arguments, with a search
 * box narrowing the visible rows. The item instances in `filters` are the shared state: the
 * adapter only ever gets copies, and each tap flips the matching original by title before the list
 * is resubmitted. Done passes those originals to the listener set through `setOnApplyListener`,
 * and the clear button unchecks them all first. Tapping the container dismisses without calling
 * the listener.
 */
package todo.filter

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewUtils
import app.ui.DrawableColorUtils
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.common.refactor.CommonFilterItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import app.ui.binding.FiltersSelectorBinding
import filter.list.CommonFilterAdapter
import org.koin.android.ext.android.inject

@SuppressLint("SetTextI18n")
internal class ListFilterDialog<T : CommonFilterItem> : BottomSheetDialogFragment() {

    private val configurationsManager: ConfigurationsManager by inject()

    private lateinit var binding: FiltersSelectorBinding

    /**
     * Resolved lazily on first use, with no arguments giving an empty list. The cast is unchecked,
     * so a wrong element type only fails later where an element is used as T.
     */
    private val filters: List<T> by lazy {
        val list: List<*>? = arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(FILTERS_LIST, Any::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<Parcelable>(FILTERS_LIST)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (list as List<T>?) ?: emptyList()
    }

    private var onApplyListener: ((filters: List<T>) -> Unit)? = null

    /**
     * Uses the configured secondary colour when the configuration supplies one, otherwise the
     * brand_secondary resource.
     */
    private val selectedColor by lazy {
        configurationsManager.getConfiguration()?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }
    /**
     * Falls back to -1 only when arguments are null; with arguments present but no key, `getInt`
     * returns 0.
     */
    private val filtersTitle by lazy { arguments?.getInt(FILTERS_TITLE) ?: -1 }
    private val colorGrey50 by lazy { ContextCompat.getColor(requireContext(), R.color.n50) }
    private val colorGrey500 by lazy { ContextCompat.getColor(requireContext(), R.color.n500) }

    /**
     * Once any row is tapped this stays true, so Done remains visible even if every item is
     * unchecked again.
     */
    private var selectionChanged = false

    private val adapter by lazy {
        CommonFilterAdapter { item ->
            selectionChanged = true
            // The tapped row is a copy, so its negated state is written to the first original
            // whose title matches; rows sharing a title all update the first one.
            filters.find { it.title == item.title }?.isChecked = !item.isChecked
            updateDoneButton()
        }
    }

    private fun setupViews() {
        ViewUtils.setDrawableColor(binding.menuRoot.background, Color.WHITE, 0)
        ViewUtils.setDrawableColor(binding.header.background, Color.WHITE, 0)

        setupSearch()

        binding.menuTitle.setTranslatedText(filtersTitle, -1)

        setupRecycler()

        binding.cancelButton.setTextColor(selectedColor)
        binding.cancelButton.setTranslatedText(R.string.button_see_all, -1)
        // Unchecks every item and hands the cleared list to the listener, so the caller can drop
        // all filters.
        binding.cancelButton.setOnClickListener {
            dismiss()
            filters.forEach { it.isChecked = false }
            view?.visibility = View.INVISIBLE
            onApplyListener?.invoke(filters)
        }

        binding.buttonDone.setTextColor(selectedColor)
        binding.buttonDone.setTranslatedText(R.string.button_apply_filters, -1)
        binding.buttonDone.setOnClickListener {
            dismiss()
            onApplyListener?.invoke(filters)
        }

        binding.container.setOnClickListener {
            dismiss()
        }
    }

    private fun setupRecycler() {
        binding.filtersList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.filtersList.adapter = adapter
        // Besides setting visibility, this makes the first `submitList`, using whatever search
        // text is present.
        updateDoneButton()
    }

    /**
     * The returned watcher is not used by `setupViews`; registering it on the field is what
     * activates search.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupSearch(): TextWatcher {
            ViewUtils.setDrawableColor(binding.search.background, colorGrey50, 0)
            binding.search.compoundDrawablesRelative[0]?.mutate()
                ?.let { it.colorFilter = DrawableColorUtils.srcAtopFilter(colorGrey500) }

            binding.search.setTranslatedHint(R.string.label_search, -1)

            binding.clearSearchIcon.setOnClickListener {
                binding.search.text?.clear()
            }

            return SearchTextWatcher(binding).also {
                binding.search.addTextChangedListener(it)
            }
    }

    /**
     * Done is shown when a selection was made in this dialog or any item arrived already checked.
     */
    private fun updateDoneButton() {
        binding.buttonDone.visibility =
            if (selectionChanged || filters.any { it.isChecked }) {
                View.VISIBLE
            } else {
                View.GONE
            }

        // Resubmits with the current query so a toggle does not reset the search filter.
        filterItems(binding.search.text?.toString() ?: "")
    }

    /**
     * Case-insensitive substring match on title: the query "ta" keeps "Tasks" and "Data", and an
     * empty query keeps all items.
     */
    private fun filterItems(query: String) {
        val filteredItems: List<T> = if (query.isNotEmpty()) {
            // Filter the items based on the search query
            filters.filter { item ->
                item.title.contains(query, ignoreCase = true)
            }
        } else {
            // If the search query is empty, show all items
            filters
        }
        // Copies keep the adapter from mutating `filters` directly; all changes go through the
        // click callback.
        adapter.submitList(filteredItems.map { it.copyFilterItem() })
    }

    fun setOnApplyListener(listener: (List<T>) -> Unit) {
        onApplyListener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       setStyle(STYLE_NORMAL, R.style.TransparentBottomSheetDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FiltersSelectorBinding.inflate(inflater, container, false)
        // Runs on each view creation, so the views, listeners and list are rebuilt for every new
        // binding.
        setupViews()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Refilters on every edit, including the clear icon's `clear()`, which empties the query and
     * shows all items.
     */
    private inner class SearchTextWatcher(private val searchBinding: FiltersSelectorBinding) : TextWatcher {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val query = s?.toString().orEmpty()
            // The icon follows the total text length, so it stays visible while any text remains.
            searchBinding.clearSearchIcon.visibility = if (query.isNotEmpty()) View.VISIBLE else View.GONE
            filterItems(query)
        }

        override fun afterTextChanged(s: Editable?) {}

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    }

    companion object {
        /**
         * These argument keys must match whatever the caller put in the arguments bundle.
         */
        private const val FILTERS_LIST = "filters_list"
        private const val FILTERS_TITLE = "filters_title"
    }
}
