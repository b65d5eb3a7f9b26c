/*
 * Shows folder, file and loading rows in a RecyclerView, picking each row's kind from the item's
 * loading and folder flags. Row clicks, and each bind of a loader row, become DLFileEvent values
 * passed to onEvent. The check drawable and the bullet color are loaded once, from the context of
 * the first holder created, and every holder reads them when it binds. Partial updates from
 * TorvoViaDiffCallback either rebind only the check state or rebind the whole row with the payload
 * item.
 */
package app.torvovia.list

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.color
import androidx.core.view.isGone
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.content.DownloadCoverRenderer
import app.databinding.DlFileItemBinding
import app.databinding.ItemDlFileLoaderBinding
import app.databinding.ItemDlFolderBinding
import zaldenix.model.DLFileEvent
import zaldenix.model.TorvoViaListItem
import galvozo.FileMediaType
import app.ui2.resolveColor
import app.ui2.setShimmerActive
import com.evrinex.core.config.model.Parameters
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import java.util.concurrent.atomic.AtomicBoolean

class TorvoViaAdapter(
    private val dlResources: DownloadCoverRenderer,
    private val parameters: Parameters?,
    private val onEvent: (evt: DLFileEvent) -> Unit,
) : ListAdapter<TorvoViaListItem, RecyclerView.ViewHolder>(TorvoViaDiffCallback()) {

    private var checkDrawable: Drawable? = null
    /**
     * Colors the bullet separators; it stays white until initResources replaces it.
     */
    private var iconColor = Color.WHITE
    private val initialized = AtomicBoolean(false)
    private fun initResources(context: Context) {
        // compareAndSet lets the load run only once, so the contexts of later onCreateViewHolder
        // calls are ignored.
        if (initialized.compareAndSet(false, true)) {
            // mutate() gives this adapter its own drawable, so the tint set below does not change
            // other users of the same resource.
            checkDrawable = ContextCompat.getDrawable(context, R.drawable.ic_done_white_24dp)?.mutate()
            // The tint comes from resolveColor, given the optional parameters' colorSecondary and
            // R.color.brand_secondary.
            checkDrawable?.setTint(parameters?.colorSecondary.resolveColor(context, R.color.brand_secondary))
            iconColor = ContextCompat.getColor(context, R.color.n500)
        }
    }

    /**
     * initResources runs before any holder exists, so checkDrawable and iconColor are already set
     * when a bind reads them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = parent.context.let { context ->
        initResources(context)
        val inflater = LayoutInflater.from(parent.context)
        // Any view type other than folder or file, VIEW_TYPE_LOADING included, gets a loader
        // holder.
        when (viewType) {
            VIEW_TYPE_FOLDER -> ItemDlFolderBinding
                .inflate(inflater, parent, false)
                .let { TorvoViaFolderViewHolder(it) }

            VIEW_TYPE_FILE -> DlFileItemBinding
                .inflate(inflater, parent, false)
                .let { TorvoViaFileViewHolder(it) }

            else -> ItemDlFileLoaderBinding
                .inflate(inflater, parent, false)
                .let { TorvoViaLoaderViewHolder(it) }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // The shimmer runs only while the loader row is attached; detaching turns it off again.
        if (holder is TorvoViaLoaderViewHolder) {
            holder.toggleShimmer(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is TorvoViaLoaderViewHolder) {
            holder.toggleShimmer(false)
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).let {
        when {
            // The loading flag is checked first, so a loading item is a loader row even when it
            // carries folder data; null data falls through to the file type.
            it.isLoading -> VIEW_TYPE_LOADING
            it.data?.isFolder == true -> VIEW_TYPE_FOLDER
            else -> VIEW_TYPE_FILE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TorvoViaLoaderViewHolder -> holder.emitRefresh()
            is TorvoViaFolderViewHolder -> holder.bind(getItem(position))
            is TorvoViaFileViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: List<Any>) {
        // Only the first payload is read. The check key updates just the check mark and the row
        // click, not the cover or the text.
        if (payloads.firstOrNull() == KEY_UPDATE_DL_CHECK) {
            (holder as TorvoViaFileViewHolder).bindCheck(getItem(position))
            return
        }
        // A TorvoViaListItem payload rebinds the row from that item instead of getItem(position);
        // loader holders ignore it.
        val payload = payloads
            .firstOrNull()
            ?.let { it as? TorvoViaListItem }
        if (payload != null) {
            when (holder) {
                is TorvoViaFolderViewHolder -> holder.bind(payload)
                is TorvoViaFileViewHolder -> holder.bind(payload)
            }
        } else {
            // Empty or unrecognised payloads fall back to the full bind above.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    inner class TorvoViaFolderViewHolder(private val binding: ItemDlFolderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TorvoViaListItem) {
            dlResources.displayFolderCover(
                item.thumbnailUrl.orEmpty(),
                binding.ivFolder,
            )
            binding.tvTitle.text = item.data?.name?.trim()
            // The description lists the tags separated by bullets, then the details joined with ",
            // ". For tags ["4K","HDR"] and details ["2 files","1 GB"], the result is 4K, bullet,
            // HDR, bullet, "2 files, 1 GB", with only the bullets tinted.
            val message = SpannableStringBuilder()
            item.tags?.forEachIndexed { index, tag ->
                if (index != 0) {
                    message.color(iconColor) {
                        append(CHAR_BULLET)
                    }
                }
                message.append(tag)
            }
            if (!item.details.isNullOrEmpty()) {
                // The separator before the details is added only when non-blank text precedes
                // them, so rows without tags start directly with the details.
                if (message.isNotBlank()) {
                    message.color(iconColor) {
                        append(CHAR_BULLET)
                    }
                }
                message.append(item.details.joinToString())
            }
            binding.tvDescription.text = SpannedString(message)
            // A click is wired only when data is present and reports that folder's id and name.
            item.data?.let { dlFile ->
                binding.root.setOnClickListenerDebounced {
                    onEvent(
                        DLFileEvent.FolderClick(
                            folderId = dlFile.id,
                            title = dlFile.name,
                        ),
                    )
                }
            }
        }
    }

    inner class TorvoViaLoaderViewHolder(private val binding: ItemDlFileLoaderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun emitRefresh() {
            onEvent(DLFileEvent.Refresh)
        }

        fun toggleShimmer(active: Boolean) {
            binding.root.setShimmerActive(active)
        }
    }

    inner class TorvoViaFileViewHolder(private val binding: DlFileItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TorvoViaListItem) {
            // Clearing first keeps a recycled holder from showing the previous cover while the new
            // one loads.
            binding.ivFile.setImageDrawable(null)
            dlResources.displayCover(
                url = item.thumbnailUrl.orEmpty(),
                coverView = binding.ivFile,
                dlFileType = item.mediaType ?: FileMediaType.IMAGE,
            )
            // bindCheck also sets the row click listener, so the full bind and the check-only
            // update both leave it pointing at the latest item.
            bindCheck(item)
            binding.tvTitle.text = item.data?.name?.trim()
            val message = SpannableStringBuilder()
            item.tags?.forEachIndexed { index, tag ->
                if (index != 0) {
                    message.color(iconColor) {
                        append(CHAR_BULLET)
                    }
                }
                message.append(tag)
            }
            if (!item.details.isNullOrEmpty()) {
                if (message.isNotBlank()) {
                    message.color(iconColor) {
                        append(CHAR_BULLET)
                    }
                }
                message.append(item.details.joinToString())
            }
            binding.tvDescription.text = SpannedString(message)
            // The play overlay shows only for video items.
            binding.ivPlay.isGone = item.mediaType != FileMediaType.VIDEO
        }

        fun bindCheck(item: TorvoViaListItem) {
            // The click reports the item captured at this bind, so it stays current only through
            // rebinds.
            binding.root.setOnClickListenerDebounced { onEvent(DLFileEvent.CheckClick(item = item)) }
            binding.ivCheck.apply {
                if (item.isSelected) {
                    setImageDrawable(checkDrawable)
                    visibility = View.VISIBLE
                } else {
                    // Hiding leaves the drawable in place; the selected branch sets it again each
                    // time.
                    visibility = View.GONE
                }
            }
        }
    }

    private companion object {
        const val CHAR_BULLET = "\u30FB"
        const val VIEW_TYPE_FOLDER = 1
        const val VIEW_TYPE_FILE = 2
        /**
         * Loading uses 0, and onCreateViewHolder builds a loader holder for any type it does not
         * match.
         */
        const val VIEW_TYPE_LOADING = 0
    }
}
