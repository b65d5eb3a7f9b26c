/*
 * Shows library items in a RecyclerView through ListAdapter, choosing for each item among a loader
 * row and list or grid holders for folders and files. Submitted lists are diffed by DiffCallback.
 * getItemViewType then picks a type from the item and the span count of the layout manager given
 * to setGridLayoutManager. onCreateViewHolder inflates the matching layout and hands the holder
 * the cover loader and click callbacks, and onBindViewHolder either binds an item or, for the
 * loader row, asks for more. Set the layout manager before items are laid out, or grid types are
 * used.
 */
package app.torvovia.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.torvovia.adapter.FileItemViewHolder
import app.torvovia.adapter.FolderItemViewHolder
import app.torvovia.adapter2.FileItemViewHolder as FileListViewHolder
import app.torvovia.adapter2.FolderItemViewHolder as FolderListViewHolder
import app.torvovia.view.CoverImageLoader
import app.feed.loadmore.LoadMoreViewHolder
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import share.DLItemUIModel
import viewholder.ItemViewHolder

/**
 * Adapter for the Digital Library items
 */
class LibraryAdapter(
    private val resources: CoverImageLoader,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit,
    private val onLoadMore: () -> Unit
) : ListAdapter<DLItemUIModel, RecyclerView.ViewHolder>(DiffCallback()), KoinComponent {
    
    /**
     * Only its span count is read; while it is null every non-loader item gets a grid type.
     */
    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Rows already on screen keep their holders until the adapter is notified, so after a span
     * count change the list and grid holders swap only once items are rebound.
     */
    fun setGridLayoutManager(layoutManager: GridLayoutManager?) {
        this.gridLayoutManager = layoutManager
    }

    /**
     * Loader items come first: a loader gets 7 whatever the span count. Otherwise span count 1
     * gives 1 for a folder and 2 for a file, and any other count, e.g. 2 or 3, gives 3 for a
     * folder and 4 for a file.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Determine if the item is a loader
        if (item.isLoader) {
            return 7
        }

        return if (gridLayoutManager?.spanCount == 1) {
            // List layout
            if (item.torvoViaItem.isFolder) {
                1
            } else {
                2
            }
        } else {
            // Grid layout, also used while no layout manager is set
            if (item.torvoViaItem.isFolder) 3
            else 4
        }
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_folder_list, parent, false)
                FolderListViewHolder(view, resources, onDigitalItemClicked, onMenuClick)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file_list, parent, false)
                FileListViewHolder(view, resources, onDigitalItemClicked, onMenuClick)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_folder_grid, parent, false)
                FolderItemViewHolder(view, resources, onDigitalItemClicked, onMenuClick)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file_grid, parent, false)
                FileItemViewHolder(view, resources, onDigitalItemClicked, onMenuClick)
            }
            7 -> {
                // The loader row is a bare View with no inflated layout.
                val view = View(parent.context)
                LoadMoreViewHolder(view, onLoadMore)
            }
            else -> {
                // Any unknown type falls back to a plain ItemViewHolder on the list file layout.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_file_list, parent, false)
                ItemViewHolder(view)
            }
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that match neither branch are given no data here.
        when (holder) {
            is LoadMoreViewHolder -> {
                // The holder was built with onLoadMore, so each bind of the loader row calls
                // loadMore on it again.
                holder.loadMore()
            }
            is ItemViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
        }
    }
    
    private class DiffCallback : DiffUtil.ItemCallback<DLItemUIModel>() {
        override fun areItemsTheSame(oldItem: DLItemUIModel, newItem: DLItemUIModel): Boolean {
            // Identity is the wrapped item's id, so an edited item with the same id counts as
            // changed, not as removed and added.
            return oldItem.torvoViaItem.id == newItem.torvoViaItem.id
        }
        
        override fun areContentsTheSame(oldItem: DLItemUIModel, newItem: DLItemUIModel): Boolean {
            // Loaders never count as unchanged
            if (oldItem.isLoader) return false
            return oldItem == newItem
        }
    }
}
