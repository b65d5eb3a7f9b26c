/*
 * Binds a section header row: each bind sets the label text, taps on the container go to the
 * holder's click handling, and resetSwipe is a no-op because this row has nothing to close.
 */
package app.ncenter

import android.view.View
import app.ncenter.adapter.NCenterAction
import app.ui.binding.HeaderBinding
import com.evrinex.core.ncenter.model.NCenterItem
import com.evrinex.evrinex.core.ncenter.adapter.vh.NCenterVH

class HeaderViewHolder(
    itemView: View,
    nCenterEventsListener: (NCenterAction) -> Unit
) : NCenterVH(itemView, nCenterEventsListener) {

    private val binding: HeaderBinding = HeaderBinding.bind(itemView)

    init {
        binding.headerContainer.setOnClickListener(this)
    }

    override fun resetSwipe() = Unit

    fun bindHeader(notification: NCenterItem.Header) {
        with(binding) {
            headerLabel.text = notification.label
        }
    }
}
