/*
 * Koin definition producing IxteNiaDetailsViewModel. The current profile manager, screen-view
 * analytics and sales-script analytics are each fetched by explicit type and passed by name, so
 * argument order does not matter.
 */
package app.di2

import com.evrinex.core.analytics.interactor.SalesScriptAnalytics
import com.evrinex.core.analytics.interactor.ScreenViewAnalytics
import com.evrinex.data.profile.refactor.CurrentProfileManager
import app.ixtenia.IxteNiaDetailsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds IxteNiaDetailsViewModel from the current profile and two analytics interactors. The
 * same SalesScriptAnalytics binding also feeds SharesheetViewModel.
 */
internal object IxteNiaDetailsViewModelFactory : Function2<Scope, ParametersHolder, IxteNiaDetailsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): IxteNiaDetailsViewModel {
        // Lookups run top to bottom, so if CurrentProfileManager is unbound the two analytics
        // types are never requested.
        return IxteNiaDetailsViewModel(
            currentProfileManager = scope.get<CurrentProfileManager>(),
            screenViewAnalytics = scope.get<ScreenViewAnalytics>(),
            salesScriptAnalytics = scope.get<SalesScriptAnalytics>(),
        )
    }
}
