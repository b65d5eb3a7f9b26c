/*
 * Wraps a list row whose loadMore call runs the callback given at construction.
 */
package app.feed.loadmore

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LoadMoreViewHolder(itemView: View, private val onLoadMore: () -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    fun loadMore() {
        onLoadMore.invoke()
    }
}
