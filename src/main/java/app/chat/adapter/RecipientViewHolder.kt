/*
 * Binds one recipient row: the name, the avatar with a level-coloured border once the image loads,
 * and a frame outline that differs for selected and unselected items. The accent colour comes from
 * the injected configuration, with a colour resource as fallback. Clicks pass the holder's adapter
 * position to the given callback.
 */
package app.chat.adapter

import android.graphics.Color
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.RecipientItemBinding
import app.ui.dpToPx
import app.ui.listeners.ImageLoadCallbacks
import app.ui.setFillColor
import app.ui.setStroke
import app.ui.setStrokeColorWidth
import app.ui.srcAtopFilter
import chat.presentation.RecipientItem
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.evrinex.core.common.utils.loadResizedImageWithCallback
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal class RecipientViewHolder(
    itemView: View,
    private val onUserClicked: (Int) -> Unit
) : BaseViewHolder(itemView), KoinComponent {
    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Read from the manager on first use and then kept for this holder's lifetime, so a later
     * configuration change does not reach an existing holder.
     */
    private val configuration: Configuration? by lazy { configurationsManager.configuration }
    /**
     * Uses the configured colour if present, otherwise the brand_secondary resource.
     * Color.parseColor throws on a malformed string. It is computed on the first selected bind
     * only.
     */
    private val secondaryColor: Int by lazy {
        configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
            ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
    }
    private val binding = RecipientItemBinding.bind(itemView)
    /**
     * The white tint does not depend on the item, so it is applied once per holder instead of on
     * every bind.
     */
    init {
        binding.icon.setColorFilter(srcAtopFilter(Color.WHITE))
    }
    fun bindRecipient(recipientItem: RecipientItem) {
        val user = recipientItem.user;
        binding.name.text = user?.fullName ?: ""
        // Reset before loading so a recycled holder does not keep the previous user's border. The
        // border returns only if the load succeeds and the user has a level.
        binding.avatar.borderWidth = 0
        loadResizedImageWithCallback(
            user?.avatar,
            binding.avatar,
            binding.avatar.layoutParams.width, binding.avatar.layoutParams.height,
            object : ImageLoadCallbacks {
                override fun onSuccess() {
                    user?.level?.let { level ->
                        binding.avatar.borderColor = Color.parseColor(level.color)
                        binding.avatar.borderWidth = dpToPx(2)
                    }
                }
            }
        )

        if (recipientItem.isSelected) {
            binding.frame.background.setStroke(secondaryColor, 1)
        } else {
            binding.frame.background.setStrokeColorWidth(Color.DKGRAY, 2)
            binding.frame.background.setFillColor(Color.TRANSPARENT)
        }
        // adapterPosition is read at click time, so it reflects moves since binding. RecyclerView
        // reports -1 (NO_POSITION) for a removed item.
        binding.root.setOnClickListener { onUserClicked(adapterPosition) }
    }
}
