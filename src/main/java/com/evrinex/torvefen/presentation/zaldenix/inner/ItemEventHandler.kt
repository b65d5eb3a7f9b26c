/*
 * Forwards each DLFileEvent to the fragment's handleDLItemEvent, so the fragment can be handed
 * over as a plain callback.
 */
package com.evrinex.torvefen.presentation.zaldenix.inner

import zaldenix.model.DLFileEvent

internal class ItemEventHandler(private val receiver: DLFilePickInnerFragment) :
    (DLFileEvent) -> Unit {

    override fun invoke(event: DLFileEvent) {
        receiver.handleDLItemEvent(event)
    }
}
