/*
 * When the watched view detaches, unregisters itself and clears the window insets animation
 * callback on the root of the fragment's view hierarchy.
 */
package com.evrinex.torvefen.presentation.contactdetails

import android.view.View
import androidx.core.view.ViewCompat

internal class WindowInsetsCallbackRemover(
    private val targetView: View,
    private val fragment: ContactDetailsFragment,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {}

    override fun onViewDetachedFromWindow(view: View) {
        // Removing itself first makes the cleanup run once per registration; fragment.binding must
        // still be reachable at this point.
        targetView.removeOnAttachStateChangeListener(this)
        val rootView = fragment.binding.root.rootView
        ViewCompat.setWindowInsetsAnimationCallback(rootView, null)
    }
}
