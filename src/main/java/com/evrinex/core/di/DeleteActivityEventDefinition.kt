/*
 * Builds a DeleteActivityEvent when Koin runs this definition, passing it the
 * OpportunityManagerRepository that the scope resolves.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.DeleteActivityEvent
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository

import org.koin.core.definition.Definition

internal val DeleteActivityEventDefinition: Definition<DeleteActivityEvent> = {
    DeleteActivityEvent(
        torveFenRepo = get<OpportunityManagerRepository>()
    )
}
