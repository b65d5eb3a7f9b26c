/*
 * Binds the OpportunityManagerRepository interface to OpportunityManagerRepositoryImpl. The
 * implementation gets the TorveFenAPI and the LocalContactsProvider resolved from the scope.
 * LocalContactsProviderDefinition is the definition that produces that provider.
 */
package com.evrinex.data.di.module

import com.evrinex.core.torvefen.repository.OpportunityManagerRepository
import com.evrinex.data.torvefen.LocalContactsProvider
import com.evrinex.data.torvefen.OpportunityManagerRepositoryImpl
import com.evrinex.data.torvefen.remote.TorveFenAPI
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Both dependencies are looked up when the definition runs, so a missing binding for either type
 * fails here, not when the repository is first used.
 */
internal object OpportunityManagerRepositoryDefinition :
    Function2<Scope, ParametersHolder, OpportunityManagerRepository> {

    /**
     * TorveFenAPI is resolved by type alone, so only one unqualified TorveFenAPI definition may be
     * registered.
     */
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): OpportunityManagerRepository = OpportunityManagerRepositoryImpl(
        scope.get<TorveFenAPI>(),
        scope.get<LocalContactsProvider>()
    )
}
