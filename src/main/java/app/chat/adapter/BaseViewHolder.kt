/*
 * Gives the chat adapter's row holders a shared abstract RecyclerView.ViewHolder base type.
 */
package app.chat.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
