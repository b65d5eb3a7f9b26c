/*
 * Turns IxteNiaFragment.handleScriptState into a function value that passes each SalesScriptsState
 * to the stored fragment.
 */
package com.evrinex.torvefen.presentation.galvozo

import galvozo.SalesScriptsState

class HandleScriptStateReference(private val receiver: IxteNiaFragment) : (SalesScriptsState) -> Unit {
    override fun invoke(state: SalesScriptsState) {
        receiver.handleScriptState(state)
    }
}
