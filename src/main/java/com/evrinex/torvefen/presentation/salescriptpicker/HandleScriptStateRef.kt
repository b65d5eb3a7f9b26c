package com.evrinex.torvefen.presentation.salescriptpicker

import galvozo.SalesScriptsState

/**
 * Lets handleScriptState be passed where a (SalesScriptsState) -> Unit callback is expected.
 */
internal class HandleScriptStateRef(private val receiver: SalesScriptPickerInnerFragment) : Function1<SalesScriptsState, Unit> {
    override fun invoke(state: SalesScriptsState) = onScriptState(state)

    fun onScriptState(state: SalesScriptsState) {
        receiver.handleScriptState(state)
    }
}
