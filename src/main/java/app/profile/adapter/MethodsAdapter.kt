/*
 * Shows communication methods in a RecyclerView. ListAdapter compares each new list with the old
 * one through CommunicationMethodDiffCallback on a background thread and rebinds only the rows
 * that changed. Each holder is an inner class, so bind reads tintColor, translationsManager and
 * onSelected straight from the adapter.
 */
package app.profile.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import contacts.adapter.CommunicationMethodDiffCallback
import app.databinding.ImageTextRowBinding
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI

/**
 * The ways to reach a user or contact, each an icon in tintColor over its translated label. In a
 * grid (isGrid) every row takes its cell's whole width. A tap hands the method to onSelected.
 */
internal class MethodsAdapter(
    private val translationsManager: TranslationsManager,
    private val tintColor: Int,
    private val isGrid: Boolean = false,
    private val onSelected: (CommunicationMethodUI) -> Unit,
) : ListAdapter<CommunicationMethodUI, MethodsAdapter.MethodViewHolder>(CommunicationMethodDiffCallback()) {

    /**
     * submitList ignores the same list object handed in again, so a change needs a new list
     * instance.
     */
    fun setItems(items: List<CommunicationMethodUI>) = submitList(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MethodViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.image_text_row, parent, false)
        // The row is inflated against parent without being attached, so it already has
        // layoutParams whose width can be overwritten here. Outside a grid the layout keeps its
        // own width.
        if (isGrid) view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        return MethodViewHolder(ImageTextRowBinding.bind(view))
    }

    override fun onBindViewHolder(holder: MethodViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MethodViewHolder(private val binding: ImageTextRowBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CommunicationMethodUI) {
            // A type with no drawable clears the image, so a recycled holder does not keep the
            // icon of an earlier item.
            item.type.drawableRes?.let { binding.ivMethod.setImageResource(it) } ?: binding.ivMethod.setImageDrawable(null)
            binding.ivMethod.imageTintList = ColorStateList.valueOf(tintColor)
            binding.tvMethod.text = translationsManager.getTranslatedValue(item.type.stringRes)
            // The listener is set again on every bind so that it captures this item and not the
            // one the holder showed before.
            binding.root.setOnClickListener { onSelected(item) }
        }
    }
}
