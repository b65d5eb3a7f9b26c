/*
 * Koin definition that hands the scope's UserRepositoryNew to a new GetMyDetailsRemote.
 */
package com.evrinex.core.di

import com.evrinex.core.user.interactor.GetMyDetailsRemote
import com.evrinex.core.user.repository.UserRepositoryNew
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The ParametersHolder argument is discarded.
 */
val GetMyDetailsRemoteDefinition: (Scope, ParametersHolder) -> GetMyDetailsRemote = {

        scope, _ -> GetMyDetailsRemote(scope.get<UserRepositoryNew>())
}
