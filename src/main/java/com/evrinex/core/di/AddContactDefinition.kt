/*
 * Koin definition that builds AddContact around the OpportunityManagerRepository resolved from the
 * calling scope when invoked.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository

import org.koin.core.definition.Definition

internal val AddContactDefinition: Definition<AddContact> = {
    AddContact(
        torveFenRepo = get<OpportunityManagerRepository>()
    )
}
