/*
 * Binds one community to a card: the cover is loaded through Picasso, fitted and center-cropped,
 * with a tint of the secondary color at 0.1 alpha over it. The avatar is loaded after layout. A
 * click reports CommunityAction.ItemClick to the caller's onEvent. The secondary color comes from
 * the configuration when one is set, otherwise from a resource color, and is resolved once per
 * holder.
 */
package app.community.ui

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.community.CommunityAction
import app.ui.ViewUtils
import app.ui.binding.GroupCardBinding
import app.ui.setClickListener
import app.ui.srcAtopFilter
import com.evrinex.core.community.model.Community
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CommunityCardViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = GroupCardBinding.bind(itemView)
    private val configurationsManager by inject<ConfigurationsManager>()

    /**
     * The configured color string is parsed with Color.parseColor. The brand_secondary resource is
     * used when any link in the configuration chain is null.
     */
    private val secondaryColor by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(
                itemView.context,
                R.color.brand_secondary
            )
    }

    private val alphaColor by lazy {
        // Derived from secondaryColor with factor 0.1f and, being lazy, computed once per holder.
        ViewUtils.withAlpha(secondaryColor, 0.1f)
    }

    fun bindCommunity(community: Community, onEvent: (CommunityAction) -> Unit) {
        binding.cover
            .run {
                Picasso.get()
                    .load(community.cover)
                    .fit()
                    .centerCrop()
                    .into(this)
                // The filter is set on the ImageView, not on the Picasso request, so it stays over
                // whatever image the load puts in.
                setColorFilter(srcAtopFilter(alphaColor))
            }

        // Posting defers the load until after layout, so ivAvatar.width and height are measured
        // sizes rather than zero on a freshly inflated view.
        binding.ivAvatar.post {
            loadAvatar(community, binding)
        }
        binding.groupName.text = community.communityGroup?.title
        binding.title.text = community.title
        // The listener is replaced on each bind, so a recycled holder reports the community it
        // currently shows.
        itemView.setClickListener {
            onEvent(CommunityAction.ItemClick(community))
        }
    }

    private fun loadAvatar(community: Community, binding: GroupCardBinding) {
        loadImage(
            community.avatar,
            binding.ivAvatar,
            binding.ivAvatar.width,
            binding.ivAvatar.height
        )
    }
}
