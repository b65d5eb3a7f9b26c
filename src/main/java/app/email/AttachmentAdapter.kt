/*
 * Shows attachments in a RecyclerView, each row with a size label, a cover chosen by MIME type and
 * an optional remove button. ListAdapter diffs submitted lists through AttachmentDiffCallback, and
 * a changed item arrives as a payload carrying the new AttachmentData, which the payload bind uses
 * directly. Each bind sets every view, because holders are reused across items.
 */
package app.email

import android.content.Context
import android.graphics.Bitmap
import android.media.ThumbnailUtils
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AttachmentItemBinding
import app.ui.setClickListener
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import kotlin.math.min

/**
 * removeEvent only reports the tapped item; the list changes only when the caller submits a new
 * one.
 */
class AttachmentAdapter(private val removeEvent: (AttachmentData) -> Unit) :
    ListAdapter<AttachmentData, AttachmentAdapter.ViewHolder>(AttachmentDiffCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), removeEvent)
    }

    /**
     * Only the newest (last) payload is used; with none, super falls back to the full bind.
     */
    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Rebind straight from the payload item when one was delivered
        when (val payload = payloads.lastOrNull()) {
            is AttachmentData -> holder.bind(payload, removeEvent)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_attachment, parent, false)
        )
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = AttachmentItemBinding.bind(itemView)

        /**
         * Grabs a representative frame and crops it to a centered square of its shorter side, so a
         * 1920x1080 frame gives 1080x1080; returns null when no frame is available, and releases
         * the retriever even when setDataSource throws.
         */
        private fun createVideoThumbnail(context: Context, uri: Uri): Bitmap? {
            val retriever = android.media.MediaMetadataRetriever()
            try {
                retriever.setDataSource(context, uri)
                val bmp = retriever.frameAtTime ?: return null
                val dimension = min(bmp.width, bmp.height)
                return ThumbnailUtils.extractThumbnail(bmp, dimension, dimension)
            } finally {
                retriever.release()
            }
        }

        fun bind(itemData: AttachmentData, removeEvent: (AttachmentData) -> Unit) {
            val context = itemView.context
            binding.attachmentSize.text =
                context.getString(R.string.label_attachment_size, itemData.size)

            // File types, unmatched types and videos without a frame set no cover, so the view
            // is cleared first of whatever this holder showed before.
            Picasso.get().cancelRequest(binding.attachmentCover)
            binding.attachmentCover.setImageDrawable(null)
            // Mime types must equal the enum strings exactly; any other value leaves the cover
            // blank.
            when (itemData.mimeType) {
                AttachmentMimeType.MEDIA_TYPE_IMAGE.mimeType -> {
                    // fit() waits until the view is measured and resizes to its bounds, with
                    // centerCrop filling them.
                    Picasso.get()
                        .load(itemData.uri)
                        .centerCrop()
                        .fit()
                        .into(binding.attachmentCover)
                }

                AttachmentMimeType.MEDIA_TYPE_FILE.mimeType -> {
                }

                AttachmentMimeType.MEDIA_TYPE_VIDEO.mimeType -> {

                    // The thumbnail is decoded synchronously inside bind, unlike the image branch,
                    // which Picasso loads asynchronously.
                    createVideoThumbnail(context, itemData.uri)?.also { thumbnail ->
                        binding.attachmentCover.setImageBitmap(thumbnail)
                    }
                }
            }

            binding.attachmentRemove.visibility = when (itemData.showRemoveAction) {
                true -> View.VISIBLE
                else -> View.GONE
            }

            // The listener is replaced on every bind so it captures the item currently shown.
            binding.attachmentRemove.setClickListener { removeEvent(itemData) }
        }

    }

}
