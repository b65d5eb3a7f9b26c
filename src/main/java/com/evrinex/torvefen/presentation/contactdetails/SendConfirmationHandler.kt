/*
 * Callback that, for each EventUI it receives, asks the fragment to show its send confirmation
 * dialog.
 */
package com.evrinex.torvefen.presentation.contactdetails

import com.evrinex.torvefen.presentation.contactdetails.model.EventUI

internal class SendConfirmationHandler(
    private val receiver: ContactDetailsFragment,
) : (EventUI) -> Unit {

    override fun invoke(event: EventUI) {
        receiver.showSendConfirmationDialog(event)
    }
}
