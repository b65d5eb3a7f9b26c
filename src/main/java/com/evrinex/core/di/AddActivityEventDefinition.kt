/*
 * Koin definition that builds an AddActivityEvent, resolving its OpportunityManagerRepository from
 * the scope each time the definition runs.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.AddActivityEvent
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository

import org.koin.core.definition.Definition

internal val AddActivityEventDefinition: Definition<AddActivityEvent> = {
    AddActivityEvent(
        torveFenRepo = get<OpportunityManagerRepository>()
    )
}
