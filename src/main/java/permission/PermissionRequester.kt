/*
 * Collects the permissions of Permission sets into one pending list and asks for them all at once
 * through a multiple-permission launcher registered in the constructor. Callers chain request,
 * check or withPermissions to add sets, then call onResult to launch. handleResult passes true
 * only if every returned permission was granted, then clears the pending list and the callback, so
 * each request starts empty.
 */
package permission

import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

class PermissionRequester {
    private val pendingPermissions = mutableListOf<String>()
    private var resultCallback: ((isGranted: Boolean) -> Unit)? = null

    private val launcher: ActivityResultLauncher<Array<String>>

    /**
     * registerForActivityResult must run before the activity or fragment is started, so build this
     * early in its lifecycle.
     */
    constructor(activity: ComponentActivity) {
        launcher = activity.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> handleResult(result) }
    }

    constructor(fragment: Fragment) {
        launcher = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result -> handleResult(result) }
    }

    private fun reset() {
        pendingPermissions.clear()
        resultCallback = null
    }

    private fun launch() {
        launcher.launch(pendingPermissions.toTypedArray())
    }

    private fun handleResult(result: Map<String, @JvmSuppressWildcards Boolean>) {
        // all on an empty map is true, so an empty result reports granted; the callback runs
        // before reset, so it sees this request's state.
        resultCallback?.invoke(result.all { it.value })
        reset()
    }

    fun request(callback: ((Boolean) -> Unit)? = null) {
        this.resultCallback = callback
        launch()
    }

    /**
     * Adds the permissions to the next request, which onResult launches.
     */
    fun request(vararg permissions: Permission): PermissionRequester = withPermissions(*permissions)

    /**
     * As request. Permissions already granted come back granted without asking the user.
     */
    fun check(vararg permissions: Permission): PermissionRequester = withPermissions(*permissions)

    /**
     * Launches the pending request and hands whether everything was granted to callback.
     */
    fun onResult(callback: (Boolean) -> Unit) = request(callback)

    /**
     * Sets are appended rather than replaced, so a permission shared by two sets appears twice
     * until reset; nulls from version-gated entries are dropped here.
     */
    fun withPermissions(vararg permissions: Permission): PermissionRequester {
        permissions.forEach { pendingPermissions.addAll(it.permissions.filterNotNull()) }
        return this
    }
}
