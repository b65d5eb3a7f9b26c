/*
 * Creates a ParticipantAdapter bound to the Android context registered with Koin, so Koin must
 * have been started with one.
 */
package app.di2

import app.adapters.ParticipantAdapter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ParticipantAdapterFactory : (Scope, ParametersHolder) -> ParticipantAdapter {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ParticipantAdapter =
        ParticipantAdapter(
            scope.androidContext()
        )
}
