/*
 * Koin factory that builds BadgeParticipantsViewModel. It resolves its single GetBadgeParticipants
 * dependency from the given scope and ignores the parameters holder.
 */
package app.di2

import com.evrinex.core.participants.interactor.GetBadgeParticipants
import app.badge.viewmodel.BadgeParticipantsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BadgeParticipantsViewModelFactory :
    Function2<Scope, ParametersHolder, BadgeParticipantsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): BadgeParticipantsViewModel {
        // If no GetBadgeParticipants binding can be reached from this scope, Koin throws here when
        // the view model is requested.
        return BadgeParticipantsViewModel(getParticipants = scope.get<GetBadgeParticipants>())
    }
}
