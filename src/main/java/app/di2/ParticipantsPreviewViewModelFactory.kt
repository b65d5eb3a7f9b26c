/*
 * Builds a ParticipantsPreviewViewModel from the GetParticipants interactor and the
 * PermissionsManager, both looked up in the Koin scope without using injection parameters.
 */
package app.di2

import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.data.user.manager.PermissionsManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.participants.ParticipantsPreviewViewModel

object ParticipantsPreviewViewModelFactory : Function2<Scope, ParametersHolder, ParticipantsPreviewViewModel> {

  /**
   * A missing definition for either type makes scope.get throw before the view model is built.
   */
  override operator fun invoke(scope: Scope, parameter: ParametersHolder) = ParticipantsPreviewViewModel(
    getParticipantsUseCase = scope.get<GetParticipants>(),
    permissionsManager = scope.get<PermissionsManager>()
  )
}
