/*
 * Shows or hides a ShimmerFrameLayout and starts or stops its shimmer animation to match.
 */
package com.evrinex.evrinex.core.common.view.ui

import androidx.core.view.isVisible
import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.setShimmerVisible(visible: Boolean) {
    isVisible = visible

    if (visible) {
        startShimmer()
    } else {
        stopShimmer()
    }
}
