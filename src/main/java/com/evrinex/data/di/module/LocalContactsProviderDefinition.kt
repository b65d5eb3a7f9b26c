/*
 * Koin definition that builds LocalContactsProvider from the Android context and the
 * CurrentProfileManager in the scope.
 */
package com.evrinex.data.di.module

import com.evrinex.data.torvefen.LocalContactsProvider
import com.evrinex.data.profile.refactor.CurrentProfileManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocalContactsProviderDefinition : Function2<Scope, ParametersHolder, LocalContactsProvider> {

    /**
     * androidContext() works only if the Koin application was started with an Android context;
     * otherwise resolution throws.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocalContactsProvider =
        LocalContactsProvider(
            scope.androidContext(),
            scope.get<CurrentProfileManager>()
        )
}
