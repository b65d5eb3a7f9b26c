package app.di2

import org.koin.core.qualifier.named
import com.evrinex.core.analytics.interactor.DLAnalytics
import com.evrinex.core.torvefen.interactor.LoadLastRecentContacts
import com.evrinex.core.sharing.usecase.GetShareItem
import com.evrinex.data.user.manager.PermissionsManager
import share.dialog.ShareViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds ShareViewModel. Like IxteNiaPreviewViewModel, it reads the base URL as a String under
 * the "baseUrl" qualifier, so both depend on that same binding.
 */
internal object DLShareViewModelFactory : Function2<Scope, ParametersHolder, ShareViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): ShareViewModel {
        return ShareViewModel(
            getShareItem = scope.get<GetShareItem>(),
            permissionsManager = scope.get<PermissionsManager>(),
            analytics = scope.get<DLAnalytics>(),
            loadLastRecentContacts = scope.get<LoadLastRecentContacts>(),
            baseUrl = scope.get<String>(named("baseUrl")),
        )
    }
}
