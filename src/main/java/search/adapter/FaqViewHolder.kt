/*
 * Binds an FAQ entry to a search result row, showing its title and reporting taps anywhere on the
 * row with its position and the entry through onEvent.
 */
package search.adapter

import android.view.View
import app.search.ItemClickAction
import app.ui.binding.FaqItemBinding
import com.evrinex.core.faq.model.FAQ

class FaqViewHolder(
    itemView: View,
    private val onEvent: (ItemClickAction) -> Unit
) : BaseViewHolder(itemView) {

    private val binding = FaqItemBinding.bind(itemView)

    fun bind(faq: FAQ) = binding.run {
        tvSupport.text = faq.title

        root.setOnClickListener {
            onEvent(ItemClickAction.OnFaqItemClick(itemIndex = getBindingAdapterPosition(), faq = faq))
        }
    }
}
