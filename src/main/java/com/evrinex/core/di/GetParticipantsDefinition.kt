/*
 * Builds GetParticipants from the ParticipantsRepository resolved in the scope and ignores
 * injection parameters.
 */
package com.evrinex.core.di

import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.core.participants.repository.ParticipantsRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * A new interactor is created per invocation.
 */
val GetParticipantsDefinition: (Scope, ParametersHolder) -> GetParticipants = {
        scope, _ -> GetParticipants(scope.get<ParticipantsRepository>())
}
