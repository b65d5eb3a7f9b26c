/*
 * Shows one editable field per contact method and reports each edit, with the row's adapter
 * position, to onMethodValueChanged. A full bind sets the keyboard type, text watcher, hint and
 * helper line from the method type. A payload bind that carries a CommunicationMethodUI only
 * refreshes the value and error, leaving the rest of the row as it was.
 */
package contacts.adapter

import android.graphics.Typeface.BOLD
import android.text.Editable
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCommunicationMethodInputBinding
import app.resources.StringIds
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.presentation.contacts.model.CommunicationMethodUI
import contact.form.ContactMethodOption

class CommunicationMethodAdapter(
  private val translationsManager: TranslationsManager,
  private val onMethodValueChanged: (position: Int, data: String) -> Unit,
) : ListAdapter<CommunicationMethodUI, CommunicationMethodAdapter.CommunicationViewHolder>(
  CommunicationMethodDiffCallback(),
) {
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunicationViewHolder {
    val binding = ItemCommunicationMethodInputBinding.inflate(
      LayoutInflater.from(parent.context),
      parent,
      false,
    )
    return CommunicationViewHolder(binding)
  }

  override fun onBindViewHolder(holder: CommunicationViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onBindViewHolder(
    holder: CommunicationViewHolder,
    position: Int,
    payloads: MutableList<Any>,
  ) {
    // Only the last payload is used, since each carries a whole item; any other payload, or none,
    // goes through the base class to the two-argument overload and a full bind.
    when (val payload = payloads.lastOrNull()) {
      is CommunicationMethodUI -> holder.bindValue(payload)
      else -> super.onBindViewHolder(holder, position, payloads)
    }
  }

  inner class CommunicationViewHolder(private val binding: ItemCommunicationMethodInputBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Types without a label give -1, which bind turns into no hint instead of a lookup.
     */
    private fun getLabelResId(type: ContactMethodOption): Int = when (type) {
      ContactMethodOption.EMAIL -> StringIds.label_email_hint
      ContactMethodOption.PHONE -> StringIds.label_phone_number
      ContactMethodOption.WHATS_APP -> StringIds.label_whats_app
      ContactMethodOption.FACEBOOK -> StringIds.label_facebook_messenger
      ContactMethodOption.LINKEDIN -> StringIds.label_linkedin
      ContactMethodOption.INSTAGRAM -> StringIds.label_instagram
      else -> -1
    }

    /**
     * Email gets the email keyboard and both phone-style methods the dial pad; every other type
     * gets plain text.
     */
    private fun getInputType(type: ContactMethodOption): Int = when (type) {
      ContactMethodOption.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
      ContactMethodOption.PHONE, ContactMethodOption.WHATS_APP -> InputType.TYPE_CLASS_PHONE
      else -> InputType.TYPE_CLASS_TEXT
    }

    /**
     * Null means no helper line, and bind then hides the view; WhatsApp gets a translated caption,
     * and the three social networks get an example profile address.
     */
    private fun getHelperText(type: ContactMethodOption): CharSequence? = when (type) {
      ContactMethodOption.WHATS_APP -> translationsManager.getTranslatedValue(StringIds.caption_contact_whatsapp_number)
      ContactMethodOption.FACEBOOK -> buildPreviewText("www.facebook.com/")
      ContactMethodOption.LINKEDIN -> buildPreviewText("www.linkedin.com/in/")
      ContactMethodOption.INSTAGRAM -> buildPreviewText("www.instagram.com/")
      else -> null
    }

    private fun buildPreviewText(text: String): SpannedString = SpannableStringBuilder().apply {
      val firstPart = "${translationsManager.getTranslatedValue(StringIds.caption_exempli_gratia)} $text"
      append(firstPart)

      setSpan(
        StyleSpan(BOLD),
        firstPart.length,
        append("JaneDoe").length,
        Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
      )
    }.run { SpannedString(this) }

    // The watcher added by the last bind, removed on the next so a rebound holder keeps only one.
    private var valueWatcher: TextWatcher? = null

    fun bind(item: CommunicationMethodUI) {
      bindValue(item)
      binding.etValue.apply {
        inputType = getInputType(item.type)
        removeTextChangedListener(valueWatcher)
        valueWatcher = object : TextWatcher {
          override fun beforeTextChanged(
            seq: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
          ) = Unit

          override fun onTextChanged(
            seq: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
          ) = Unit

          override fun afterTextChanged(editable: Editable?) {
            // Any edit clears the shown error at once, before the new value goes out.
            binding.inputLayout.clearError()
            // The position is read at edit time, so it follows the row if items move; it can be
            // RecyclerView.NO_POSITION while the row is not bound to a position.
            onMethodValueChanged(bindingAdapterPosition, editable.toString())
          }
        }
        addTextChangedListener(valueWatcher)
      }

      val labelResId = getLabelResId(item.type)
      val helperText = getHelperText(item.type)
      helperText?.let {
        binding.tvHelperText.text = it
        binding.tvHelperText.visibility = View.VISIBLE
      } ?: run {
        binding.tvHelperText.visibility = View.GONE
      }
      binding.hint.text =
        if (labelResId == -1) null else translationsManager.getTranslatedValue(labelResId)
    }

    /**
     * Shows the item's value, then its error or none, so a recycled row keeps neither from the last
     * item. The error is read first, as setText reports the value back, which clears it.
     */
    fun bindValue(item: CommunicationMethodUI) {
      val errorRes = item.errorRes
      // Skipping setText when the text is equal keeps the cursor in place and avoids firing the
      // watcher with an unchanged value.
      if (item.changedValue != binding.etValue.text.toString()) {
        binding.etValue.setText(item.changedValue)
      }
      errorRes?.let { binding.inputLayout.showErrorResource(it) } ?: binding.inputLayout.clearError()
    }
  }
}
