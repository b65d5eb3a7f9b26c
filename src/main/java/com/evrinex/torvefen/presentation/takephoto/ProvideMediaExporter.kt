/*
 * Resolves a MediaExporter from Koin on every invocation, so callers can hold a deferred factory
 * rather than an instance. buildScope picks the scope, and invoke passes the stored qualifier and
 * parameters producer through unchanged.
 */
package com.evrinex.torvefen.presentation.takephoto

import app.content.MediaExporter
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.component.KoinComponent
import org.koin.core.component.KoinScopeComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ProvideMediaExporter(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: Function0<ParametersHolder>?,
) : Function0<MediaExporter> {

    override operator fun invoke(): MediaExporter {
        // A null qualifier or parameters producer asks for the unqualified definition with no
        // parameters.
        return buildScope().get<MediaExporter>(qualifier, parameters)
    }

    // A scoped component resolves from its own scope, any other from the root scope
    @OptIn(KoinInternalApi::class)
    private fun buildScope(): Scope {
        return (koinComponent as? KoinScopeComponent)?.scope
            ?: koinComponent.getKoin().scopeRegistry.rootScope
    }
}
