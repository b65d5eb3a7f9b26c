/*
 * Shows and animates the shimmer, or stops it and removes it from the layout with GONE.
 */
package app.ui2

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.setShimmerActive(isActive: Boolean) {
    visibility = if (isActive) View.VISIBLE else View.GONE

    if (isActive) {
        startShimmer()
    } else {
        stopShimmer()
    }
}
