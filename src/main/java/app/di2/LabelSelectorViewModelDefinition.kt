package app.di2

import labelselector.LabelSelectorViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object LabelSelectorViewModelDefinition : Function2<Scope, ParametersHolder, LabelSelectorViewModel> {
	override fun invoke(
		scope: Scope,
		parameters: ParametersHolder
	): LabelSelectorViewModel {
		// The single dependency is looked up by type and passed as the named addLabelUseCase argument.
		return LabelSelectorViewModel(addLabelUseCase = scope.get())
	}
}
