/*
 * Shows a list of Tag items as selectable chips in a RecyclerView and reports taps through
 * onTagClick. ListAdapter diffs each submitted list with TagDiffCallback, and both bind overloads
 * go through bindTag, which passes the tag and a click closure to the holder. A partial bind uses
 * the last payload when it is a Tag and otherwise falls back to a full bind of the list item. Each
 * holder works out its colors and tinted backgrounds once and reuses them for every tag it binds.
 */
package app.unit.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.diff.TagDiffCallback
import app.ui.ViewUtils
import app.ui.DrawableColorUtils
import app.ui.binding.TagItemBinding
import com.evrinex.core.tag.model.Tag
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectableTagAdapter(
    private val onTagClick: (Tag) -> Unit = {}
) : ListAdapter<Tag, SelectableTagAdapter.TagViewHolder>(TagDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder {
        val layout = R.layout.item_tag_selector
        val view =
            LayoutInflater.from(parent.context).inflate(layout, parent, false)
        return TagViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        bindTag(currentList[position], holder)
    }

    override fun onBindViewHolder(holder: TagViewHolder, position: Int, payloads: MutableList<Any>) {
        // Only the last payload counts, so any earlier payloads in the same batch are dropped.
        val payload = payloads.lastOrNull()
        if (payload is Tag) {
            bindTag(payload, holder)
        } else {
            // The base implementation calls the two-argument onBindViewHolder, which binds
            // currentList[position].
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun bindTag(
        tag: Tag,
        holder: TagViewHolder
    ) {
        // The closure captures this exact tag, and bind replaces the listener each time, so a
        // recycled holder reports the tag it currently shows.
        holder.bind(tag) {
            onTagClick.invoke(tag)
        }
    }

    inner class TagViewHolder(view: View) : RecyclerView.ViewHolder(view), KoinComponent {
        /**
         * inject() comes from KoinComponent and is resolved the first time secondaryColor is read,
         * which happens in init.
         */
        private val configurationsManager: ConfigurationsManager by inject()
        private val binding = TagItemBinding.bind(itemView)
        /**
         * Falls back to brand_secondary when any part of the configured color is null. A non-null
         * but malformed string falls back to brand_secondary as well.
         */
        private val secondaryColor: Int by lazy {
            configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
                try {
                    // Accepts forms such as #RRGGBB or #AARRGGBB, so "#1A2B3C" gives the opaque
                    // color 0xFF1A2B3C.
                    Color.parseColor(it)
                } catch (e: IllegalArgumentException) {
                    null
                }
            } ?: ContextCompat.getColor(
                view.context,
                R.color.brand_secondary
            )
        }
        private val blackOpacity4Color by lazy {
            ContextCompat.getColor(
                view.context,
                R.color.black_opacity_4
            )
        }
        private val n500Color by lazy {
            ContextCompat.getColor(view.context, R.color.n500)
        }

        /**
         * mutate() gives this holder its own drawable state, so its tint does not spread to other
         * views that load the same resource, including selectedBackground. If the resource cannot
         * be loaded, the value is null and the root ends up with no background.
         */
        private val unselectedBackground by lazy {
            ContextCompat.getDrawable(
                view.context,
                R.drawable.rounded_background_corner_16
            )
                ?.mutate()
                ?.also {
                    DrawableColorUtils.tintDrawable(it, blackOpacity4Color, 0)
                }
        }

        private val selectedBackground by lazy {
            ContextCompat.getDrawable(
                view.context,
                R.drawable.rounded_background_corner_16
            )
                ?.mutate()
                ?.also {
                    // The selected tint is derived from secondaryColor, so a configured brand
                    // color also shades the chip behind a checked tag.
                    DrawableColorUtils.tintDrawable(
                        it,
                        DrawableColorUtils.withAlpha(secondaryColor, 0.16f),
                        0
                    )
                }
        }

        init {
            // This runs once for each holder, so the icon keeps the color resolved at construction
            // even if the configuration changes later.
            binding.icon.setColorFilter(ViewUtils.srcAtopFilter(secondaryColor))
        }

        fun bind(tag: Tag, onClick: () -> Unit) {
            // A tag with a null id is hidden (GONE) but still takes an adapter position.
            binding.root.isVisible = tag.id != null
            binding.tagItem.text = tag.title
            binding.icon.isVisible = tag.isChecked

            // Both branches set the text color and the background because holders are recycled,
            // and a value left unset would carry over from the previously bound tag.
            if (tag.isChecked) {
                binding.tagItem.setTextColor(secondaryColor)
                binding.root.background = selectedBackground
            } else {
                binding.tagItem.setTextColor(n500Color)
                binding.root.background = unselectedBackground
            }
            binding.root.setOnClickListener { onClick() }
        }
    }
}
