/*
 * Binds one contact row: avatar, name, checked styling and a debounced click that passes the item
 * back through onContactSelected. The default avatar URL and colors come from the configuration
 * injected via Koin. Each is resolved lazily, the first time bind needs it, and is then reused for
 * the life of the holder.
 */
package app.holders

import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.squareup.picasso.Picasso
import app.contacts.items.ContactItem
import app.resources.ColorRes
import app.ui2.resolveColor
import app.databinding.ContactRowBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import androidx.core.content.ContextCompat

class ContactViewHolder(
        itemView: View,
        private val onContactSelected: (ContactItem.Contact) -> Unit
) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = ContactRowBinding.bind(itemView)

    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Read once per holder, so configuration changes after first access are not seen by this
     * holder.
     */
    private val parameters: Parameters? by lazy {
        configurationsManager.configuration?.config?.parameters
    }
    private val defaultAvatarUrl by lazy { parameters?.torveFenUserDefaultAvatar?.value }
    private val secondaryColor by lazy { resolveColor(parameters?.colorSecondary, itemView.context, ColorRes.brand_secondary) }
    private val neutralColor by lazy { ContextCompat.getColor(itemView.context, ColorRes.n500) }

    fun bind(item: ContactItem.Contact) {
        val contact = item.localContact
        if (contact.imageUri == null) {
            Picasso.get().load(defaultAvatarUrl).into(binding.avatar)
        } else {
            // Because holders are recycled, an earlier Picasso load into this view could finish
            // later and overwrite the local image; cancelling first prevents that.
            Picasso.get().cancelRequest(binding.avatar)
            binding.avatar.setImageURI(Uri.parse(contact.imageUri))
        }
        binding.contactName.text = contact.fullName
        binding.selectContact(item.isChecked)

        // Replaced on every bind so the listener captures the current item, not one from a
        // previous binding.
        binding.root.setOnClickListenerDebounced { onContactSelected(item) }
    }

    /**
     * Checked rows get a secondary-colored fill and stroke; unchecked rows get a transparent fill
     * with the neutral stroke.
     */
    private fun ContactRowBinding.selectContact(selection: Boolean) {
        check.setBackgroundColor(if (selection) secondaryColor else Color.TRANSPARENT)
        check.strokeColor = ColorStateList.valueOf(if (selection) secondaryColor else neutralColor)
    }
}
