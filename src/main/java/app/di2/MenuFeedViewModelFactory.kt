/*
 * Koin factory that builds MenuFeedViewModel from the feed interactors, the translation and
 * permission managers, and CurrentProfileManager. All of these come from the scope passed in, and
 * the parameters holder is not consulted.
 */
package app.di2

import com.evrinex.core.feed.interactor.FeedInteractors
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import app.feed.presentation.MenuFeedViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object MenuFeedViewModelFactory : Function2<Scope, ParametersHolder, MenuFeedViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MenuFeedViewModel {
        // Nothing is cached here, so every invocation resolves the dependencies again and returns
        // a new view model. Whether the dependencies themselves are shared depends on how they are
        // bound.
        return MenuFeedViewModel(
            feedInteractors = scope.get<FeedInteractors>(),
            translationsManager = scope.get<TranslationsManager>(),
            permissionsManager = scope.get<PermissionsManager>(),
            currentProfileManager = scope.get<CurrentProfileManager>(),
        )
    }
}
