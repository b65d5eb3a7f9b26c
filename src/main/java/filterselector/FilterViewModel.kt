/*
 * Holds the filter list for FilterSheet and reports each change as a FilterEvent on one LiveData.
 * setSelectables runs first; after that, toggles change items and post a changed flag, and
 * emitSelectedValues posts the ticked labels.
 */
package filterselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import filters.state.FilterEvent
import filters.state.FilterItem

class FilterViewModel : ViewModel() {

    private val mutableState = MutableLiveData<FilterEvent>()
    val state: LiveData<FilterEvent> = mutableState

    private var initialSelection = emptyList<FilterItem>()
    private var currentSelection = emptyList<FilterItem>()

    private fun emitDirtyState() {
        // The flag is plain list equality between the mapped current list and the original input.
        mutableState.postValue(FilterEvent.SelectChanged(currentSelection != initialSelection))
    }

    fun emitSelectedValues() {
        val selectedValues = currentSelection
            .mapNotNull { filter -> filter.label.takeIf { filter.isSelected } }
        mutableState.postValue(FilterEvent.ApplyFilters(selectedValues))
    }

    fun setSelectables(values: List<FilterItem>) {
        initialSelection = values
        currentSelection = values.map { it.parent }
        mutableState.postValue(FilterEvent.FiltersFetched(currentSelection))
    }

    fun toggleSelectable(select: FilterItem, isSelected: Boolean) {
        // Changes the passed item in place; no list is replaced.
        select.isSelected = isSelected
        emitDirtyState()
    }
}
