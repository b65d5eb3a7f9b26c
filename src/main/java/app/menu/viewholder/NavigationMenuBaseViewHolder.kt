/*
 * Shared base for the navigation drawer's view holders, supplying menu colors and selected or
 * unselected styling. Colors resolve lazily on first use, then stay fixed for that holder, so a
 * configuration change reaches only holders that read them later. Subclasses call the two helpers
 * during bind to dim unselected rows to 60%.
 */
package app.menu.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.withAlpha
import com.evrinex.core.config.model.ConfigData
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class NavigationMenuBaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {
    /**
     * Read once through the Koin-injected manager; null when there is no configuration, which
     * sends every color to its resource fallback.
     */
    private val configuration: ConfigData? by lazy {
        configurationsManager.configuration?.config
    }

    private val configurationsManager: ConfigurationsManager by inject()

    // Colors come from the remote configuration, falling back to the app's resources when unset
    val menuBackgroundColor: Int by lazy {
        // Color.parseColor throws on a string it cannot parse, so only a missing value, not a
        // malformed one, reaches the fallback.
        configuration?.parameters?.menuBackgroundColor?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.design_default_color_primary)
    }

    val menuItemsColor: Int by lazy {
        configuration?.parameters?.menuItemsColor?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.design_default_color_on_primary)
    }

    private val colorSecondary: Int by lazy {
        configuration?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }

    protected fun setMenuIconAlpha(menuIcon: ImageView, isSelected: Boolean) {
        if (isSelected) {
            menuIcon.imageAlpha = 255
        } else {
            // 153 of 255 is 60%, the same dimming the title gets through withAlpha(0.6f).
            menuIcon.imageAlpha = 153
        }
    }

    protected fun setMenuTitleColor(menuTitle: TextView, isSelected: Boolean) {
        if (isSelected) {
            menuTitle.setTextColor(menuItemsColor)
        } else {
            menuTitle.setTextColor(menuItemsColor.withAlpha(0.6f))
        }
    }
}
