package app.di2

import com.evrinex.core.torvefen.interactor.LoadContacts
import contactpicker.ContactsPopupViewModel
import gj.a_2
import org.koin.core.scope.Scope

object ContactsViewModelFactory : Function2<Scope, a_2, ContactsPopupViewModel> {

  /**
   * A single lookup; a new ContactsPopupViewModel is built per call.
   */
  override operator fun invoke(scope: Scope, parameter: a_2) = ContactsPopupViewModel(
    loadContacts = scope.get<LoadContacts>()
  )
}
