/*
 * Koin definition that wraps the scope's Android context in a new MediaExporter on each call and
 * ignores parameters.
 */
package app.di2

import app.content.MediaExporter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a MediaExporter on the application context.
 */
internal object MediaExporterDefinition : (Scope, ParametersHolder) -> MediaExporter {
    override fun invoke(scope: Scope, params: ParametersHolder) =
        MediaExporter(scope.androidContext())
}
