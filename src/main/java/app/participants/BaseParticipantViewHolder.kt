/*
 * Shared RecyclerView holder base that ParticipantViewHolder extends.
 */
package app.participants

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseParticipantViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
