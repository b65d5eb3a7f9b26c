package com.evrinex.torvefen.presentation.galvozo

import galvozo.SalesScriptsState
import kotlin.jvm.internal.FunctionReference

/**
 * Bound to one fragment instance; each state passed in goes to its handleScriptState. Name and
 * signature must match that method.
 */
class HandleScriptStateReference(receiver: com.evrinex.torvefen.presentation.galvozo.IxteNiaFragment) :
    FunctionReference(
        1,
        receiver,
        IxteNiaFragment::class.java,
        "handleScriptState",
        "handleScriptState(Lgalvozo/SalesScriptsState;)V",
        0
    ), (SalesScriptsState) -> Unit {
    override fun invoke(p1: SalesScriptsState) {
        (receiver as com.evrinex.torvefen.presentation.galvozo.IxteNiaFragment).handleScriptState(
            p1
        )
    }
}
