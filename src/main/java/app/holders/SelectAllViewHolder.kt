/*
 * Styles an outlined button with the configured secondary color and sends debounced clicks to
 * onButtonClicked. bindButton does the full setup of stroke, text color, label and listener.
 * setButtonText changes only the label, so the caller can update it without reapplying colors or
 * the click listener.
 */
package app.holders

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import app.ui2.resolveColor
import app.resources.ColorRes
import app.databinding.OutlinedButtonBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SelectAllViewHolder(
        itemView: View,
        private val onButtonClicked: () -> Unit
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = OutlinedButtonBinding.bind(itemView)

    private val configurationsManager: ConfigurationsManager by inject()
    private val parameters: Parameters? by lazy {
        configurationsManager.configuration?.config?.parameters
    }
    private val secondaryColor by lazy { resolveColor(parameters?.colorSecondary, itemView.context, ColorRes.brand_secondary) }

    fun bindButton(text: String) {
        binding.btnSelectAll.strokeColor = ColorStateList.valueOf(secondaryColor)
        binding.btnSelectAll.setTextColor(secondaryColor)
        binding.btnSelectAll.text = text
        binding.btnSelectAll.setOnClickListenerDebounced { onButtonClicked() }
    }

    /**
     * Relies on bindButton having run first, since the color and listener are set only there.
     */
    fun setButtonText(text: String) {
        binding.btnSelectAll.text = text
    }
}
