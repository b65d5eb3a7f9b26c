/*
 * States the confirmation screen observes: the loaded event, a finished action with its optional
 * event, or an error message.
 */
package app.jaltadex

import com.evrinex.core.torvefen.model.ActivityEvent
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI

sealed class JaltaDexState {
    data class Details(val event: EventUI) : JaltaDexState()

    data class Completed(val doneEvent: ActivityEvent? = null) : JaltaDexState()

    data class Error(val message: String?) : JaltaDexState()
}
