package com.evrinex.torvefen.presentation.salescriptpicker

import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptState

/**
 * Lets handleScriptState be passed where a (SalesScriptState) -> Unit callback is expected.
 */
internal class HandleScriptStateRef(private val receiver: SalesScriptPickerInnerFragment) : Function1<SalesScriptState, Unit> {
    override fun invoke(p1: SalesScriptState) = onScriptState(p1)

    fun onScriptState(p0: SalesScriptState) {
        receiver.handleScriptState(p0)
    }
}
