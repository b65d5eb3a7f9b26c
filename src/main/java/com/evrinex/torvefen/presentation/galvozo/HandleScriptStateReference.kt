package com.evrinex.torvefen.presentation.galvozo

import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptState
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
        "handleScriptState(Lcom/evrinex/torvefen/presentation/galvozo/model/SalesScriptState;)V",
        0
    ), (SalesScriptState) -> Unit {
    override fun invoke(p1: SalesScriptState) {
        (receiver as com.evrinex.torvefen.presentation.galvozo.IxteNiaFragment).handleScriptState(
            p1
        )
    }
}
