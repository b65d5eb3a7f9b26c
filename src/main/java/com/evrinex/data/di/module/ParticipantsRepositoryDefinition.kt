package com.evrinex.data.di.module

import com.evrinex.core.participants.repository.ParticipantsRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.participants.ParticipantsRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ParticipantsRepositoryDefinition : (Scope, ParametersHolder) -> ParticipantsRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ParticipantsRepository {
        // EvrinexService is passed by position, so it must stay the first constructor parameter
        // of ParticipantsRepositoryImpl.
        return ParticipantsRepositoryImpl(scope.get<EvrinexService>())
    }
}
