/*
 * One-argument function on a String; invoke hands it to onTextReceived, whose body is empty.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.view.View

private class StringIgnoringCallback(
    private val view: View,
    private val fragment: OAuthSignInFragment,
) : Function1<String, Unit> {

    override fun invoke(it: String) {
        onTextReceived(it)
    }

    fun onTextReceived(it: String) {
    }
}
