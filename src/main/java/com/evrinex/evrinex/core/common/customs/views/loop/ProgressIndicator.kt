/*
 * Shows one row of page indicators built by caller-supplied delegates, with a single highlighter
 * progress bar layered above the row that moves to the settled page and runs a fill animation.
 * setIndicatorCount must run after the delegates are assigned; it builds both layers, then waits
 * for the first measured layout to place the highlighter and size the overlay to match the row.
 * onPageScrolled restarts the fill and repositions the highlighter. pause stores the highlighter's
 * progress in currentIndicatorProgressValue, and resume continues from it. The animation object is
 * cached and is rebuilt whenever highlighterView is reassigned.
 */
package com.evrinex.evrinex.core.common.customs.views.loop

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.widgets.LinearProgressAnimation
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.yanbal.android.maya.pe.R
import resources.Styleables

class ProgressIndicator : FrameLayout {
    /**
     * Left margin in pixels placed before each indicator except the first, which puts the spacing
     * only between bars.
     */
    private var indicatorSpacing: Int = 0
    /**
     * Holds one indicator per page, while selectedIndicators is an overlay that holds only the
     * highlighter.
     */
    private lateinit var unselectedIndicators: LinearLayout
    private lateinit var selectedIndicators: FrameLayout

    /**
     * Factories that receive the parent container and return a new bar; setIndicatorCount adds the
     * bar itself. If a factory is null, nothing is created for that layer.
     */
    var unselectedDelegate: ((LinearLayout) -> LinearProgressIndicator)? = null
    var selectedDelegate: ((FrameLayout) -> LinearProgressIndicator)? = null

    /**
     * Index of the row child the highlighter is placed over after the first layout in
     * setIndicatorCount.
     */
    private var selectedIndex: Int = 0
    var highlighterView: LinearProgressIndicator? = null
        set(value) {
            field = value
            // Dropping the cached animation makes the next access target the new view.
            animationLazy = null
        }
    private var animationLazy: LinearProgressAnimation? = null
    /**
     * Built on first access from highlighterView as it is then, and built again after
     * highlighterView is assigned. 5000 is used as the end value when there is no highlighter.
     */
    val animation
        get() = animationLazy ?: LinearProgressAnimation(
            highlighterView,
            0f,
            highlighterView?.max?.toFloat() ?: 5000f,
            true
        ).also { animationLazy = it }
    /**
     * Written by pause, used as the start point by resume, and zeroed by resetHighlighter.
     */
    var currentIndicatorProgressValue = 0


    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize(context, attrs)
    }

    // Restarts the highlighter progress animation from zero
    private fun animateHighlighter(duration: Long) {
        animation.setFrom(0f)
        // Callers pass max, so the end value and the duration in milliseconds are both max.
        animation.setTo(duration.toFloat())
        animation.duration = duration
        highlighterView?.startAnimation(animation)
    }

    // Clears the highlighter animation and progress
    private fun resetHighlighter() {
        currentIndicatorProgressValue = 0
        highlighterView?.setAnimation(null)
        highlighterView?.progress = 0
        selectedIndicators.requestLayout()
    }

    private fun initialize(context: Context, attrs: AttributeSet?) {
        val attributes =
            context.theme.obtainStyledAttributes(
                attrs,
                Styleables.CustomShapePagerIndicator,
                0,
                0
            )

        try {
            // Reads index 0 of the styleable array in pixels, defaulting to 0 when the attribute
            // is absent.
            indicatorSpacing =
                attributes.getDimensionPixelSize(0, 0)
        } finally {
            // Recycling in finally returns the TypedArray even if the read throws.
            attributes.recycle()
        }

        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated children belong to this view before the
        // findViewById calls below.
        inflater.inflate(R.layout.widget_custom_shape_pager_indicator, this, true)

        unselectedIndicators = findViewById(R.id.llUnselectedIndicators)
        selectedIndicators = findViewById(R.id.flSelectedIndicatorContainer)
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        // Every scroll callback zeroes progress first, so any scroll event restarts the fill from
        // the beginning.
        resetHighlighter()

        highlighterView?.let {
            animateHighlighter(it.max.toLong())

            // Check if we are settling on a specific tab (i.e., positionOffset is 0)
            if (positionOffset == 0f) {
                val targetTabIndicator = unselectedIndicators.getChildAt(position)
                // getChildAt returns null when position is outside the row, and the highlighter is
                // then left where it is.
                if (targetTabIndicator != null) {

                    // Correctly positioning the highlighter
                    highlighterView?.x = targetTabIndicator.x
                }
            }

        }
    }

    fun pause() {
        // Reads the current progress and writes it back so the bar keeps its value while the
        // animation is off.
        animation.setAnimationEnabled(false)
        val progress = highlighterView?.progress ?: 0
        currentIndicatorProgressValue = progress
        highlighterView?.progress = progress
    }

    fun resume() {
        val max = highlighterView?.max ?: 5000
        animation.setFrom(currentIndicatorProgressValue.toFloat())
        // Runs only the remaining span. For example, with max 5000 and a pause at 1200, it resumes
        // from 1200 over 3800 ms. The end value set by animateHighlighter is kept.
        animation.duration = (max - currentIndicatorProgressValue).toLong()
        animation.setAnimationEnabled(true)
        highlighterView?.startAnimation(animation)
    }

    fun setIndicatorCount(count: Int) {
        // Clear previous views
        unselectedIndicators.removeAllViews()
        // Both layers are rebuilt. A count of 0 leaves the row empty, but a highlighter is still
        // created.
        selectedIndicators.removeAllViews()

        // Create unselected indicators and selected indicator
        for (i in 0 until count) {
            val unselectedIndicator: LinearProgressIndicator? = unselectedDelegate?.invoke(
                unselectedIndicators
            )
            if (unselectedIndicator != null) {
                unselectedIndicators.addView(unselectedIndicator)
            }

            if (i != 0) {
                val lp = unselectedIndicator?.layoutParams as? ViewGroup.MarginLayoutParams
                if (lp != null) {
                    lp.setMargins(indicatorSpacing, 0, 0, 0)
                }
                unselectedIndicator?.layoutParams = lp
            }
        }

        // Assigning through the setter also clears the cached animation.
        highlighterView = selectedDelegate?.invoke(selectedIndicators)
        if (highlighterView != null) {
            selectedIndicators.addView(highlighterView)
        }

        // Set initial position for selected background to match the first indicator
        highlighterView?.let {
            it.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Waits for a nonzero measured size, then unregisters so the placement runs
                    // only once.
                    if (it.measuredWidth > 0 && it.measuredHeight > 0) {
                        it.viewTreeObserver.removeOnGlobalLayoutListener(this)

                        (it as LinearProgressIndicator).x =
                            unselectedIndicators.getChildAt(selectedIndex).x
                    }
                }
            })
        }

        // Set the layout of the selected indicator container to match the size of the unselected indicator container
        unselectedIndicators.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // After the row is measured, the overlay takes the row's exact size, so the
                // highlighter's x lines up with the children's x values.
                if (unselectedIndicators.measuredWidth > 0 && unselectedIndicators.measuredHeight > 0) {
                    unselectedIndicators.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    val layoutParams = selectedIndicators.layoutParams
                    layoutParams.width = unselectedIndicators.width
                    layoutParams.height = unselectedIndicators.height
                    selectedIndicators.layoutParams = layoutParams
                    selectedIndicators.requestLayout()
                }
            }
        })
    }
}
