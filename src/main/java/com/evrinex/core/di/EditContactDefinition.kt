/*
 * Builds EditContact from the OpportunityManagerRepository and the UpdateCommunicationMethods
 * interactor, so that interactor also needs a definition reachable from the same scope.
 */
package com.evrinex.core.di

import com.evrinex.core.torvefen.interactor.EditContact
import com.evrinex.core.torvefen.interactor.UpdateCommunicationMethods
import com.evrinex.core.torvefen.repository.OpportunityManagerRepository

import org.koin.core.definition.Definition

internal val EditContactDefinition: Definition<EditContact> = {
    EditContact(
        torveFenRepo = get<OpportunityManagerRepository>(),
        updateCommunicationMethods = get<UpdateCommunicationMethods>(),
    )
}
