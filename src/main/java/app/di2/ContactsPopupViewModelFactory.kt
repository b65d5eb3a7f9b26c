/*
 * Builds a ContactsPopupViewModel whose only dependency, LoadContacts, is taken from the Koin
 * scope; the injection parameters are not used.
 */
package app.di2

import com.evrinex.core.torvefen.interactor.LoadContacts
import contactpicker.ContactsPopupViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContactsPopupViewModelFactory : Function2<Scope, ParametersHolder, ContactsPopupViewModel> {

  override operator fun invoke(scope: Scope, parameter: ParametersHolder) = ContactsPopupViewModel(
    loadContacts = scope.get<LoadContacts>()
  )
}
