package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.torvovia.model.TorvoViaItem

class TorvoViaDiffCallback : DiffUtil.ItemCallback<TorvoViaItem>() {

  override fun areItemsTheSame(oldItem: TorvoViaItem, newItem: TorvoViaItem): Boolean {
    return oldItem.id == newItem.id
  }

  /**
   * Contents are compared by item equality, so an item whose other fields change under the same id
   * is rebound.
   */
  override fun areContentsTheSame(oldItem: TorvoViaItem, newItem: TorvoViaItem): Boolean {
    return oldItem == newItem
  }
}
