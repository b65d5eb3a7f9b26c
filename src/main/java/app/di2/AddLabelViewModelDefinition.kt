package app.di2

import labelselector.LabelSelectorViewModel
import org.koin.core.scope.Scope

internal object AddLabelViewModelDefinition : Function2<Scope, gj.a_2, LabelSelectorViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: gj.a_2
	): LabelSelectorViewModel {
		// The single dependency is looked up by type and passed as the named addLabel argument.
		return LabelSelectorViewModel(addLabel = scope.get())
	}
}
