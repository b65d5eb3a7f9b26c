/*
 * View holder that holds its item view and binds no data.
 */
package app.task.card

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class PlaceholderViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView)
