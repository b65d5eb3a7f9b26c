/*
 * Holds the states a contact form can be in: nothing yet, field validation errors, a resulting
 * contact, the label, type and language choices to offer, or an error with an optional message.
 */
package contact.form

import app.contacts.model.LabelSelection
import com.evrinex.core.torvefen.model.Contact
import com.evrinex.torvefen.presentation.contacts.model.ContactTypeUIModel

sealed class ContactFormState {
    object EmptyState: ContactFormState()

    data class ValidationError(
        val errors: List<FormFieldError>
    ): ContactFormState()

    data class Success(
        val contact: Contact
    ): ContactFormState()

    data class InitialParams(val labels: List<LabelSelection>, val types: List<ContactTypeUIModel>, val languages: List<PreferredLanguageUI>) : ContactFormState()

    data class Error(val message: String?): ContactFormState()
}
