/*
 * States for a contact view: loading, idle, or showing a loaded contact model.
 */
package app.activity

import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

abstract class ContactState {
    object Loading : ContactState()
    object Idle : ContactState()
    data class UserDetails(val contact: ContactUIModel) : ContactState()
}
