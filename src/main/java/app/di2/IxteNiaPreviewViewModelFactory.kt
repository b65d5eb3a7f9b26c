/*
 * Koin factory for IxteNiaPreviewViewModel, which supplies two message generators and the base URL
 * string.
 */
package app.di2

import org.koin.core.qualifier.named
import com.evrinex.core.oppmansalesscript.interactor.GenerateDLScriptMessage
import com.evrinex.core.oppmansalesscript.interactor.GenerateIxteNiaMessage
import app.renranex.IxteNiaPreviewViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IxteNiaPreviewViewModelFactory : Function2<Scope, ParametersHolder, IxteNiaPreviewViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): IxteNiaPreviewViewModel {
        // The base URL is looked up as a String under the "baseUrl" qualifier. ShareViewModel's
        // factory reads that same binding, so renaming the qualifier or changing its type affects
        // both.
        return IxteNiaPreviewViewModel(
            generateScript = scope.get<GenerateIxteNiaMessage>(),
            generateDL = scope.get<GenerateDLScriptMessage>(),
            baseUrl = scope.get<String>(named("baseUrl")),
        )
    }
}
