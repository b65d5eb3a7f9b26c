/*
 * Shows a pickable list of recipients with a loading row and keeps the single selection inside the
 * list itself. Tapping a recipient row calls selectRecipient. That method copies the current list
 * with only the tapped index marked selected and submits it back, so the diff rebinds the rows
 * that changed. getSelectedUser then reads the chosen user from currentList.
 */
package app.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.chat.adapter.RecipientViewHolder
import app.feed.loadmore.LoadMoreViewHolder
import chat.presentation.RecipientItem
import com.evrinex.core.user.model.User
import com.yanbal.android.maya.pe.R

/**
 * Defines a recipient adapter.
 *
 * @property onLoadMore Handle load more.
 */
class RecipientListAdapter(
    private val onLoadMore: () -> Unit
) : ListAdapter<RecipientItem, ViewHolder>(
    RecipientDiffCallback()
) {

    /**
     * Returns the first selected item's user. It returns null when nothing is selected or when
     * that item has no user.
     */
    fun getSelectedUser(): User? = currentList.firstOrNull { it.isSelected }?.user


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        return when (RecipientViewType.values()[viewType]) {
            RecipientViewType.RECIPIENT -> RecipientViewHolder(
                itemView = layoutInflater.inflate(
                    R.layout.item_recipient,
                    parent,
                    false
                ),
                onUserClicked = this::selectRecipient
            )
            RecipientViewType.LOADER -> LoadMoreViewHolder(
                itemView = layoutInflater.inflate(
                    R.layout.item_recipient_loader,
                    parent,
                    false
                ),
                onLoadMore = onLoadMore
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)

        return when {
            item.isLoader -> RecipientViewType.LOADER.ordinal
            else -> RecipientViewType.RECIPIENT.ordinal
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = when (holder) {
        is RecipientViewHolder -> holder.bindRecipient(getItem(position))
        is LoadMoreViewHolder -> holder.loadMore()
        else -> Unit
    }

    /**
     * index must lie within currentList, or the assignment below throws.
     */
    private fun selectRecipient(index: Int) {
        val updatedList = currentList.toMutableList()

        // Clearing every flag first keeps at most one item selected. For example, if item 0 is
        // selected and item 2 is tapped, only item 2 stays selected.
        updatedList.indices.forEach { i ->
            updatedList[i] = updatedList[i].copy(
                isSelected = false
            )
        }

        updatedList[index] = updatedList[index].copy(
            isSelected = true
        )

        // submitList diffs asynchronously, so getSelectedUser shows the tap only after the new
        // list is committed.
        submitList(updatedList)
    }

    /**
     * Defines recipient view types.
     */
    private enum class RecipientViewType {

        /**
         * Loader while loading more items.
         */
        LOADER,

        /**
         * Recipient.
         */
        RECIPIENT
    }
}
