/*
 * Loads the participants of a task, community or post one page at a time and publishes the list to
 * state as Loading, Completed or Error. restoreArguments must run first: it picks the source and
 * id and starts the first fetch. loadNextPage then moves the page forward, and reload starts again
 * at page 1. The list builds up across pages, and a trailing LoaderItem marks that more pages may
 * follow. A generation counter discards responses that belong to an earlier reload.
 */
package app.participants

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.resource.Resource
import app.ui.SingleLiveEvent
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.data.user.manager.PermissionsManager
import kotlinx.coroutines.launch

class ParticipantsViewModel(
    private val getParticipants: GetParticipants,
    private val permissionsManager: PermissionsManager
) : ParticipantsBaseScreen() {

    // page
    private var page: Int = 1
    /**
     * Set to true when the latest successful page came back with no participants.
     */
    private var empty: Boolean = false
    /**
     * reload increments this. Each fetch captures the value before its request and compares it
     * again afterwards.
     */
    private var generation: Int = 0

    // source parameters
    private var entityId: Long = 0L
    /**
     * Stays UNKNOWN until restoreArguments finds a known id key.
     */
    private var entityType = ParticipantSource.UNKNOWN

    // data properties
    private val participants = mutableListOf<ParticipantItem>()
    val state = MutableLiveData<Resource<List<ParticipantItem>>>(Resource.Loading)

    private val pageTrigger = SingleLiveEvent<Int>()

    private fun fetchParticipants(
        query: String? = null,
    ) = viewModelScope.launch {
        // Path, page and query are read when the coroutine runs, so they reflect the state at that
        // moment.
        val path = buildParticipantsPath(entityType, entityId)
        val requestGeneration = generation
        val result = getParticipants.execute(path, page, query)
        // A result requested before the latest reload is dropped.
        if (requestGeneration != generation) return@launch
        // A failed later page steps back, so the next call asks for it again.
        if (result !is ExecutionResult.Success && page > 1) page--
        state.value = when (result) {
            is ExecutionResult.Success -> {
                val data = result.data.participants
                // The first page replaces the list; later pages drop the trailing loader first
                if (page == 1) {
                    participants.clear()
                } else {
                    participants.removeAll { it is ParticipantItem.LoaderItem }
                }
                participants.addAll(data.toParticipantItems())
                // An empty page adds no LoaderItem, which marks the end of the list. For example,
                // if page 2 returns 0 items, the list keeps the page 1 items and has no loader.
                empty = data.isEmpty()
                if (!empty) {
                    participants.add(ParticipantItem.LoaderItem)
                }
                // Sends a copy, so later changes to participants don't reach values already
                // published.
                Resource.Completed(participants.toList())
            }
            is ExecutionResult.NetworkError -> Resource.Error(result.errorMessage)
            is ExecutionResult.ApiError -> Resource.Error(result.modifiedResponse)
        }
    }

    /**
     * fetchParticipants launches its own coroutine, so this one only increments page and returns.
     */
    fun loadNextPage(query: String?) = viewModelScope.launch {
        page++
        fetchParticipants(query)
    }

    fun reload(query: String?) = viewModelScope.launch {
        state.value = Resource.Loading
        // Resetting the page and bumping the generation makes any response still in flight get
        // dropped.
        page = 1
        generation++
        fetchParticipants(query)
    }

    /**
     * A null Bundle changes nothing and starts no fetch. When several keys are present, task wins
     * over community, and community wins over post.
     */
    fun restoreArguments(arguments: Bundle?) {
        if (arguments != null) {
            entityType = when {
                arguments.containsKey("task_id_extra") -> {
                    entityId =
                        arguments.getLong("task_id_extra", -1L)
                    ParticipantSource.TASK
                }

                arguments.containsKey("community_id_extra") -> {
                    entityId =
                        arguments.getLong("community_id_extra", -1L)
                    ParticipantSource.COMMUNITY
                }

                arguments.containsKey("post_id_extra") -> {
                    entityId =
                        arguments.getLong("post_id_extra", -1L)
                    ParticipantSource.POST
                }

                else -> {
                    // entityId keeps its previous value, which starts at 0.
                    ParticipantSource.UNKNOWN
                }
            }

            fetchParticipants()
        }
    }
}
