/*
 * Shows a text label styled as a warning chip, with a warning-100 background tint and warning-600
 * text color. Each color is resolveColor applied to the configured parameter and a resource color.
 * Both colors are resolved lazily on the first setText and reused afterwards.
 */
package app.holders

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import app.ui2.resolveColor
import app.resources.ColorRes
import app.databinding.LabelBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class WarningChipViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = LabelBinding.bind(itemView)

    private val configurationsManager: ConfigurationsManager by inject()
    private val parameters: Parameters? by lazy {
        configurationsManager.configuration?.config?.parameters
    }
    private val warning100Color by lazy { resolveColor(parameters?.colorWarning100, itemView.context, ColorRes.warning100) }
    private val warning600Color by lazy { resolveColor(parameters?.colorWarning600, itemView.context, ColorRes.warning600) }

    /**
     * Tint and text color are reapplied on every call, so setText alone fully styles a recycled
     * holder.
     */
    fun setText(text: String) {
        binding.text.backgroundTintList = ColorStateList.valueOf(warning100Color)
        binding.text.setTextColor(warning600Color)
        binding.text.text = text
    }
}
