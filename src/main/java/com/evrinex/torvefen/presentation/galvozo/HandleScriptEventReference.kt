package com.evrinex.torvefen.presentation.galvozo

import galvozo.SalesScriptClick
import kotlin.jvm.internal.FunctionReference

/**
 * Bound to one fragment instance; each event passed in goes to its handleScriptEvent. Name and
 * signature must match that method.
 */
class HandleScriptEventReference(receiver: com.evrinex.torvefen.presentation.galvozo.IxteNiaFragment) :
    FunctionReference(
        1,
        receiver,
        IxteNiaFragment::class.java,
        "handleScriptEvent",
        "handleScriptEvent(Lgalvozo/SalesScriptClick;)V",
        0
    ), (SalesScriptClick) -> Unit {
    override fun invoke(p1: SalesScriptClick) {
        (receiver as com.evrinex.torvefen.presentation.galvozo.IxteNiaFragment).handleScriptEvent(
            p1
        )
    }
}
