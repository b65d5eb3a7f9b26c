package app.di2

import com.evrinex.core.faq.interactor.GetFAQ
import app.faq2.FaqViewModel
import gj.a_2
import org.koin.core.scope.Scope

object FaqViewModelFactory : Function2<Scope, a_2, FaqViewModel> {

    override operator fun invoke(scope: Scope, parameter: a_2): FaqViewModel {
        // A single scope lookup; nothing comes from the second argument.
        return FaqViewModel(
            getFAQ = scope.get<GetFAQ>(),
        )
    }
}
