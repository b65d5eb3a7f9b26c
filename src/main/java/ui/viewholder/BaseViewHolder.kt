/*
 * An abstract RecyclerView holder base that takes the item view and adds nothing.
 */
package ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
