/*
 * Shows one flag reason as a title row and turns off its loading shimmer. The click is rewired on
 * each bind, so a recycled view calls the current item's callback.
 */
package app.flags

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProgressTitleBinding
import app.ui.setShimmerVisible
import com.evrinex.core.flag.model.FlagReason

internal class FlagReasonViewHolder(view: View) :
    RecyclerView.ViewHolder(view) {
    private val binding = ProgressTitleBinding.bind(view)

    fun bindFlagReason(item: FlagReason, onClick: () -> Unit) {
        binding.titleText.text = item.title
        binding.progress.setShimmerVisible(false)
        itemView.setOnClickListener { onClick() }
    }
}
