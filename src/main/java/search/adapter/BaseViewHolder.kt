/*
 * Shared base for the search view holders, giving them Koin injection.
 */
package search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent
