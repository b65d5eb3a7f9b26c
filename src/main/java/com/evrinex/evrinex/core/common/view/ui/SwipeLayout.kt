package com.evrinex.evrinex.core.common.view.ui

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import app.R
import kotlin.math.abs

/**
 * A row whose front view (the child with id notification_container, else the last child) slides
 * left to uncover the action views laid out behind it. The slide stops at the left edge of the
 * leftmost action. Letting go past half the way leaves the row open and tells the swipe listener.
 */
class SwipeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var onSwipeListener: ((SwipeLayout?) -> Unit)? = null
    private var downX = 0f
    private var downY = 0f
    private var startTranslation = 0f
    private var dragging = false

    private val frontView: View?
        get() = findViewById(R.id.notification_container) ?: getChildAt(childCount - 1)

    fun setOnSwipeListener(listener: ((SwipeLayout?) -> Unit)?) {
        onSwipeListener = listener
    }

    /**
     * Slides the front view back over the actions.
     */
    fun close() {
        frontView?.animate()?.translationX(0f)?.setDuration(SETTLE_DURATION)?.start()
    }

    /**
     * Puts the front view back at once, for a recycled row.
     */
    fun reset() {
        frontView?.animate()?.cancel()
        frontView?.translationX = 0f
    }

    /**
     * How far the front view may move: up to the left edge of the leftmost visible action.
     */
    private fun maxOffset(front: View): Float {
        var minLeft = width
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child !== front && child.visibility == View.VISIBLE) minLeft = minOf(minLeft, child.left)
        }
        return (width - minLeft).toFloat()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                startTranslation = frontView?.translationX ?: 0f
                dragging = false
            }

            MotionEvent.ACTION_MOVE -> {
                val dx = ev.x - downX
                // Only a mostly horizontal move is taken over; taps and scrolls go on to the
                // children and the list.
                if (abs(dx) > touchSlop && abs(dx) > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val front = frontView ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                front.translationX = (startTranslation + event.x - downX).coerceIn(-maxOffset(front), 0f)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val max = maxOffset(front)
                if (max > 0f && -front.translationX > max / 2) {
                    front.animate().translationX(-max).setDuration(SETTLE_DURATION).start()
                    onSwipeListener?.invoke(this)
                } else {
                    close()
                }
            }
        }
        return true
    }

    private companion object {
        const val SETTLE_DURATION = 200L
    }
}
