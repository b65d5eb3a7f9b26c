package app.insets

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsAnimationCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Scrolls the list along with the keyboard's inset animation. Insets themselves pass through
 * untouched.
 */
class KeyboardInsetsCallback(
    private val rootView: View,
    private val recyclerView: RecyclerView,
    private val pinnedView: View,
    private val persistentInsetTypes: Int,
    private val deferredInsetTypes: Int,
    dispatchMode: Int = WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP
) : WindowInsetsAnimationCompat.Callback(dispatchMode) {

    private var lastKeyboardHeight: Int = 0
    private var pendingPinOffset: Boolean = true

    override fun onStart(
        animation: WindowInsetsAnimationCompat,
        bounds: WindowInsetsAnimationCompat.BoundsCompat
    ): WindowInsetsAnimationCompat.BoundsCompat {
        // Root insets are null while the view is detached, and then nothing scrolls.
        ViewCompat.getRootWindowInsets(rootView)?.let { rootWindowInsets ->
            // Insets that stay applied regardless of the animation
            val persistentInsets = rootWindowInsets.getInsets(persistentInsetTypes)
            // Insets deferred to this animation
            val deferredInsets = rootWindowInsets.getInsets(deferredInsetTypes)

            // Deferred insets without the persistent ones, clamped at zero
            val imeInsets = Insets.max(
                Insets.subtract(deferredInsets, persistentInsets),
                Insets.NONE
            )
            // Example: deferred bottom 900 minus persistent bottom 100 gives 800.
            val keyboardHeight = imeInsets.bottom - imeInsets.top

            if (keyboardHeight > 0) {
                // Keyboard opening: scroll the list by its height, plus the pinned view's
                // height while a pin offset is pending
                val pinLift = if (pendingPinOffset) pinnedView.height else 0
                // The pinned view's height is added only on the first opening after
                // resetPinOffset().
                pendingPinOffset = false
                // The pin lift is left out, so closing undoes only the keyboard part of the
                // scroll.
                lastKeyboardHeight = keyboardHeight
                recyclerView.smoothScrollBy(0, keyboardHeight + pinLift)
            } else {
                // Keyboard closing: scroll back by the last keyboard height
                recyclerView.smoothScrollBy(0, -lastKeyboardHeight)
                // A second closing in a row scrolls by zero.
                lastKeyboardHeight = 0
            }
        }
        return super.onStart(animation, bounds)
    }

    override fun onProgress(
        insets: WindowInsetsCompat,
        runningAnimations: MutableList<WindowInsetsAnimationCompat>
    ): WindowInsetsCompat {
        // Insets are returned unchanged so child views still receive them.
        return insets
    }

    fun resetPinOffset() {
        pendingPinOffset = true
    }
}
