/*
 * Builds a BadgeAnalyticsViewState for Koin by resolving its three collaborators from the calling
 * scope. The ParametersHolder argument fits the definition signature but is never read.
 */
package app.di2

import app.badge.viewmodel.BadgeAnalyticsViewState
import com.evrinex.core.analytics.interactor.BadgeAnalytics
import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.data.profile.refactor.CurrentProfileManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object BadgeAnalyticsViewStateFactory :
  Function2<Scope, ParametersHolder, BadgeAnalyticsViewState> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder): BadgeAnalyticsViewState {
    // Each scope.get throws if no definition is registered for its type, so construction fails
    // before the view state exists.
    return BadgeAnalyticsViewState(
      analytics = scope.get<BadgeAnalytics>(),
      currentProfileManager = scope.get<CurrentProfileManager>(),
      getParticipants = scope.get<GetParticipants>()
    )
  }
}
