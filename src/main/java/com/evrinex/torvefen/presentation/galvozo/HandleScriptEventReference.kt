/*
 * Turns IxteNiaFragment.handleScriptEvent into a function value that passes each SalesScriptClick
 * to the stored fragment.
 */
package com.evrinex.torvefen.presentation.galvozo

import galvozo.SalesScriptClick

class HandleScriptEventReference(private val receiver: IxteNiaFragment) : (SalesScriptClick) -> Unit {
    override fun invoke(event: SalesScriptClick) {
        receiver.handleScriptEvent(event)
    }
}
