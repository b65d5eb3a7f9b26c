/*
 * Routes each FlagEvent to the matching static handler on ActionDialog for the dialog given at
 * construction, and ignores any other event.
 */
package com.evrinex.evrinex.core.common.view.ui

import app.adapters.FlagEvent

internal class DialogEventHandler(private val actionDialog: ActionDialog) : (FlagEvent) -> Unit {
    override fun invoke(flagEvent: FlagEvent) {
        when (flagEvent) {
            FlagEvent.TappedEvent -> ActionDialog.handleTapped(actionDialog)
            FlagEvent.DismissedEvent -> ActionDialog.handleDismissed(actionDialog)
            FlagEvent.ResetEvent -> ActionDialog.handleReset(actionDialog)
            else -> Unit
        }
    }
}
