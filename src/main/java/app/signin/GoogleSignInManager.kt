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

    /**
     * Forgets the signed-in account, so the next sign-in offers the account picker again.
     */
    fun signOut(): Task<Void?> = client.signOut()

    companion object {
        /** The scope an e-mail task unit needs to send from the user's Gmail account. */
        const val GMAIL_SEND_SCOPE = "https://www.googleapis.com/auth/gmail.send"
    }
}
