/*
 * Creates a RecyclerView decoration that draws this drawable as a horizontal divider under visible
 * children, inset from the list's padding by the given amounts.
 */
package app.ui2

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

fun Drawable.createDividerDecoration(
    startPadding: Int = 0,
    endPadding: Int = 0,
    startIndex: Int = 0
): RecyclerView.ItemDecoration =
    object : RecyclerView.ItemDecoration() {
        override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
            val dividerLeft = startPadding + parent.paddingStart
            val dividerRight = parent.width - parent.paddingEnd - endPadding

            // Indexes refer to attached children, not adapter positions. The last child is
            // skipped, and children before startIndex get no divider; with 5 children and
            // startIndex 1, dividers go under children 1 to 3.
            for (i in startIndex until parent.childCount - 1) {
                val child = parent.getChildAt(i) ?: continue
                val layoutParams = child.layoutParams as RecyclerView.LayoutParams

                // The divider starts below the child's bottom margin and is as tall as the
                // drawable's intrinsic height. It is drawn over the children, so no space is
                // reserved for it.
                val dividerTop = child.bottom + layoutParams.bottomMargin
                val dividerBottom = dividerTop + intrinsicHeight

                setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom)
                draw(canvas)
            }
        }
    }
