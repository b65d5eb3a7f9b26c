package app.ralteren

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.ui.listeners.RecyclerTouchListener

// Stops a settling fling as soon as the list is touched.
internal class ScrollStopListener : RecyclerTouchListener {
    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        // Only an ACTION_DOWN that lands during SETTLING stops the fling; other touches pass
        // through.
        if (e.action == MotionEvent.ACTION_DOWN && rv.scrollState == RecyclerView.SCROLL_STATE_SETTLING) {
            rv.stopScroll()
        }
        // Returning false never consumes the touch, so the tap still reaches the item.
        return false
    }
}
