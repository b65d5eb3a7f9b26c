package app.ncenter.adapter

import androidx.recyclerview.widget.DiffUtil

import com.evrinex.core.ncenter.model.NCenterItem

class NotificationDiffCallback: DiffUtil.ItemCallback<NCenterItem>() {
    override fun areItemsTheSame(oldItem: NCenterItem, newItem: NCenterItem): Boolean {
        // Identity is the notification id alone. An item whose id is kept but whose content
        // changes is rebound in place, not moved.
        return oldItem.notificationId == newItem.notificationId
    }

    // Loader items never count as unchanged, so they are always rebound
    override fun areContentsTheSame(oldItem: NCenterItem, newItem: NCenterItem): Boolean {
        return oldItem == newItem && oldItem !is NCenterItem.Loader
    }
}
