/*
 * Result of loading recipients: received recipient items, a separate empty case with no data, or
 * an error with a nullable message.
 */
package chat.result

import chat.presentation.RecipientItem

sealed class RecipientsState {
    data class RecipientsReceived(val recipients: List<RecipientItem>) : RecipientsState()
    data class Error(val message: String?) : RecipientsState()
    object RecipientsEmpty : RecipientsState()
}
