/*
 * Lists the states of a share flow: Idle, Initial with the share actions allowed, results carrying
 * a copied link or a share Intent, loaded contacts, and errors with optional messages for the flow
 * and for contact loading.
 */
package share

import android.content.Intent
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel

sealed class ShareState {

    object Idle : ShareState()

    data class Initial(
        val canCopyPublicLink: Boolean,
        val canCopyInternalLink: Boolean,
        val canSendToContact: Boolean
    ) : ShareState()

    data class Error(val message: String?) : ShareState()

    data class PublicLinkCopy(val link: String) : ShareState()

    data class PublicLinkShare(val intent: Intent) : ShareState()

    data class InternalLinkCopy(val link: String) : ShareState()

    data class ContactsLoadError(val message: String?) : ShareState()

    data class ContactsLoaded(val contacts: List<ContactUIModel>) : ShareState()

}
