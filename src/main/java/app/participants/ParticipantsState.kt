/*
 * Outcome of a participants load: the loaded data or an optional error message.
 */
package app.participants

import com.evrinex.core.participants.model.Participants

sealed class ParticipantsState {
    data class Success(val data: Participants) : ParticipantsState()
    data class Error(val message: String?) : ParticipantsState()
}
