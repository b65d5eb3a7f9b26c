/*
 * Lists a user's custom attributes as title/value rows, either as a grid with a colored divider or
 * as a plain list. layoutMode picks the layout once for the whole adapter. Each holder formats the
 * value through ViewUtils with the injected translation and configuration managers, and passes row
 * taps to attributeClickListener. Updates go through ListAdapter with CustomAttributeDiffCallback,
 * whose payload is the new item, so changed rows are rebound from that payload.
 */
package app.profile.fields

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewUtils
import app.ui.binding.AttributeListBinding
import app.ui.binding.TitleValueItemBinding
import com.evrinex.core.config.model.Parameters
import com.evrinex.core.user.model.AttributeType
import com.evrinex.core.user.model.CustomAttribute
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CustomAttributeAdapter(
    private val layoutMode: LayoutMode,
    private val attributeClickListener: (CustomAttribute) -> Unit
) : ListAdapter<CustomAttribute, CustomAttributeAdapter.AttributeViewHolder>(
    CustomAttributeDiffCallback()
), KoinComponent {
    private val configurationsManager: ConfigurationsManager by inject()
    private val translationsManager: TranslationsManager by inject()

    /**
     * Read once on first use; if no configuration is loaded it stays null and the colors use their
     * resource defaults.
     */
    private val parameters: Parameters? by lazy {
        configurationsManager.getConfiguration()?.config?.parameters
    }

    /**
     * Inner so that holders can reach the adapter's managers and parameters; subclasses supply the
     * views by overriding the nullable view fields.
     */
    open inner class AttributeViewHolder(
        itemView: View,
        val attributeClickListener: (CustomAttribute) -> Unit
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Resolved lazily from the configured colorSecondary, with brand_secondary as the default.
         */
        protected val primaryColor: Int by lazy {
            ViewUtils.parseColorOrDefault(
                parameters?.colorSecondary,
                itemView.context,
                R.color.brand_secondary
            )
        }

        protected val defaultColor: Int by lazy {
            ContextCompat.getColor(itemView.context, R.color.n900)
        }

        /**
         * Null by default, so bind skips any view a subclass does not provide; only the grid
         * holder sets a divider.
         */
        protected open val titleView: TextView? = null
        protected open val valueView: TextView? = null
        protected open val dividerView: View? = null

        open fun bind(item: CustomAttribute) {
            titleView?.text = item.title
            dividerView?.setBackgroundColor(primaryColor)
            valueView?.text = ViewUtils.formatAttributeValue(
                item,
                translationsManager,
                configurationsManager
            )
            // The handler captures this bind's item, so a tap reports the attribute currently
            // shown.
            ViewUtils.setOnClick(itemView) {
                attributeClickListener.invoke(item)
            }
        }
    }

    inner class GridAttributeViewHolder(
        itemView: View,
        attributeClickListener: (CustomAttribute) -> Unit
    ) : AttributeViewHolder(itemView, attributeClickListener) {
        private val binding = TitleValueItemBinding.bind(itemView)

        override val titleView: TextView = binding.tvTitle
        override val valueView: TextView = binding.tvValue
        override val dividerView: View = binding.startDivider
    }

    inner class ListAttributeViewHolder(
        itemView: View,
        attributeClickListener: (CustomAttribute) -> Unit
    ) : AttributeViewHolder(itemView, attributeClickListener) {
        private val binding = AttributeListBinding.bind(itemView)

        override val titleView: TextView = binding.tvTitle
        override val valueView: TextView = binding.tvValue

        override fun bind(item: CustomAttribute) {
            super.bind(item)

            // A "-" value always gets the default color
            if (valueView.text == "-") {
                valueView.setTextColor(defaultColor)
                return
            }

            // Otherwise set colors based on type
            when (item.type) {
                // URL and phone values take the primary color; all other types use the default
                // color.
                AttributeType.CUSTOM_ATTRIBUTE_TYPE_URL, AttributeType.CUSTOM_ATTRIBUTE_TYPE_TEL -> {
                    valueView.setTextColor(primaryColor)
                }

                else -> {
                    valueView.setTextColor(defaultColor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttributeViewHolder {
        // viewType is ignored: layoutMode alone decides the holder, so every row in one adapter
        // has the same layout.
        return when (layoutMode) {
            LayoutMode.GRID ->
                GridAttributeViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_custom_attribute_grid,
                        parent,
                        false
                    ), attributeClickListener
                )

            LayoutMode.LIST -> ListAttributeViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.item_custom_attribute_list,
                    parent,
                    false
                ), attributeClickListener
            )
        }
    }


    override fun onBindViewHolder(holder: AttributeViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Only the last (newest) payload is used. It carries the whole new item from
     * CustomAttributeDiffCallback, so a partial rebind is still a full bind.
     */
    override fun onBindViewHolder(
        holder: AttributeViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // If the last payload is not a CustomAttribute, the row gets a full bind from the current
        // list item instead.
        val payload = payloads.lastOrNull() as? CustomAttribute
        if (payload != null) {
            holder.bind(payload)
        } else {
            // The default implementation calls the two-argument onBindViewHolder, which binds from
            // getItem.
            super.onBindViewHolder(holder, position, payloads)
        }
    }
}
