package com.evrinex.evrinex.bundleAppAccess.view

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Destination of the access graph's OAuth action. While it is shown, back leaves the app instead
 * of returning to sign in.
 */
class OAuthSignInFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressCallback(this))
    }
}
