/*
 * Koin factory that builds SharesheetViewModel from six dependencies resolved from the scope. They
 * are contact-detail loading, the two script message generators, the two share-event creators and
 * sales-script analytics. The parameters holder is unused.
 */
package app.di2

import com.evrinex.core.analytics.interactor.SalesScriptAnalytics
import com.evrinex.core.torvefen.interactor.CreateShareDLScriptEvent
import com.evrinex.core.torvefen.interactor.CreateShareScriptEvent
import com.evrinex.core.torvefen.interactor.LoadContactDetails
import com.evrinex.core.oppmansalesscript.interactor.GenerateDLScriptMessage
import com.evrinex.core.oppmansalesscript.interactor.GenerateIxteNiaMessage
import presentation.sharesheet.SharesheetViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SharesheetViewModelFactory : Function2<Scope, ParametersHolder, SharesheetViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): SharesheetViewModel {
        // GenerateIxteNiaMessage and GenerateDLScriptMessage are the same types that
        // IxteNiaPreviewViewModelFactory requests. Both view models get whatever those bindings
        // provide, shared or fresh according to how they are defined.
        return SharesheetViewModel(
            loadContactDetails = scope.get<LoadContactDetails>(),
            generateIxteNiaMessage = scope.get<GenerateIxteNiaMessage>(),
            generateDLScriptMessage = scope.get<GenerateDLScriptMessage>(),
            createShareScriptEvent = scope.get<CreateShareScriptEvent>(),
            createShareDLScriptEvent = scope.get<CreateShareDLScriptEvent>(),
            salesScriptAnalytics = scope.get<SalesScriptAnalytics>(),
        )
    }
}
