/*
 * Shows the shimmer layout and starts its animation, or hides it with GONE and stops the
 * animation; the JvmName function offers this to non-extension callers.
 */
package app.ui

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.setShimmerVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
    if (visible) startShimmer() else stopShimmer()
}

@JvmName("setShimmerVisibleOf")
fun setShimmerVisible(shimmer: ShimmerFrameLayout, visible: Boolean) = shimmer.setShimmerVisible(visible)
