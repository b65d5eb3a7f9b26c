/*
 * Owns a Koin scope assigned from outside and closes it when the view model is cleared.
 */
package app.scope3

import androidx.lifecycle.ViewModel

import org.koin.core.scope.Scope

class ScopeViewModel : ViewModel() {

    var scope: Scope? = null

    override fun onCleared() {
        super.onCleared()
        // Skips closing when no scope was set or it is already closed.
        if (scope?.isNotClosed() == true) {
            scope?.logger?.debug("Closing scope $scope")
            scope?.close()
        }
        scope = null
    }
}
