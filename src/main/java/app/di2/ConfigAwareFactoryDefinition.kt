package app.di2

import app.content.DownloadCoverRenderer
import org.koin.core.scope.Scope

internal object ConfigAwareFactoryDefinition : Function2<Scope, gj.a_2, DownloadCoverRenderer> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): DownloadCoverRenderer {
		// The context bypasses type lookup, while the URL builder and config manager need scope
		// definitions.
		return DownloadCoverRenderer(
			thumborUrlBuilder = scope.get(),
			configManager = scope.get(),
			// taken directly from the scope, not resolved by type
			context = ui.b_2.b(scope),
		)
	}
}
