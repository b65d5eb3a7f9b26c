/*
 * Shows BadgeDetailsItem entries as cards, each built from one layout and bound by
 * BadgeDetailViewHolder. Koin supplies the configuration manager, cover image loader and HTML
 * formatter. The config parameters are read lazily, once. Every holder gets those same instances,
 * plus the fragment manager, permission requester and event callback passed to the constructor.
 * Changes are diffed by ScriptListItemDiffCallback, and partial rebinds use the newest payload
 * when it is a BadgeDetailsItem.
 */
package badge.ui2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import app.badge.ui.BadgeDetailViewHolder
import app.content2.HtmlFormatter
import app.torvovia.view.CoverImageLoader
import badge.BadgeDetailsAction as BadgeCardEvent
import badge.ui.BadgeDetailsItem
import badges.ui.ScriptListItemDiffCallback
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import permission.PermissionRequester

class BadgeCardAdapter(
    private val permissionManager: PermissionRequester,
    private val fragmentManager: FragmentManager,
    private val onEvent: (BadgeCardEvent) -> Unit
) : ListAdapter<BadgeDetailsItem, BadgeDetailViewHolder>(ScriptListItemDiffCallback()),
    KoinComponent {

    private val configManager by inject<ConfigurationsManager>()
    private val badgeRepository by inject<CoverImageLoader>()

    private val presenter by inject<HtmlFormatter>()

    /**
     * The chain is read on first access and the result is kept, so a configuration that appears
     * later is not picked up. If any link is null, every holder gets null parameters.
     */
    private val parameters: Parameters? by lazy {
        configManager.configuration?.config?.parameters
    }

    /**
     * A full bind just hands the current item at this position to the holder.
     */
    override fun onBindViewHolder(holder: BadgeDetailViewHolder, position: Int) {
        val configuration = getItem(position)
        configuration.apply {
            holder.bind(this)
        }
    }

    override fun onBindViewHolder(
        holder: BadgeDetailViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the newest payload is looked at. A BadgeDetailsItem payload rebinds with that item
        // directly. Anything else, including no payload, goes to the default path, which does a
        // full bind.
        when (val payload = payloads.lastOrNull()) {
            is BadgeDetailsItem -> {
                holder.bind(payload)
            }

            else -> {
                super.onBindViewHolder(holder, position, payloads)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeDetailViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(R.layout.layout_fragment_badge_card, parent, false)

        // Reading these properties here resolves the Koin injections and the lazy parameters when
        // the first holder is created, not when the adapter is built.
        val config = parameters;
        val formatter = presenter;
        val badgeImageLoader = badgeRepository;

        return BadgeDetailViewHolder(
            view,
            config,
            badgeImageLoader,
            formatter,
            fragmentManager,
            permissionManager,
            onEvent
        )
    }
}
