/*
 * Koin factory that assembles EditProfileViewModel from five dependencies looked up in the
 * supplied scope, including a DBCleaner and the grouped profile and community interactors. The
 * ParametersHolder goes unused, so no per-screen values are passed in at creation.
 */
package app.di2

import com.evrinex.core.community.interactor.CommunityInteractors
import com.evrinex.core.profile.interactor.ProfileInteractors
import com.evrinex.core.user.interactor.GetCustomAttributes
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.translate.manager.TranslationsManager
import app.profile.EditProfileViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object EditProfileViewModelFactory : Function2<Scope, ParametersHolder, EditProfileViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): EditProfileViewModel {
        // Each scope.get call resolves at invocation time. A missing binding for any of the five
        // types therefore surfaces when this view model is requested, not when the module loads.
        return EditProfileViewModel(
            dbCleaner = scope.get<DBCleaner>(),
            translationsManager = scope.get<TranslationsManager>(),
            profileInteractors = scope.get<ProfileInteractors>(),
            communityInteractors = scope.get<CommunityInteractors>(),
            getCustomAttributes = scope.get<GetCustomAttributes>(),
        )
    }
}
