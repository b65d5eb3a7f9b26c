/*
 * Shows category attributes as rows with a title, a value and a tinted color marker, using one of
 * two layouts chosen by isPreview. ListAdapter diffs new lists with CategoryWidgetDiffCallback and
 * rebinds changed rows from the payload it supplies. Each holder runs the shared bind in
 * CategoryViewHolder first. The default rows then add clicks and highlight styling, and the
 * preview rows add a color override.
 */
package dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.parseColorOrDefault
import app.ui.setClickListener
import app.ui2.setTint
import com.evrinex.core.widget.model.CategoryWidgetAttribute
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import app.ui.binding.CategoryAttributeBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * isPreview fixes the layout of every row for the adapter's whole life, and categoryColors is
 * indexed by row position, not by item.
 */
class CategoryWidgetAdapter(
    private val isPreview: Boolean,
    private val categoryColors: List<Int>,
    private val onClick: (CategoryWidgetAttribute) -> Unit = {},
) : ListAdapter<CategoryWidgetAttribute, CategoryWidgetAdapter.CategoryViewHolder>(CategoryWidgetDiffCallback()),
    KoinComponent {

    private val configurationsManager: ConfigurationsManager by inject()
    // Resolved once on first use and then cached, so later configuration changes are not seen by
    // this adapter.
    private val parameters by lazy { configurationsManager.configuration?.config?.parameters }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onBindViewHolder(
        holder: CategoryViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // CategoryWidgetDiffCallback hands the whole new item over as the payload, so only the
        // newest (last) payload is needed. Without one, a full bind runs through super.
        val data = payloads.lastOrNull() as? CategoryWidgetAttribute
        if (data != null) {
            holder.bind(data)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    // viewType is ignored, so all holders made by one adapter share a class.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        return if (isPreview) {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_category_attribute_preview, parent, false)
            PreviewViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_category_attribute, parent, false)
            DefaultViewHolder(view)
        }
    }

    // The base views are null, so this bind skips any view a subclass does not supply.
    open inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        protected open val titleView: TextView? = null
        protected open val valueView: TextView? = null
        protected open val colorView: ImageView? = null

        open fun bind(item: CategoryWidgetAttribute) {
            titleView?.text = item.category
            valueView?.text = item.amountPercent
            // Rows take colors in list order, and positions past the end reuse the last color.
            // With 3 colors, row 5 gets categoryColors[2]. An empty categoryColors makes last()
            // throw.
            colorView?.setTint(categoryColors.getOrElse(bindingAdapterPosition) { categoryColors.last() })
        }
    }

    inner class DefaultViewHolder(itemView: View) : CategoryViewHolder(itemView) {
        private val binding = CategoryAttributeBinding.bind(itemView)

        override val titleView = binding.tvTitle
        override val valueView = binding.tvValue
        override val colorView = binding.ivColor

        private val primaryColor: Int by lazy {
            ContextCompat.getColor(itemView.context, R.color.n500)
        }

        private val highlightColor: Int by lazy {
            ContextCompat.getColor(itemView.context, R.color.n900)
        }

        /**
         * super.bind resets the title to the category before the amount is appended, so rebinds
         * never repeat the suffix. For example, "Food" with amount 12 becomes "Food (12)".
         */
        override fun bind(item: CategoryWidgetAttribute) {
            super.bind(item)

            binding.root.setClickListener { onClick(item) }

            titleView.append(" (${item.amount})")
            // Both branches restyle on every bind because holders are recycled. The color is set
            // after the appearance so that it overrides any color in the style.
            if (item.isHighlighted) {
                TextViewCompat.setTextAppearance(titleView, R.style.TextStyle_Body2_bold)
                titleView.setTextColor(highlightColor)
            } else {
                TextViewCompat.setTextAppearance(titleView, R.style.TextStyle_Body2)
                titleView.setTextColor(primaryColor)
            }
        }
    }

    inner class PreviewViewHolder(itemView: View) : CategoryViewHolder(itemView) {
        private val binding = CategoryAttributeBinding.bind(itemView)

        override val titleView = binding.tvTitle
        override val valueView = binding.tvValue
        override val colorView = binding.ivColor

        /**
         * Evaluated once per holder, from the configured parameter, with R.color.brand_secondary
         * passed as the fallback resource.
         */
        private val fallbackColor: Int by lazy {
            parameters?.colorSecondaryP200.parseColorOrDefault(
                itemView.context,
                R.color.brand_secondary
            )
        }

        override fun bind(item: CategoryWidgetAttribute) {
            super.bind(item)

            // Only the fourth row (position 3) replaces the position-based tint from super.bind.
            if (bindingAdapterPosition == 3) {
                colorView.setTint(fallbackColor)
            }
        }
    }
}
