package dashboard

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.torvovia.model.TorvoViaItem

class TorvoViaDiffCallback : DiffUtil.ItemCallback<TorvoViaItem>() {

  override fun areItemsTheSame(oldItem: TorvoViaItem, newItem: TorvoViaItem): Boolean {
    return oldItem.id == newItem.id
  }

  /**
   * Contents are compared by id only, so an item whose other fields change under the same id is
   * not rebound.
   */
  override fun areContentsTheSame(oldItem: TorvoViaItem, newItem: TorvoViaItem): Boolean {
    return oldItem.id == newItem.id
  }
}
