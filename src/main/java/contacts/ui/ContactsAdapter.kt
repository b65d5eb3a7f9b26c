/*
 * Shows a paged contact list in a RecyclerView, where any model flagged as a loader becomes a
 * placeholder row that asks for the next page when it is bound. The adapter picks a view type for
 * each item and inflates either the loader layout or the contact layout. Contact rows get a name,
 * an optional type badge, an avatar thumbnail and a click callback. The configuration's parameters
 * supply both the fallback avatar and the badge colours, and they are read lazily once per
 * adapter.
 */
package contacts.ui

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.config.model.Configuration
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import app.databinding.ItemContactBinding
import app.ui2.loadThumbnail
import app.resources.DimenRes
import app.resources.Layout
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import app.contacts.presentation.ContactStyle
import com.squareup.pollexor.Thumbor

class ContactsAdapter(
    private val configuration: Configuration?,
    private val thumbor: Thumbor,
    private val onItemClick: (contact: ContactUIModel) -> Unit,
    private val onLoadMore: () -> Unit
) : ListAdapter<ContactUIModel, RecyclerView.ViewHolder>(ContactDiffCallback()) {

    /**
     * Resolved on first use and then kept; a null configuration or a missing parameter makes these
     * null.
     */
    private val parameters by lazy { configuration?.config?.parameters }
    private val defaultAvatar by lazy { parameters?.torveFenUserDefaultAvatar?.value }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // View type 0 comes from loader items in getItemViewType; any other value gets a contact
        // row.
        if (viewType == 0) {
            return LoaderViewHolder(
                inflater.inflate(
                    Layout.item_contact_loader,
                    parent,
                    false
                )
            )
        } else {
            return ContactViewHolder(
                inflater.inflate(
                    Layout.item_contact,
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Must stay in step with onCreateViewHolder, which inflates the loader layout only for 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isLoader) {
            0
        } else {
            1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is LoaderViewHolder -> {
                // Binding the loader row is what triggers onLoadMore, so the next page is
                // requested each time that row is bound.
                holder.loadMore()
            }

            is ContactViewHolder -> {
                holder.bind(getItem(position))
            }
        }
    }

    inner class LoaderViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        fun loadMore() {
            onLoadMore()
        }
    }

    inner class ContactViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        private val binding = ItemContactBinding.bind(itemView)
        /**
         * Read once per holder rather than on every bind, and used by applyTypeStyle for the
         * badge's corner radius and stroke width.
         */
        private val radius = itemView.resources.getDimension(DimenRes.opp_contact_type_radius)
        private val strokeSize = itemView.resources.getDimension(DimenRes.opp_man_stroke_size)

        fun bind(item: ContactUIModel) {
            binding.contactName.text = item.fullName

            binding.tvContactType.text = item.contactType?.title
            // The badge is shown only when the type has a style; without one it is hidden, even
            // though a title may have been set above.
            item.contactType?.style?.let { style ->
                applyTypeStyle(style)
                binding.tvContactType.visibility = View.VISIBLE
            } ?: run {
                binding.tvContactType.visibility = View.GONE
            }

            // A null or blank avatar falls back to the configured default, which may itself be
            // null.
            if (item.avatar.isNullOrBlank()) {
                binding.ivAvatar.loadThumbnail(defaultAvatar, thumbor)
            } else {
                binding.ivAvatar.loadThumbnail(item.avatar, thumbor)
            }

            // Set again on every bind so that a recycled holder reports the item it now shows.
            binding.root.setOnClickListener { onItemClick(item) }
        }

        /**
         * The text uses the main colour, the fill uses the base colour and the stroke uses the
         * light colour, each resolved against the configuration parameters.
         */
        private fun applyTypeStyle(style: ContactStyle) {
            binding.tvContactType.setTextColor(
                style.getMainColor(
                    itemView.context,
                    parameters
                )
            )
            // A new shape drawable is built on every bind, with all corners rounded to radius.
            binding.tvContactType.background = MaterialShapeDrawable(
                ShapeAppearanceModel.Builder()
                    .setAllCorners(
                        0,
                        radius
                    ).build()
            )
                .apply {
                    setStrokeWidth(strokeSize)
                    setFillColor(
                        ColorStateList.valueOf(
                            style.getColor(
                                itemView.context,
                                parameters
                            )
                        )
                    )
                    setStrokeColor(
                        ColorStateList.valueOf(
                            style.getLightColor(
                                itemView.context,
                                parameters
                            )
                        )
                    )
                }
        }
    }

    private companion object
}
