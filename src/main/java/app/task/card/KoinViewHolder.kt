/*
 * Base RecyclerView view holder that also implements Koin's KoinComponent interface.
 */
package app.task.card

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.koin.core.component.KoinComponent

abstract class KoinViewHolder(view: View) :
    RecyclerView.ViewHolder(view),
    KoinComponent
