/*
 * Lets taps on a sticky list header be handled. Once setStickyAdapter installs a
 * StickyHeaderDecoration, touches with y inside the header's height are intercepted, so this
 * view's onTouchEvent receives them. onTouchEvent passes each event to a gesture detector, and its
 * onSingleTapUp forwards the tap to the decoration. The decoration field stays null until a
 * non-null adapter is set.
 */
package com.evrinex.evrinex.core.common.customs.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import androidx.recyclerview.widget.RecyclerView
import app.ncenter.adapter.NCenterAdapter
import com.evrinex.evrinex.core.common.view.ui.StickyHeaderDecoration

class StickyRecyclerView : RecyclerView, GestureDetector.OnGestureListener {
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        gestureHelper = GestureDetectorCompat(context, this)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        gestureHelper = GestureDetectorCompat(context, this)
    }

    private var stickyHeader: StickyHeaderDecoration? = null
    private var gestureHelper: GestureDetectorCompat? = null

    /**
     * A null event counts as y = 0, which is inside the band. With headerHeight 120, a touch at y
     * 50 is intercepted, while one at y 300 falls through to RecyclerView's default decision.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean =
        stickyHeader?.let { decoration ->
            (0f <= ev?.y ?: 0f && ev?.y ?: 0f <= decoration.headerHeight) || super.onInterceptTouchEvent(ev)
        } ?: super.onInterceptTouchEvent(ev)

    /**
     * Returning true here keeps the detector tracking the gesture, which onSingleTapUp needs in
     * order to fire.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onShowPress(e: MotionEvent?) {
        // no-op
    }

    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        stickyHeader?.handleHeaderClick(e)
        return true
    }

    override fun onScroll(
        e1: MotionEvent?,
        e2: MotionEvent?,
        distanceX: Float,
        distanceY: Float
    ): Boolean = true

    override fun onLongPress(e: MotionEvent?) {
        // no-op
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean = true

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_UP) performClick()
        e?.let {
            gestureHelper?.onTouchEvent(it)
        }
        return super.onTouchEvent(e)
    }

    override fun performClick(): Boolean {
        super.performClick()
        return true
    }

    /**
     * A non-null adapter replaces any earlier decoration with one built from that adapter. Null
     * only removes the decoration and leaves the current adapter attached.
     */
    fun setStickyAdapter(adapter: NCenterAdapter?) {
        adapter?.let {
            this.adapter = it
            stickyHeader?.let { old -> removeItemDecoration(old) }
            stickyHeader = StickyHeaderDecoration(it)
            stickyHeader?.let {
                addItemDecoration(it)
            }
        } ?: try {
            stickyHeader?.let { removeItemDecoration(it) }
            stickyHeader = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
