/*
 * Binds one KPI row. The value and tooltip are set as text, then the icon is loaded into its image
 * view.
 */
package app.profile.fields

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.KpiItemBinding
import com.evrinex.core.profile.refactor.Kpi
import com.evrinex.evrinex.core.common.utils.loadImage

class KpiViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = KpiItemBinding.bind(itemView)

    fun bind(kpi: Kpi) {
        binding.tvValue.text = kpi.value
        binding.tvTooltip.text = kpi.tooltip

        // The icon view's layout-param width and height are passed as the target size for the
        // image load.
        loadImage(
            kpi.icon,
            binding.ivKpiIcon,
            binding.ivKpiIcon.layoutParams.width,
            binding.ivKpiIcon.layoutParams.height
        )
    }

}
