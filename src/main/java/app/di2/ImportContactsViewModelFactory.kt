/*
 * Builds ImportContactsViewModel for Koin from three scope lookups: the local contact import use
 * case, translations and contact list analytics. The parameters holder is never read, and each
 * call yields a new instance.
 */
package app.di2

import com.evrinex.core.analytics.interactor.ContactListAnalytics
import com.evrinex.core.torvefen.interactor.ImportContactsLocal
import com.evrinex.data.translate.manager.TranslationsManager
import org.koin.core.parameter.ParametersHolder
import presentation.importcontact.ImportContactsViewModel
import org.koin.core.scope.Scope

object ImportContactsViewModelFactory : Function2<Scope, ParametersHolder, ImportContactsViewModel> {
  /**
   * Any unbound type throws before construction.
   */
  override operator fun invoke(scope: Scope, parameter: ParametersHolder): ImportContactsViewModel {
    // Passed positionally, so the constructor order must stay ImportContactsLocal,
    // TranslationsManager, ContactListAnalytics.
    return ImportContactsViewModel(
      scope.get<ImportContactsLocal>(),
      scope.get<TranslationsManager>(),
      scope.get<ContactListAnalytics>()
    )
  }
}
