package com.evrinex.torvefen.presentation.zaldenix.inner

import com.evrinex.torvefen.presentation.zaldenix.model.DLFilesState

internal class StateHandler(private val receiver: DLFilePickInnerFragment) :
    (DLFilesState) -> Unit {

    /**
     * Passes every state straight to the fragment's handleDLState.
     */
    override fun invoke(state: DLFilesState) {
        receiver.handleDLState(state)
    }
}
