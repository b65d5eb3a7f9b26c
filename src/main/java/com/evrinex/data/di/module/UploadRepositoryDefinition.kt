/*
 * Gives UploadRepositoryImpl two distinct service types from the scope, EvrinexService as service
 * and UnauthorizedEvrinexService as unauthorizedService; they are separate Koin bindings, so each
 * needs its own registration or invoke throws.
 */
package com.evrinex.data.di.module

import com.evrinex.core.upload.refactor.repository.UploadRepository
import com.evrinex.data.EvrinexService
import com.evrinex.data.UnauthorizedEvrinexService
import com.evrinex.data.upload.refactor.repository.UploadRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UploadRepositoryDefinition : (Scope, ParametersHolder) -> UploadRepository {
    override fun invoke(scope: Scope, params: ParametersHolder): UploadRepository {
        return UploadRepositoryImpl(
                service = scope.get<EvrinexService>(),
                unauthorizedService = scope.get<UnauthorizedEvrinexService>()
        )
    }
}
