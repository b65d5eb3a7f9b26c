/*
 * Loads the first page of participants for a source and id, then publishes the outcome as a
 * ParticipantsState through the state LiveData. Callers observe getState() and call
 * fetchParticipants. Each call launches its own coroutine, so overlapping calls set state in the
 * order they finish.
 */
package app.participants

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.data.user.manager.PermissionsManager
import kotlinx.coroutines.launch

class ParticipantsPreviewViewModel(
    private val getParticipantsUseCase: GetParticipants,
    private val permissionsManager: PermissionsManager
) : ParticipantsBaseScreen() {

    private val state = MutableLiveData<ParticipantsState>()
    private var id = SingleLiveEvent<Long>()
    private var args = SingleLiveEvent<Bundle>()


    fun getState(): MutableLiveData<ParticipantsState> = state



    /**
     * The page is fixed at 1 and the query may be null. viewModelScope runs on the main
     * dispatcher, so assigning state.value directly is allowed. Both error kinds become Error,
     * whose message type allows null.
     */
    fun fetchParticipants(type: ParticipantSource, id: Long, query: String? = null) = viewModelScope.launch {
        state.value = when (val result = getParticipantsUseCase.execute(buildParticipantsPath(type, id), 1, query)) {
            is ExecutionResult.Success -> ParticipantsState.Success(result.data)
            is ExecutionResult.ApiError -> ParticipantsState.Error(result.modifiedResponse)
            is ExecutionResult.NetworkError -> ParticipantsState.Error(result.errorMessage)
        }
    }
}
