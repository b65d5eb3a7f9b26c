package app.signin

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.tasks.Task

/**
 * Manager for interacting with Google Sign In.
 */
class GoogleSignInManager(
    private val context: AppCompatActivity,
    private val client: GoogleSignInClient
) {

    /**
     * Returns null when the client gives no task; otherwise the listener is attached to the
     * returned task.
     */
    fun revokeAccess(): Task<Void?>? {
        return client.revokeAccess()?.addOnCompleteListener { onRevokeAccessComplete(it) }
    }

    private fun onRevokeAccessComplete(task: Task<Void?>) {

    }

    fun getSignInIntent(): Intent {
        return client.signInIntent
    }
}
