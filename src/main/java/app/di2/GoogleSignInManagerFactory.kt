/*
 * Builds a GoogleSignInManager for an activity that the caller supplies. It configures default
 * Google sign-in against the app's server client ID, optionally adds one OAuth scope, and pairs
 * the resulting client with that activity.
 */
package app.di2

import androidx.appcompat.app.AppCompatActivity
import app.signin.GoogleSignInManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as KoinScope

/**
 * Google's Scope keeps its plain name here, so Koin's Scope is imported as KoinScope.
 */
object GoogleSignInManagerFactory : (KoinScope, ParametersHolder) -> GoogleSignInManager {
    override fun invoke(scope: KoinScope, parametersHolder: ParametersHolder): GoogleSignInManager {
        // Parameters: the host activity and an optional extra OAuth scope
        val activity: AppCompatActivity = parametersHolder.component1()
        val scopes: String? = parametersHolder.component2()
        val serverClientID: String = scope.androidContext().getString(R.string.server_client_id)

        val gso: GoogleSignInOptions = GoogleSignInOptions
            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestServerAuthCode(serverClientID)
            .requestIdToken(serverClientID)
            .requestEmail()
            .apply {
                // The whole string becomes a single Scope, so a space-separated list is not split;
                // a null value adds no extra scope.
                scopes?.let {
                    requestScopes(Scope(it))
                }
            }
            .build()
        // The client is bound to the same activity that the manager receives.
        val client: GoogleSignInClient = GoogleSignIn.getClient(activity, gso)
        return GoogleSignInManager(activity, client)
    }
}
