package app.di2

import app.communities.MenuCommunitiesHostViewModel
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.user.manager.PermissionsManager
import kotlin.jvm.functions.Function2
import gj.a_2
import org.koin.core.scope.Scope

/**
 * This builds MenuCommunitiesHostViewModel, not something about permissions. It takes the
 * translation and permission managers from this scope.
 */
internal object PermissionsViewModelFactory : Function2<Scope, a_2, MenuCommunitiesHostViewModel> {
    override fun invoke(scope: Scope, params: a_2): MenuCommunitiesHostViewModel {
        return MenuCommunitiesHostViewModel(
            translations = scope.get<TranslationsManager>(),
            permissions = scope.get<PermissionsManager>(),
        )
    }
}
