/*
 * Binds one dashboard attribute row: its title, its count formatted with spaces, and an icon that
 * can fall back to a default placeholder view. The placeholder's stroke and tint colours come from
 * a configuration fetched through a Koin-injected manager, with colour resources passed as
 * fallbacks. The image loader's callbacks then switch visibility between the loaded icon and the
 * placeholder. A tap on the row hands the bound attribute to the callback supplied at
 * construction.
 */
package app.dashboard.ui

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemAttributeBinding
import app.ui.formatWithSpaces
import app.ui.listeners.ImageLoadCallbacks
import app.ui.parseColorOrDefault
import app.ui.setOnClick
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.dashboard.model.DashboardAttribute
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class DashboardAttributeViewHolder(
    itemView: View,
    private val onAttributeClick: (DashboardAttribute) -> Unit
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = ItemAttributeBinding.bind(itemView)

    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Read lazily once per holder and kept for its lifetime, so a recycled holder keeps the
     * configuration it first saw.
     */
    private val configuration: Configuration? by lazy { configurationsManager.getConfiguration() }

    /**
     * Resolved once on first bind; R.color.secondary100 and R.color.secondary300 are the fallback
     * resources when the configuration or the parameter is absent.
     */
    private val secondaryColor100 by lazy {
        configuration?.config?.parameters?.colorSecondaryP100.parseColorOrDefault(itemView.context, R.color.secondary100)
    }
    private val secondaryColor300 by lazy {
        configuration?.config?.parameters?.colorSecondaryP300.parseColorOrDefault(itemView.context, R.color.secondary300)
    }

    fun bind(attribute: DashboardAttribute) {
        binding.attrName.text = attribute.title
        binding.count.text = attribute.count.formatWithSpaces()
        // Sets the state before loading: with no icon URL, only the placeholder shows. ivAttr is
        // made INVISIBLE rather than GONE, so it keeps its layout space.
        binding.ivDefaultIcon.isVisible = attribute.icon == null
        binding.ivAttr.isInvisible = attribute.icon == null
        binding.ivDefaultIcon.strokeColor =
            ColorStateList.valueOf(secondaryColor100)
        binding.ivDefaultIcon.imageTintList =
            ColorStateList.valueOf(secondaryColor300)

        // The target size is taken from ivAttr's layout params. Each callback sets both views
        // explicitly, overriding whatever state the previous binding of this recycled holder left
        // behind.
        loadResizedImageWithCallback(
            url = attribute.icon,
            imageView = binding.ivAttr,
            width = binding.ivAttr.layoutParams.width,
            height = binding.ivAttr.layoutParams.height,
            callback = object : ImageLoadCallbacks {
                override fun onError(e: Exception?) {
                    binding.ivAttr.isInvisible = true
                    binding.ivDefaultIcon.isVisible = true
                }

                override fun onSuccess() {
                    binding.ivAttr.isVisible = true
                    binding.ivDefaultIcon.isVisible = false
                }
            })
        // Rebinding replaces the listener, so a tap always reports the attribute currently shown.
        binding.root.setOnClick { onAttributeClick(attribute) }
    }
}
