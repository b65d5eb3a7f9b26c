/*
 * Runs two use cases in the view-model scope, turns their results into the older identity model,
 * and sends each outcome to whichever of the two views is attached. Views are set through the
 * overloaded attachView and cleared together by detachView. A call made with no view attached
 * still runs, and its result is dropped. API and network failures end in one shared error path.
 */
package identity

import accountview.SelectAccountView
import androidx.lifecycle.viewModelScope
import com.evrinex.core.common.usecase.ExecutionResult
import com.evrinex.core.identity.model.BindIdentity
import com.evrinex.core.identity.refactor.usecase.BindGoogleIdentity
import com.evrinex.core.identity.refactor.usecase.GetIdentities
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import com.evrinex.core.identity.refactor.model.BindIdentity as RefactoredBindIdentity

/**
 * The linked Google identities of the user, for the e-mail unit of a task and for the account
 * picker. Both views get the same results under their own callback names.
 */
class IdentityPresenter : ScopedViewModel(), KoinComponent {

    private val getIdentities: GetIdentities by inject()
    private val bindGoogleIdentity: BindGoogleIdentity by inject()

    private var identityView: IdentityView? = null
    private var accountView: SelectAccountView? = null

    fun attachView(view: IdentityView) {
        identityView = view
    }

    fun attachView(view: SelectAccountView) {
        accountView = view
    }

    fun detachView() {
        identityView = null
        accountView = null
    }

    /**
     * The coroutine is cancelled when the view model is cleared. On success every item is mapped
     * with toLegacyModel, and both views receive the same list.
     */
    fun loadIdentities() = viewModelScope.launch {
        when (val result = getIdentities()) {
            is ExecutionResult.Success -> {
                val identities = result.data.map { it.toLegacyModel() }
                identityView?.onIdentitiesReceived(identities)
                accountView?.onIdentitiesLoaded(identities)
            }
            is ExecutionResult.ApiError -> showError(result.modifiedResponse)
            is ExecutionResult.NetworkError -> showError(result.errorMessage)
        }
    }

    fun bindIdentity(bindIdentity: BindIdentity) = viewModelScope.launch {
        // Copies token, scope and code into the request model the use case takes. The two
        // BindIdentity types share a simple name, which is why the import is aliased.
        val body = RefactoredBindIdentity(bindIdentity.token, bindIdentity.scope, bindIdentity.code)
        when (val result = bindGoogleIdentity(body)) {
            is ExecutionResult.Success -> {
                val identity = result.data.toLegacyModel()
                identityView?.onIdentityBound(identity)
                accountView?.onIdentityAdded(identity)
            }
            is ExecutionResult.ApiError -> showError(result.modifiedResponse)
            is ExecutionResult.NetworkError -> showError(result.errorMessage)
        }
    }

    /**
     * ApiError passes its modifiedResponse and NetworkError its errorMessage. Either may be null
     * and is handed on as it is.
     */
    private fun showError(message: String?) {
        identityView?.onIdentityError(message)
        accountView?.onError(message)
    }
}
