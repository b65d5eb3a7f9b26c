/*
 * Shows FAQ entries in a RecyclerView. Lists are diffed with FaqDiffCallback, each row is inflated
 * from item_faq and bound by FaqViewHolder, and a tap on a row goes to one optional callback held
 * by the adapter. Each holder receives the callback when it is bound, so set it before submitting
 * the list.
 */
package app.faq

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FaqItemBinding
import com.evrinex.core.faq.model.FAQ
import com.yanbal.android.maya.pe.R

class FaqAdapter :
    ListAdapter<FAQ, FaqAdapter.FaqViewHolder>(FaqDiffCallback()) {

    private var onItemClick: ((FAQ) -> Unit)? = null

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val faq = getItem(position)
        // The current callback is passed on every bind, so rows bound after setOnItemClickListener
        // use the new one.
        holder.bind(faq, onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_faq, parent, false)
        return FaqViewHolder(view)
    }

    fun setOnItemClickListener(onItemClick: ((FAQ) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    class FaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = FaqItemBinding.bind(itemView)

        fun bind(item: FAQ, onItemClick: ((FAQ) -> Unit)?) {
            binding.title.text = item.title
            // A null or an empty children list hides the counter. GONE is set in both cases
            // because a recycled row may still show the counter from its previous item.
            item.children?.let { children -> if (children.isNotEmpty()) {
                binding.childrenCounter.visibility = View.VISIBLE
                binding.childrenCounter.setTranslatedText(R.string.label_topics_count, children.size)
            } else {
                binding.childrenCounter.visibility = View.GONE
            } } ?: run {
                binding.childrenCounter.visibility = View.GONE
            }

            binding.root.setOnClickListener {
                onItemClick?.invoke(item)
            }
        }
    }
}
