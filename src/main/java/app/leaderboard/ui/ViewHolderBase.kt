/*
 * Common RecyclerView holder root that leaderboard holders extend, with no members.
 */
package app.leaderboard.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolderBase(itemView: View) : RecyclerView.ViewHolder(itemView)
