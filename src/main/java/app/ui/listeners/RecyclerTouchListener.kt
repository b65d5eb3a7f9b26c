/*
 * RecyclerView item touch listener whose lambda implements onInterceptTouchEvent; the other two
 * callbacks default to no-ops.
 */
package app.ui.listeners

import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

fun interface RecyclerTouchListener : RecyclerView.OnItemTouchListener {

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

}
