/*
 * Base RecyclerView holder that only remembers the last bound item; subclasses override bind to
 * draw it.
 */
package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import share.DLItemUIModel

open class ItemViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    private var item: DLItemUIModel? = null

    open fun bind(item: DLItemUIModel) {
        this.item = item
    }
}
