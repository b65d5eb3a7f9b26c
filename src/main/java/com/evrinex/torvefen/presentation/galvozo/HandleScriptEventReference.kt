package com.evrinex.torvefen.presentation.galvozo

import com.evrinex.torvefen.presentation.galvozo.model.IxteNiaEvent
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
        "handleScriptEvent(Lcom/evrinex/torvefen/presentation/galvozo/model/IxteNiaEvent;)V",
        0
    ), (IxteNiaEvent) -> Unit {
    override fun invoke(p1: IxteNiaEvent) {
        (receiver as com.evrinex.torvefen.presentation.galvozo.IxteNiaFragment).handleScriptEvent(
            p1
        )
    }
}
