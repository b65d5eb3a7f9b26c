/*
 * Shows a list of sales script entries, each a loader row, a folder or a script, with its own
 * layout and view holder. The row kind comes from the model's isLoader and isFolder flags, checked
 * in that order. The folder, file and check icons are built once, when the first view holder is
 * created, tinted from the optional parameters, and shared by all holders afterwards. Clicks and
 * loader binds go to the caller as SalesScriptClick events, and SalesScriptDiffCallback's payload
 * lets changed rows rebind from the new model.
 */
package galvozo.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemIxteNiaFileBinding
import app.databinding.ItemIxteNiaFolderBinding
import app.databinding.ItemIxteNiaLoaderBinding
import app.resources.ColorRes
import app.resources.DrawableResources
import app.ui2.createIxteNiaDrawable
import app.ui2.resolveColor
import app.ui2.setShimmerActive
import com.facebook.shimmer.ShimmerFrameLayout
import com.evrinex.core.config.model.Parameters
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.galvozo.model.SalesScriptUIModel
import galvozo.SalesScriptClick
import java.util.concurrent.atomic.AtomicBoolean

/**
 * When parameters is null, every color lookup in ensureDrawables is made on null, together with a
 * ColorRes resource.
 */
internal class SalesScriptsAdapter(
    private val parameters: Parameters?,
    private val onEventListener: (SalesScriptClick) -> Unit,
) : ListAdapter<SalesScriptUIModel, RecyclerView.ViewHolder>(SalesScriptDiffCallback()) {

    companion object {
        /**
         * Any view type other than folder or script, this one included, inflates a loader row in
         * onCreateViewHolder.
         */
        private const val ITEM_VIEW_TYPE_LOADER = 0
        private const val ITEM_VIEW_TYPE_FOLDER = 1
        private const val ITEM_VIEW_TYPE_SCRIPT = 2
    }

    /**
     * Shared icons stay null until the first onCreateViewHolder call builds them; rows are bound
     * only after a holder exists, so binds see them set.
     */
    private var folderIcon: Drawable? = null
    private var defaultIcon: Drawable? = null
    private var checkIcon: Drawable? = null
    /**
     * Flipped once and never reset, so the icons are built one time for the adapter's lifetime,
     * from the first context passed in.
     */
    private val styleInitialized = AtomicBoolean(false)

    private fun ensureDrawables(context: Context) {
        // compareAndSet lets only the first caller through, even when two calls race; every later
        // call returns at once.
        if (!styleInitialized.compareAndSet(false, true)) return

        val primary200 = parameters?.colorSecondaryP200.resolveColor(
            context, ColorRes.secondary200,
        )
        val primary100 = parameters?.colorSecondaryP100.resolveColor(
            context, ColorRes.secondary100,
        )

        // mutate gives each drawable its own state, so setTint does not recolor other users of the
        // same resource.
        val bg = ContextCompat
            .getDrawable(context, DrawableResources.ic_dl_folder_bg)
            ?.mutate()
            ?.apply { setTint(primary200) }

        val shape = ContextCompat
            .getDrawable(context, DrawableResources.ic_dl_folder_shape)
            ?.mutate()
            ?.apply { setTint(primary100) }

        // The border layer is neither mutated nor tinted and keeps its resource colors.
        val border =
            ContextCompat.getDrawable(context, DrawableResources.ic_dl_folder_border)

        // Layers draw in array order: background first, then shape, with the border on top.
        folderIcon = LayerDrawable(arrayOf(bg, shape, border))
        defaultIcon = context.createIxteNiaDrawable()

        // The check mark is tinted from colorSecondary, with ColorRes.brand_secondary passed
        // alongside.
        checkIcon = ContextCompat
            .getDrawable(context, DrawableResources.ic_done_white_24dp)
            ?.mutate()
            ?.apply {
                setTint(
                    parameters?.colorSecondary.resolveColor(
                        context, ColorRes.brand_secondary,
                    ),
                )
            }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        val context = parent.context

        // Icons must exist before any bind, and building them here, from the parent's context,
        // guarantees that.
        ensureDrawables(context)

        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            ITEM_VIEW_TYPE_FOLDER -> ScriptCardViewHolder(
                ItemIxteNiaFolderBinding.inflate(inflater, parent, false),
            )

            ITEM_VIEW_TYPE_SCRIPT -> ScriptItemViewHolder(
                ItemIxteNiaFileBinding.inflate(inflater, parent, false),
            )

            else -> LoadingViewHolder(
                ItemIxteNiaLoaderBinding.inflate(inflater, parent, false),
            )
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Shimmer runs only while a loader row is on screen: it starts on attach and stops on
        // detach.
        if (holder is LoadingViewHolder) {
            holder.setShimmerActive(true)
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is LoadingViewHolder) {
            holder.setShimmerActive(false)
        }
    }

    /**
     * isLoader is checked first, so a model with both flags set shows as a loader. Example:
     * isLoader false and isFolder false give 2, a script row.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).let {
        if (it.isLoader) ITEM_VIEW_TYPE_LOADER
        else if (it.isFolder) ITEM_VIEW_TYPE_FOLDER
        else ITEM_VIEW_TYPE_SCRIPT
    }

    /**
     * Binding a loader row reads no model and sends SalesScriptClick.Dismiss through the listener
     * each time it is bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ScriptCardViewHolder -> holder.bind(getItem(position))
            is ScriptItemViewHolder -> holder.bind(getItem(position))
            is LoadingViewHolder -> holder.dispatchRetry()
            else -> {}
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // The payload is the new model from SalesScriptDiffCallback. Only the latest one is used.
        // An empty list falls through to a full bind, and a loader holder ignores model payloads.
        val payload = payloads.lastOrNull()
        // A payload that is not a SalesScriptUIModel also takes the base path, which ends in the
        // two-argument onBindViewHolder.
        when (payload) {
            is SalesScriptUIModel -> when (holder) {
                is ScriptCardViewHolder -> holder.bind(payload)
                is ScriptItemViewHolder -> holder.bind(payload)
            }
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    /**
     * Inner classes, so that holders reach the adapter's listener and shared icons directly.
     */
    inner class LoadingViewHolder(private val binding: ItemIxteNiaLoaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun dispatchRetry() {
            onEventListener.invoke(SalesScriptClick.Dismiss)
        }

        fun setShimmerActive(active: Boolean) {
            // The explicit type requires the loader layout's root to be a ShimmerFrameLayout at
            // compile time.
            val shimmer: ShimmerFrameLayout = binding.root
            shimmer.setShimmerActive(active)
        }
    }

    inner class ScriptCardViewHolder(private val binding: ItemIxteNiaFolderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SalesScriptUIModel) {
            binding.ivFolder.setImageDrawable(folderIcon)
            // The listener is replaced on every bind, including payload binds, so a click reports
            // the item from the latest bind.
            binding.root.setOnClickListenerDebounced {
                onEventListener.invoke(SalesScriptClick.FolderClick(item.id, item.name))
            }
            binding.tvTitle.text = item.name
        }
    }

    inner class ScriptItemViewHolder(private val binding: ItemIxteNiaFileBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SalesScriptUIModel) {
            // The icon is set only when checked, but visibility is set on every bind, so a
            // recycled row that was checked hides its mark.
            if (item.isChecked) binding.ivCheck.setImageDrawable(checkIcon)
            binding.ivCheck.visibility = if (item.isChecked) View.VISIBLE else View.GONE
            binding.ivFile.setImageDrawable(defaultIcon)
            binding.root.setOnClickListenerDebounced {
                onEventListener.invoke(SalesScriptClick.ScriptClick(item))
            }
            binding.tvTitle.text = item.name?.trim()
            binding.tvMessage.text = item.text?.trim()
            // A null, empty or whitespace-only text hides the message. Example: text " Hi " shows
            // "Hi", and "  " leaves the message GONE.
            binding.tvMessage.visibility =
                if (item.text.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }
}
