/*
 * Passes each DLFilePickState to the fragment's handleDLState, so the fragment can serve as a
 * plain state callback.
 */
package com.evrinex.torvefen.presentation.zaldenix.inner

import zaldenix.model.DLFilePickState

internal class StateHandler(private val receiver: DLFilePickInnerFragment) :
    (DLFilePickState) -> Unit {

    override fun invoke(state: DLFilePickState) {
        receiver.handleDLState(state)
    }
}
