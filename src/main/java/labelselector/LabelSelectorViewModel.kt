/*
 * Keeps a working list of label selections and publishes title-sorted snapshots of it through
 * LiveData. updateLabels replaces the list with copies of the given items and emits them sorted.
 * addLabel creates a label through the use case on viewModelScope; on success it appends the new
 * label as selected and emits the sorted list, and on failure it emits an error message instead.
 * setLabelSelected changes an item in place and emits nothing.
 */
package labelselector

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.toolbar.Result
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.torvefen.interactor.AddLabel
import kotlinx.coroutines.launch
import app.contacts.model.LabelSelection

class LabelSelectorViewModel(private val addLabelUseCase: AddLabel) : ViewModel() {

    private val resultLiveData = MutableLiveData<Result<List<LabelSelection>>>()
    val result: LiveData<Result<List<LabelSelection>>> = resultLiveData

    /**
     * Emissions are new lists from sortedWith, so later edits to this list do not reorder what
     * observers hold, though both share the same item objects.
     */
    private val labels = ArrayList<LabelSelection>()

    /**
     * Titles whose creation is still running, so a second tap on the same title does not launch a
     * second request.
     */
    private val pendingLabels = HashSet<String>()

    fun addLabel(label: String) {
        // Blank titles and titles already held are ignored. The check is an exact, case-sensitive
        // match against the local list and titles still being created.
        if (label.isBlank() || label in pendingLabels || labels.any { it.contactLabel.title == label }) {
            return
        }
        pendingLabels.add(label)
        viewModelScope.launch {
            val result = addLabelUseCase(label)
            // Cleared before the result is handled, so a title that failed can be submitted again.
            pendingLabels.remove(label)
            resultLiveData.value = when (result) {
                is ExecutionResult.ApiError -> Result.Error(message = result.modifiedResponse)
                is ExecutionResult.NetworkError -> Result.Error(message = result.errorMessage)
                is ExecutionResult.Success -> {
                    // For example, with "Work" and "Home" held, adding "Gym" emits Gym, Home,
                    // Work, with Gym selected.
                    labels.add(LabelSelection(result.data, true))
                    Result.Success(labels.sortedWith(AddLabelTitleComparator()))
                }
            }
        }
    }

    fun setLabelSelected(label: LabelSelection, selected: Boolean) {
        // Only the given object changes and nothing is emitted; items taken from an emitted list
        // are the same objects held here.
        label.isSelected = selected
    }

    fun updateLabels(labels: List<LabelSelection>) {
        this.labels.clear()
        this.labels.addAll(labels.map {
            // Each item is copied, so selection changes made here touch the copies, not the
            // caller's items.
            it.copy()
        })
        resultLiveData.value = Result.Success(this.labels.sortedWith(LabelTitleComparator()))
    }

    /**
     * Orders by title with natural String order, which is case-sensitive, so "Zeta" sorts before
     * "alpha".
     */
    private class LabelTitleComparator : Comparator<LabelSelection> {
        override fun compare(o1: LabelSelection, o2: LabelSelection): Int {
            return compareValues(o1.contactLabel.title, o2.contactLabel.title)
        }
    }

    private class AddLabelTitleComparator : Comparator<LabelSelection> {
        override fun compare(o1: LabelSelection, o2: LabelSelection): Int {
            return compareValues(o1.contactLabel.title, o2.contactLabel.title)
        }
    }
}
