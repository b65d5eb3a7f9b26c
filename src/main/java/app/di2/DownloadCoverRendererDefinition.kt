/*
 * Koin definition building a DownloadCoverRenderer from two typed scope lookups plus the Android
 * context; androidContext() throws if Koin was started without an Android context.
 */
package app.di2

import app.content.DownloadCoverRenderer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidContext

internal object DownloadCoverRendererDefinition : Function2<Scope, ParametersHolder, DownloadCoverRenderer> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): DownloadCoverRenderer {
		return DownloadCoverRenderer(
			thumbor = scope.get(),
			configurationsManager = scope.get(),
			// taken directly from the scope, not resolved by type
			context = scope.androidContext(),
		)
	}
}
