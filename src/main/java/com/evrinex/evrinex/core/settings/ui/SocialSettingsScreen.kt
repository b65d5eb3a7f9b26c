/*
 * Shows the user's linked social identities in a list and lets them connect a Google account or
 * unlink an existing one. onCreate wires the adapter, shows the shimmer placeholder, observes the
 * view model's identity state and requests the identity list. Tapping a disconnected entry starts
 * Google sign-in through an activity-result launcher. The returned account becomes a BindIdentity
 * request, and tapping a connected entry unbinds it by id. Each state the view model emits updates
 * the shimmer, the list visibility and the adapter contents.
 */
package com.evrinex.evrinex.core.settings.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.AccountState
import app.account.IdentityViewModel
import app.identity.social.SocialAccountAdapter
import app.signin.GoogleSignInManager
import app.ui.binding.SocialSettingsBinding
import app.ui.observeLiveDataActivity
import app.ui.setShimmerVisible
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import com.evrinex.core.identity.refactor.model.BindIdentity
import com.evrinex.core.identity.refactor.model.Identity
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialSettingsScreen : BaseToolbarActivity() {

    private lateinit var binding: SocialSettingsBinding
    private val viewModel: IdentityViewModel by viewModel()
    private val settingsService: GoogleSignInManager by inject(
        parameters = { parametersOf(this, null) }
    )

    /**
     * revokeAccess runs on every click, before either branch. An entry whose isConnected is false
     * starts the sign-in intent, and any other entry is unbound by its id.
     */
    private val identityAdapter = SocialAccountAdapter(onIdentityClicked = {
        settingsService.revokeAccess()

        if (!it.isConnected) {
            signInLauncher.launch(settingsService.getSignInIntent())
        } else {
            viewModel.unbindIdentity(
                identityId = it.id,
            )
        }
    })

    /**
     * The launcher is created as a property initializer, so it is registered before the activity
     * reaches STARTED, which the Activity Result API requires.
     */
    private val signInLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onSignInResult(result)
        }

    /**
     * RESULT_OK reads the account asynchronously from the returned intent. RESULT_CANCELED only
     * hides the shimmer, and any other result code changes nothing.
     */
    private fun onSignInResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val tasks = GoogleSignIn.getSignedInAccountFromIntent(result.data)
            tasks.addOnCompleteListener {
                onAccountTaskComplete(it)
            }
        } else if (result.resultCode == Activity.RESULT_CANCELED) {
            binding.shimmerViewContainer.setShimmerVisible(false)
        }
    }

    private fun onAccountTaskComplete(task: Task<GoogleSignInAccount?>) {
        // A failed task or a null account binds nothing; the shimmer is hidden and any error
        // message is shown.
        if (task.isSuccessful) {
            val account = task.result
            account?.let {
                // Granted scopes are sent as one space-separated string
                val grantedScopes = StringBuilder()
                account.grantedScopes.forEach {
                    // Scopes with URIs "openid" and "email" produce "openid email ", keeping a
                    // trailing space.
                    grantedScopes.append(it.scopeUri).append(" ")
                }
                val identity = BindIdentity(
                    account.idToken,
                    grantedScopes.toString(),
                    account.serverAuthCode
                )
                // The shimmer stays visible while the bind request is pending and is hidden when
                // BindSuccess or Error arrives.
                binding.shimmerViewContainer.setShimmerVisible(true)
                viewModel.bindIdentity(identity)
            } ?: showSignInFailure(task)
        } else {
            showSignInFailure(task)
        }
    }

    private fun showSignInFailure(task: Task<GoogleSignInAccount?>) {
        binding.shimmerViewContainer.setShimmerVisible(false)
        task.exception?.localizedMessage?.let {
            Toast.makeText(this, it, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Nothing in this class sets isReady to false, so the toolbar is always shown.
     */
    private var isReady = true
    override fun shouldShowToolbar(): Boolean {
        return isReady
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SocialSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.shimmerViewContainer.setShimmerVisible(true)
        setupToolbar(binding.toolbar, false)
        binding.navigationTitle.setTranslatedText(R.string.label_profile_settings_social_accounts, -1)
        binding.socialOptionsList.layoutManager = LinearLayoutManager(this)
        binding.socialOptionsList.adapter = identityAdapter

        // An Idle state hides the list and requests the identities again.
        viewModel.identityResult.observeLiveDataActivity(this) { state ->
            when (state) {
                is AccountState.Idle -> {
                    binding.socialOptionsList.visibility = View.GONE
                    binding.shimmerViewContainer.setShimmerVisible(true)
                    viewModel.loadIdentities()
                }

                is AccountState.BindSuccess -> {
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    binding.socialOptionsList.visibility = View.VISIBLE
                    val modifiedIdentity = state.identity
                    // The adapter's list is copied before editing, so submitList receives a new
                    // list instance. An identity whose id is already present replaces that entry
                    // in place, and otherwise it is appended. With [google, A(id 1)], a success
                    // for id 1 replaces A, while id 2 is added after it.
                    val currentList = identityAdapter.currentList.toMutableList()
                    val currentIds = currentList.map { it.id }
                    if (currentIds.contains(modifiedIdentity.id)) {
                        currentList.forEachIndexed { index, identity ->
                            if (identity.id == modifiedIdentity.id) {
                                currentList[index] = modifiedIdentity
                            }
                        }
                    } else {
                        currentList.add(modifiedIdentity)
                    }

                    identityAdapter.submitList(currentList)
                }

                is AccountState.IdentityReceived -> {
                    // A Google entry built only from its type is placed before the identities
                    // received from the view model.
                    val list = arrayListOf<Identity>()
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    binding.socialOptionsList.visibility = View.VISIBLE
                    // The Google entry is always listed first
                    list.add(
                        Identity(
                            type = "google"
                        )
                    )
                    list.addAll(state.identity)
                    identityAdapter.submitList(list)
                }

                is AccountState.Error -> {
                    // Errors hide the shimmer and show the message, but leave the list's
                    // visibility unchanged.
                    binding.shimmerViewContainer.setShimmerVisible(false)
                    Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                }
            }
        }

        // This call starts the first load, and its outcome arrives through the observer registered
        // above.
        viewModel.loadIdentities()
    }

}
