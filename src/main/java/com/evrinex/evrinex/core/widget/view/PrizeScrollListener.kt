/*
 * Keeps the slider's previous and next buttons in step with how far the list can still scroll,
 * checking only once a scroll settles.
 */
package com.evrinex.evrinex.core.widget.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PrizeSliderBinding

class PrizeScrollListener(
    private val prizeSlider: PrizeSliderBinding,
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        // Dragging and settling states are skipped, so buttons do not flicker mid-scroll.
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return

        // Direction -1 tests for content to the left, so on the first prize the button is hidden.
        prizeSlider.previousButton.visibility =
            if (prizeSlider.recyclerView.canScrollHorizontally(-1)) View.VISIBLE else View.GONE

        prizeSlider.nextButton.visibility =
            if (prizeSlider.recyclerView.canScrollHorizontally(1)) View.VISIBLE else View.GONE
    }
}
