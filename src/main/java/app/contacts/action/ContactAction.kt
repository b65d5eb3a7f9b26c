/*
 * Closed set of actions: Idle carries nothing, three carry a ContactUIModel, and Error carries an
 * optional message.
 */
package app.contacts.action

import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

sealed class ContactAction {
    object Idle : ContactAction()
    data class Details(val contactUIModel: ContactUIModel) : ContactAction()
    data class Edited(val contactUIModel: ContactUIModel) : ContactAction()
    /**
     * Its model is private, so only equals, hashCode and toString use it.
     */
    data class Removed(private val contactUIModel: ContactUIModel) : ContactAction()
    data class Error(val message: String?) : ContactAction()
}
