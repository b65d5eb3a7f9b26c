/*
 * Supplies Koin with a builder for MenuCommunitiesHostViewModel that pulls TranslationsManager and
 * PermissionsManager from the scope and ignores runtime parameters.
 */
package app.di2

import app.communities.MenuCommunitiesHostViewModel
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds MenuCommunitiesHostViewModel. It takes the translation and permission managers from
 * this scope.
 */
internal object MenuCommunitiesHostViewModelFactory : Function2<Scope, ParametersHolder, MenuCommunitiesHostViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MenuCommunitiesHostViewModel {
        // TranslationsManager is looked up first, so if it is missing, PermissionsManager is never
        // resolved.
        return MenuCommunitiesHostViewModel(
            translationManager = scope.get<TranslationsManager>(),
            permissionsManager = scope.get<PermissionsManager>(),
        )
    }
}
