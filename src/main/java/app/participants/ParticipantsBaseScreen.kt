/*
 * Subclassed by view models that share this path builder. The path is only returned here, never
 * requested.
 */
package app.participants

import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel

/**
 *  Base view model that builds the participants API path for each source
 */
open class ParticipantsBaseScreen : ScopedViewModel() {

    /**
     * For example, TASK with id 42 gives "api/user_tasks/42/participants". BADGE ends in a users
     * segment instead.
     */
    protected fun buildParticipantsPath(type: ParticipantSource, id: Long): String {
        return when (type) {
            ParticipantSource.TASK -> "api/user_tasks/$id/participants"
            ParticipantSource.COMMUNITY -> "api/communities/$id/participants"
            ParticipantSource.POST -> "api/posts/$id/participants"
            ParticipantSource.BADGE -> "api/badges/$id/users"
            ParticipantSource.UNKNOWN -> ""
        }
    }


}
