package app.di2

import app.content.HtmlContentProcessor
import com.evrinex.core.torvovia.intercator.GetDLItemUseCase
import com.evrinex.core.torvefen.interactor.GetPdfStream
import zenvaren.ZenvaRenViewModel
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

internal object ZenvaRenViewModelDefinition : (Scope, ParametersHolder) -> ZenvaRenViewModel {
    /**
     * Uses the same "baseUrl" qualifier as DLFilePickViewModelDefinition, so both view models
     * receive one base URL definition.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ZenvaRenViewModel {
        val getDLItemUseCase: GetDLItemUseCase = scope.get()
        val getPdfStream: GetPdfStream = scope.get()
        val htmlContentProcessor: HtmlContentProcessor = scope.get()
        // String definition registered under the "baseUrl" qualifier
        val baseUrl: String = scope.get(named("baseUrl"))

        return ZenvaRenViewModel(
            getDLItemUseCase,
            getPdfStream,
            htmlContentProcessor,
            baseUrl
        )
    }
}
