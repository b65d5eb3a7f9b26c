/*
 * Back-press callback, enabled from creation, that finishes the host activity and those below it
 * sharing its affinity.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import androidx.activity.OnBackPressedCallback

class BackPressCallback(private val fragment: OAuthSignInFragment) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        fragment.requireActivity().finishAffinity()
    }
}
