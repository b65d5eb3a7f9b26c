package com.evrinex.torvefen.presentation.salescriptpicker

import galvozo.SalesScriptsState

/**
 * Lets handleScriptState be passed where a (SalesScriptsState) -> Unit callback is expected.
 */
internal class HandleScriptStateRef(private val receiver: SalesScriptPickerInnerFragment) : Function1<SalesScriptsState, Unit> {
    override fun invoke(p1: SalesScriptsState) = onScriptState(p1)

    fun onScriptState(p0: SalesScriptsState) {
        receiver.handleScriptState(p0)
    }
}
