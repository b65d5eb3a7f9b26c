/*
 * Lets ListAdapter match FAQ rows by id and rebind a matched row only when FAQ equality reports a
 * change.
 */
package app.faq

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.faq.model.FAQ

internal class FaqDiffCallback : DiffUtil.ItemCallback<FAQ>() {
    override fun areItemsTheSame(oldItem: FAQ, newItem: FAQ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: FAQ, newItem: FAQ) = oldItem == newItem
}
