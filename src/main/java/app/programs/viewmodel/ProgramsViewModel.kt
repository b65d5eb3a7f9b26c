/*
 * Exposes one task-program fetch as observable state, turning each execution outcome into a
 * completed or error load state.
 */
package app.programs.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.program.refactor.interactor.GetTaskPrograms
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.task.filter.ProgramLoadState
import app.task.filter.ProgramLoadState.Completed
import app.task.filter.ProgramLoadState.Error

@SuppressLint("NullSafeMutableLiveData")
class ProgramsViewModel(
    private val getTaskPrograms: GetTaskPrograms
) : ScopedViewModel() {

    /**
     * Only this class writes it; observers read it through programs, which holds no value until a
     * fetch finishes.
     */
    private val mutablePrograms = MutableLiveData<ProgramLoadState>()

    val programs: LiveData<ProgramLoadState> = mutablePrograms

    /**
     * Each call launches a new fetch without cancelling earlier ones, so whichever finishes last
     * sets the state.
     */
    fun loadPrograms() {
        fetchTaskPrograms()
    }

    private fun fetchTaskPrograms(): Job = viewModelScope.launch {
        // A missing API or network message becomes an empty string, so Error always gets non-null
        // text.
        mutablePrograms.value = when (val result = getTaskPrograms.execute()) {
            is ExecutionResult.Success -> Completed(result.data)
            is ExecutionResult.ApiError -> Error(result.modifiedResponse ?: "")
            is ExecutionResult.NetworkError -> Error(result.errorMessage ?: "")
        }
    }
}
