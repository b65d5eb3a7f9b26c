/*
 * Koin factory that creates PushHandlerViewModel with its one dependency, MarkPushAsReadUseCase.
 * That dependency is resolved from the scope, and the parameters are ignored.
 */
package app.di2

import com.evrinex.core.firebase.intercator.MarkPushAsReadUseCase
import pushhandler.PushHandlerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PushHandlerViewModelFactory : Function2<Scope, ParametersHolder, PushHandlerViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): PushHandlerViewModel {
        return PushHandlerViewModel(
            markPushAsReadUseCase = scope.get<MarkPushAsReadUseCase>(),
        )
    }
}
