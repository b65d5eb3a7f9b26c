package app.di2

import com.evrinex.core.participants.interactor.GetParticipants
import com.evrinex.data.user.manager.PermissionsManager
import gj.a_2
import org.koin.core.scope.Scope
import app.participants.ParticipantsPreviewViewModel

object ParticipantsViewModelFactory : Function2<Scope, a_2, ParticipantsPreviewViewModel> {

  /**
   * Each call resolves both dependencies from the scope. A missing definition for either one
   * throws before construction.
   */
  override operator fun invoke(scope: Scope, parameter: a_2) = ParticipantsPreviewViewModel(
    participantsUseCase = scope.get<GetParticipants>(),
    permissionsManager = scope.get<PermissionsManager>()
  )
}
