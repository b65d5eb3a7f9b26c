package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.signup.model.SignUpItem
import com.yanbal.android.maya.pe.R
import databinding.ConsentBinding

class ConsentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ConsentBinding.bind(itemView)

    fun bindConsent(item: SignUpItem.Consent) {
        val message = R.string.label_i_agree_email_consent_collection
        binding.consent.setCheckboxText(message)
        // Each toggle is written straight to the item. The label is the same fixed string for
        // every consent item. The box shows the item's state, set after this item's listener.
        binding.consent.setListener { checked ->
            item.isChecked = checked
        }
        binding.consent.setChecked(item.isChecked)
    }
}
