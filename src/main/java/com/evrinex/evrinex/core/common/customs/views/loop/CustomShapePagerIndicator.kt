package com.evrinex.evrinex.core.common.customs.views.loop

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * Page dots whose views come from the delegates: one unselected view per page in a row, and a
 * highlighter view over the selected one that follows the pager while it scrolls.
 */
class CustomShapePagerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var highlighterViewDelegate: (() -> View)? = null
    private var unselectedViewDelegate: (() -> View)? = null
    private val dots = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var highlighter: View? = null
    private var selectedPosition = 0

    init {
        addView(dots, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setHighlighterViewDelegate(delegate: () -> View) {
        highlighterViewDelegate = delegate
    }

    fun setUnselectedViewDelegate(delegate: () -> View) {
        unselectedViewDelegate = delegate
    }

    /**
     * Rebuilds the dots for count pages with the current delegates.
     */
    fun setItemCount(count: Int) {
        dots.removeAllViews()
        highlighter?.let { removeView(it) }
        repeat(count) { unselectedViewDelegate?.invoke()?.let(dots::addView) }
        highlighter = highlighterViewDelegate?.invoke()?.also { addView(it) }
        selectedPosition = selectedPosition.coerceIn(0, (count - 1).coerceAtLeast(0))
        // The dots have their positions once laid out.
        post { setPositionOffset(selectedPosition, 0f) }
    }

    fun setCurrentSelectedPosition(position: Int) {
        selectedPosition = position
        setPositionOffset(position, 0f)
    }

    /**
     * Places the highlighter offset of the way from the dot at position to the next one.
     */
    fun setPositionOffset(position: Int, offset: Float) {
        val from = dots.getChildAt(position) ?: return
        val to = dots.getChildAt(position + 1) ?: from
        highlighter?.x = dots.x + from.x + (to.x - from.x) * offset
        if (offset == 0f) selectedPosition = position
    }
}
