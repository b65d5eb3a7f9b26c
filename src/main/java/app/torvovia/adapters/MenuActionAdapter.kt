/*
 * Lists digital library menu actions, diffed by NavigationMenuDiffCallback. Each holder is
 * inflated from item_dl_menu_action, built with the configuration parameters and bound with its
 * item and the shared onClick. The configuration manager is injected by Koin through the
 * KoinComponent interface.
 */
package app.torvovia.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.menu.diff.NavigationMenuDiffCallback
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.bundleTorvoVia.model.DLMenuActionItem
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import viewholder.MenuActionViewHolder

/**
 * Adapter for the digital library menu actions.
 */
class MenuActionAdapter(
    private val onClick: (DLMenuActionItem) -> Unit
) : ListAdapter<DLMenuActionItem, MenuActionViewHolder>(app.menu.diff.NavigationMenuDiffCallback()), KoinComponent {
    
    private val configurationsManager: ConfigurationsManager by inject()
    
    /**
     * Read once, when the first holder is created, and cached even if null, so a configuration
     * that arrives later is not seen by this adapter.
     */
    private val parameters: Parameters? by lazy {
        configurationsManager.configuration?.config?.parameters
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuActionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_dl_menu_action, parent, false)
        return MenuActionViewHolder(view, parameters)
    }
    
    override fun onBindViewHolder(holder: MenuActionViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, onClick)
    }
}
