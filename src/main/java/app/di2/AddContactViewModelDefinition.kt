/*
 * Koin definition that builds an AddContactViewModel: invoke resolves each of its eight
 * dependencies from the scope it is given and passes them by position to the constructor. The
 * parameters holder is not read, so nothing supplied where the view model is requested reaches it.
 */
package app.di2

import app.content.FilePathResolver
import com.evrinex.core.analytics.interactor.ContactListAnalytics
import com.evrinex.core.language.interactor.GetLanguages
import com.evrinex.core.torvefen.interactor.AddContact
import com.evrinex.core.torvefen.interactor.LoadContactFilters
import com.evrinex.core.upload.refactor.interactor.UploadFile
import com.evrinex.data.profile.refactor.CurrentProfileManager
import com.evrinex.data.translate.manager.TranslationsManager
import torvefen.addcontact.AddContactViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object AddContactViewModelDefinition : (Scope, ParametersHolder) -> AddContactViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AddContactViewModel {
        // Each get() looks its dependency up by the declared type; a type with no definition in
        // the scope makes the call throw before the view model is built.
        val addContact: AddContact = scope.get()
        val loadContactFilters: LoadContactFilters = scope.get()
        val translationsManager = scope.get<TranslationsManager>()
        val uploadFile: UploadFile = scope.get()
        val filePathResolver: FilePathResolver = scope.get()
        val currentProfileManager: CurrentProfileManager = scope.get()
        val contactsAnalytic: ContactListAnalytics = scope.get()
        val getLanguages: GetLanguages = scope.get()

        return AddContactViewModel(
            addContact,
            loadContactFilters,
            translationsManager,
            uploadFile,
            filePathResolver,
            currentProfileManager,
            contactsAnalytic,
            getLanguages
        )
    }
}
