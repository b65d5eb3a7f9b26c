package com.evrinex.torvefen.presentation.salescriptpicker

import com.evrinex.torvefen.presentation.galvozo.model.IxteNiaEvent

/**
 * Lets handleScriptEvent be passed where a (IxteNiaEvent) -> Unit callback is expected.
 */
internal class HandleScriptEventRef(private val receiver: SalesScriptPickerInnerFragment) : Function1<IxteNiaEvent, Unit> {
    override fun invoke(p1: IxteNiaEvent) = onScriptEvent(p1)

    fun onScriptEvent(p0: IxteNiaEvent) {
        receiver.handleScriptEvent(p0)
    }
}
