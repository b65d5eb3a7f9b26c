package com.evrinex.torvefen.presentation.salescriptpicker

import galvozo.SalesScriptClick

/**
 * Lets handleScriptEvent be passed where a (SalesScriptClick) -> Unit callback is expected.
 */
internal class HandleScriptEventRef(private val receiver: SalesScriptPickerInnerFragment) : Function1<SalesScriptClick, Unit> {
    override fun invoke(event: SalesScriptClick) = onScriptEvent(event)

    fun onScriptEvent(event: SalesScriptClick) {
        receiver.handleScriptEvent(event)
    }
}
