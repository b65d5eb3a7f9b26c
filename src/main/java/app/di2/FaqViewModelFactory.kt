/*
 * Creates a FaqViewModel around the GetFAQ interactor resolved from the scope; parameters supplied
 * at injection are ignored.
 */
package app.di2

import com.evrinex.core.faq.interactor.GetFAQ
import app.faq2.FaqViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object FaqViewModelFactory : Function2<Scope, ParametersHolder, FaqViewModel> {

    override operator fun invoke(scope: Scope, parameter: ParametersHolder): FaqViewModel {
        return FaqViewModel(
            getFaq = scope.get<GetFAQ>(),
        )
    }
}
