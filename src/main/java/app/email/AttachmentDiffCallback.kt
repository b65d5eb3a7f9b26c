/*
 * Tells ListAdapter how to diff attachment lists: the same uuid means the same row, and full
 * data-class equality, including showRemoveAction, means nothing changed.
 */
package app.email

import androidx.recyclerview.widget.DiffUtil

class AttachmentDiffCallback : DiffUtil.ItemCallback<AttachmentData>() {

    override fun areContentsTheSame(
        oldItem: AttachmentData,
        newItem: AttachmentData
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: AttachmentData,
        newItem: AttachmentData
    ): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    // The new item itself serves as the change payload
    override fun getChangePayload(oldItem: AttachmentData, newItem: AttachmentData): Any = newItem

}
