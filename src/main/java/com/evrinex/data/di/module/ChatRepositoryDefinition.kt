/*
 * Supplies Koin with a ChatRepository factory: invoke ignores its parameters, resolves
 * EvrinexService from the given scope and returns a ChatRepositoryImpl built around it, typed as
 * the interface.
 */
package com.evrinex.data.di.module

import com.evrinex.core.chat.repository.ChatRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.chat.repository.ChatRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ChatRepositoryDefinition : (Scope, ParametersHolder) -> ChatRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): ChatRepository {
        // ChatRepositoryImpl receives the same EvrinexService type that the other repositories
        // get.
        return ChatRepositoryImpl(service = scope.get<EvrinexService>())
    }
}
