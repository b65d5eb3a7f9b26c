/*
 * Draws a divider drawable under each attached RecyclerView row whose adapter view type is 1. The
 * inset dimension and the drawable are loaded once, at construction. onDraw walks the children
 * currently on screen, skips any without an adapter position, and places the divider flush against
 * the row's bottom margin. Every divider shares the same end edge, but only the last attached
 * child's divider starts without the inset.
 */
package app.decor

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.resources.DimenRes
import app.resources.DrawableResources

class HistoryDividerDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val inset: Int = context.resources.getDimension(DimenRes.opp_man_activity_history_offset).toInt()
    /**
     * Nullable, so if the drawable cannot be loaded, onDraw draws nothing at all.
     */
    private val divider: Drawable? = ContextCompat.getDrawable(context, DrawableResources.divider_gray)

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.childCount

        divider?.let {
            for (index in 0 until count) {
                val view = parent.getChildAt(index) ?: continue
                // Children being removed or not yet bound report NO_POSITION; skipping them keeps
                // getItemViewType from receiving -1.
                val position = parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION } ?: continue

                // Only rows of view type 1 get a divider below them
                if (parent.adapter?.getItemViewType(position) == 1) {
                    val params = view.layoutParams as RecyclerView.LayoutParams
                    // The last child on screen, not the last adapter item, gets a full-width
                    // divider; e.g. padding 8 and inset 16 give left 24 for others, 8 for it.
                    val childDivider = if (index == count - 1) 0 else inset
                    val left = parent.paddingStart + childDivider
                    val right = parent.width - parent.paddingEnd
                    val top = view.bottom + params.bottomMargin
                    val bottom = top + it.intrinsicHeight

                    it.setBounds(left, top, right, bottom)
                    it.draw(canvas)
                }
            }
        }
    }
}
