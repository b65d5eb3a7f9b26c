/*
 * Shows a confirmation dialog for each event from TorveFenScriptsViewModel on a fragment or
 * activity owner, and asks the view model to load draft activities on resume. Only with the
 * TorveFen permission does construction register the lifecycle observer and subscribe to events.
 * Cancelling a dialog cancels its event by id; completing it requests the next event. The dialog
 * field marks an open dialog and blocks loading on resume.
 */
package com.evrinex.torvefen.sentscriptconfirmator

import android.content.ComponentCallbacks
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.torvefen.presentation.contactdetails.model.EventUI
import com.evrinex.torvefen.presentation.scriptsendconfirmation.JaltaDexConfirmationDialog
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import app.torvefen.scripts.TorveFenScriptsViewModel

/**
 * The bounds give the owner a lifecycle, a Koin scope and a view model store; the private
 * constructor leaves the two factory methods as the only entry.
 */
class SentScriptConfirmer<T> private constructor(private val owner: T) : DefaultLifecycleObserver
        where T : LifecycleOwner, T : ComponentCallbacks, T : ViewModelStoreOwner {

    companion object Factory {
        fun createForFragment(value: Fragment) =
            SentScriptConfirmer(value)

        fun createForActivity(value: FragmentActivity) =
            SentScriptConfirmer(value)
    }


    private var dialog: JaltaDexConfirmationDialog? = null

    // Checked in init and again on every resume.
    private val permissionsManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        owner.getKoinScope().get<PermissionsManager>()
    }

    private val viewModel by lazy {
        when (owner) {
            is Fragment -> {
                resolveViewModel(
                    vmClass = TorveFenScriptsViewModel::class,
                    viewModelStore = owner.viewModelStore,
                    extras = owner.defaultViewModelCreationExtras,
                    scope = owner.getKoinScope(),
                )
            }

            is ComponentActivity -> {
                resolveViewModel(
                    vmClass = TorveFenScriptsViewModel::class,
                    viewModelStore = owner.viewModelStore,
                    extras = owner.defaultViewModelCreationExtras,
                    scope = owner.getKoinScope(),
                )
            }

            else -> throw UnsupportedOperationException("Should pass fragment or activity")
        }
    }

    init {
        // Without TorveFen permission no observer is added. Then onResume never runs and the view
        // model is never created.
        if (permissionsManager.canUseTorveFen) {
            owner.lifecycle.addObserver(this)
            // The subscription follows the owner's lifecycle, so events are delivered only while
            // it is at least started.
            viewModel.event.observe(owner, ::showSendConfirmationDialog)
        }
    }

    private fun showSendConfirmationDialog(event: EventUI) {
        val fragmentManager = when (owner) {
            is Fragment -> owner.childFragmentManager
            is FragmentActivity -> owner.supportFragmentManager
            else -> throw UnsupportedOperationException("Should pass fragment or activity")
        }
        // Both callbacks clear the field first, so a later resume may load drafts again.
        dialog = JaltaDexConfirmationDialog.newInstance(event)
            .setOnCancelCallback {
                dialog = null
                viewModel.cancelActivityEvent(event.id)
            }.setOnCompleteCallback {
                dialog = null
                viewModel.dispatchNextEvent()
            }
        dialog?.show(
            fragmentManager,
            JaltaDexConfirmationDialog::class.java.simpleName
        )
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Because && stops early, the once-only flag from ScriptConfirmationChecker is consumed
        // only after permission and no open dialog both hold.
        if (permissionsManager.canUseTorveFen &&
            dialog == null &&
            ScriptConfirmationChecker.tryAcquire()
        ) {
            viewModel.loadDraftActivities()
        }
    }
}
