/*
 * Shows a list of identities as rows in a RecyclerView, each row drawn as a Google account entry
 * with a connect or disconnect button. ListAdapter compares submitted lists with
 * IdentityDiffCallback. onCreateViewHolder inflates item_social_account, and onBindViewHolder
 * passes the item at that position to the holder's bind. All holders read their colors from one
 * configuration that Koin's ConfigurationsManager supplies. Tapping a row hands that row's
 * Identity to the onIdentityClicked lambda given at construction.
 */
package app.identity.social

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemSocialAccountBinding
import app.ui.setColor
import app.ui.setSolidColor
import com.evrinex.core.identity.refactor.model.Identity
import com.evrinex.data.config.manager.ConfigurationsManager
import com.squareup.picasso.Picasso
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SocialAccountAdapter(private val onIdentityClicked: (Identity) -> Unit) : ListAdapter<Identity, SocialAccountAdapter.SocialAccountViewHolder>(IdentityDiffCallback()), KoinComponent {
    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * The configuration reference is fetched from the manager on first use and kept for the
     * adapter's lifetime.
     */
    private val configuration by lazy { configurationsManager.configuration }

    inner class SocialAccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val binding = ItemSocialAccountBinding.bind(itemView)

        fun bind(identity: Identity) {
            binding.tvConnect.setTextColor(primaryColor)
            binding.socialOptionConnectedIcon.setColorFilter(successColor, PorterDuff.Mode.SRC_ATOP)
            Picasso.get().load(R.drawable.logo_google).into(binding.ivLogo)
            binding.tvIdentityTitle.text = googleTitle
            binding.socialAccountLabel.isVisible = identity.isConnected
            binding.socialOptionConnectedIcon.isVisible = identity.isConnected
            // When identityData is null, the label text is left as it was.
            identity.identityData?.let {
                binding.socialAccountLabel.text = it.email
            }
            binding.btConnect.background.setSolidColor(Color.WHITE)
            binding.btConnect.background.setColor(if (identity.isConnected) Color.WHITE else primaryColor, 3)
            binding.tvConnect.setTranslatedText(if (identity.isConnected) R.string.button_disconnect else R.string.button_connect, Color.WHITE)

            // The listener captures the identity from this bind, so rebinding a recycled holder
            // replaces it with the new item.
            binding.root.setOnClickListener { onIdentityClicked.invoke(identity) }
        }

        /**
         * Computed once per holder. It uses the configured colorSecondary string, parsed by
         * Color.parseColor, when present, and otherwise the brand_secondary resource. parseColor
         * throws on a string it cannot read.
         */
        private val primaryColor by lazy {
            configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) } ?: run {
                ContextCompat.getColor(itemView.context, R.color.brand_secondary)
            }
        }

        /**
         * Resolved in the same way as primaryColor, using colorSuccess and falling back to the
         * success_color resource.
         */
        private val successColor by lazy {
            configuration?.config?.parameters?.colorSuccess?.value?.let { Color.parseColor(it) } ?: run {
                ContextCompat.getColor(itemView.context, R.color.success_color)
            }
        }

        private val googleTitle by lazy {
            itemView.context.getString(R.string.google_title)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SocialAccountViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_social_account, parent, false)
        return SocialAccountViewHolder(view)
    }

    override fun onBindViewHolder(holder: SocialAccountViewHolder, position: Int) {
        val section = getItem(position)
        holder.bind(section)
    }

}
