/*
 * Koin definition that produces GetBadgeParticipants with the ParticipantsRepository resolved from
 * the scope; an unregistered repository fails on resolve.
 */
package com.evrinex.core.di

import com.evrinex.core.participants.interactor.GetBadgeParticipants
import com.evrinex.core.participants.repository.ParticipantsRepository

import org.koin.core.definition.Definition

internal val GetBadgeParticipantsDefinition: Definition<GetBadgeParticipants> = {
    GetBadgeParticipants(
        repository = get<ParticipantsRepository>()
    )
}
