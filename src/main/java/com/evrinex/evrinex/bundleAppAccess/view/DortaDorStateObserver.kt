/*
 * Maps each ActivationStatus onto the DortaDor screen: UserFetched writes the name into the
 * translated greeting, Idle asks the view model for navigation items, and Error hides the overlay
 * and shows the error text in a long toast.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import app.dortador.viewmodel.ActivationStatus
import android.view.View
import android.widget.Toast
import com.yanbal.android.maya.pe.R

internal class DortaDorStateObserver(private val activity: DortaDorActivity) :
    (ActivationStatus) -> Unit {
    override fun invoke(state: ActivationStatus) {
        onStateChanged(state)
    }

    private fun onStateChanged(state: ActivationStatus) {
        when (state) {
            is ActivationStatus.UserFetched -> {
                val fullName = state.currentUser.safeFullName
                val userNameText = activity.translationsManager.getTranslationValueByKey(
                    R.string.label_dear_first_name
                )

                val oldText = activity.getString(R.string.placeholder_first_name)

                // replace swaps every occurrence of the placeholder for the name plus a comma; if
                // the translation lacks the placeholder, the text is shown without the name.
                activity.binding.greetingText.text = userNameText.replace(
                    oldValue = oldText,
                    newValue = "$fullName,"
                )
                activity.updateGreetingState()
            }

            is ActivationStatus.Idle -> {
                activity.viewModel.loadNavigationItems()
            }

            is ActivationStatus.Error -> {
                activity.binding.disabledScreen.visibility = View.GONE
                Toast.makeText(activity, state.error, Toast.LENGTH_LONG).show()
            }
        }
    }
}
