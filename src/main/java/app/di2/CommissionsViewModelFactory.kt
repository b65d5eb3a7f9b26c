/*
 * Builds a CommissionsViewModel from two inputs: a base URL worked out from the Android context,
 * and one dependency taken from the scope.
 */
package app.di2

import app.ui.BaseUrlProvider
import app.widgets.CommissionsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CommissionsViewModelFactory : (Scope, ParametersHolder) -> CommissionsViewModel {
    /**
     * Koin must have been started with an Android context for this to work, and each call makes a
     * new BaseUrlProvider.
     */
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): CommissionsViewModel =
        CommissionsViewModel(
            BaseUrlProvider().getBaseUrl(scope.androidContext()),
            scope.get(),
            )
}
