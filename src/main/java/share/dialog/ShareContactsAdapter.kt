/*
 * Shows contacts as rows with a name, an optional coloured contact-type badge and an avatar
 * thumbnail, and passes a tapped contact to the caller's onItemClick lambda. ListAdapter diffs
 * each submitted list with ContactDiffCallback, onCreateViewHolder inflates a row, and each
 * ContactViewHolder binds one ContactUIModel into it. Configuration parameters are read lazily
 * once and shared by all rows, both for the fallback avatar and for the badge colour lookups.
 */
package share.dialog

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contacts.presentation.ContactStyle
import app.ui.binding.ContactItemBinding
import app.ui2.loadThumbnail
import com.evrinex.core.config.model.Configuration
import com.evrinex.torvefen.presentation.contacts.model.ContactUIModel
import com.yanbal.android.maya.pe.R
import contacts.ui.ContactDiffCallback
import com.squareup.pollexor.Thumbor
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

class ShareContactsAdapter(
  private val configuration: Configuration?,
  private val thumbor: Thumbor,
  private val onItemClick: (ContactUIModel) -> Unit
) : ListAdapter<ContactUIModel, ShareContactsAdapter.ContactViewHolder>(
  ContactDiffCallback()
) {

  /**
   * Stays null when configuration or its nested config is null, and that null is then passed on to
   * the ContactStyle colour methods.
   */
  private val parameters by lazy {
    configuration?.config?.parameters
  }

  /**
   * Fallback avatar URL for contacts without one; it may itself be null.
   */
  private val defaultAvatar by lazy {
    parameters?.torveFenUserDefaultAvatar?.value
  }

  override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
    holder.bind(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    ContactViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_share_contact, parent, false)
    )

  inner class ContactViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ContactItemBinding.bind(view)

    fun bind(item: ContactUIModel) = with(binding) {
      contactName.text = item.fullName
      tvContactType.text = item.contactType?.title

      // Visibility is set in both branches, so a recycled row whose new contact has no type or
      // style gets its badge hidden rather than kept from the previous contact.
      val style = item.contactType?.style
      if (style != null) {
        bindContactType(style)
        tvContactType.visibility = View.VISIBLE
      } else {
        tvContactType.visibility = View.GONE
      }

      // A null, empty or whitespace-only avatar such as "  " falls back to defaultAvatar.
      ivAvatar.loadThumbnail(
        url = if (!item.avatar.isNullOrBlank()) item.avatar else defaultAvatar,
        thumbor = thumbor,
      )

      // The listener is replaced on every bind, so it captures the item currently shown rather
      // than the one the recycled view first displayed.
      root.setOnClickListener {
        handleItemClick(this@ShareContactsAdapter, item, it)
      }
    }

    private fun handleItemClick(
      adapter: ShareContactsAdapter,
      item: ContactUIModel,
      view: View
    ) {
      adapter.onItemClick(item)
    }

    // Builds a new background on each bind: same-size corners from opp_contact_type_radius, stroke
    // width from opp_man_stroke_size, fill from getColor, stroke from getLightColor, with
    // getMainColor for the text.
    private fun bindContactType(style: ContactStyle) {
      val view = binding.tvContactType
      view.setTextColor(style.getMainColor(itemView.context, parameters))

      ShapeAppearanceModel.builder()
        .setAllCorners(
          0,
          view.resources.getDimension(R.dimen.opp_contact_type_radius),
        ).build()
        .let { MaterialShapeDrawable(it) }
        .apply {
          setStrokeWidth(view.resources.getDimension(R.dimen.opp_man_stroke_size))
          setFillColor(
            ColorStateList.valueOf(
              style.getColor(itemView.context, parameters),
            ),
          )
          setStrokeColor(
            ColorStateList.valueOf(
              style.getLightColor(itemView.context, parameters),
            ),
          )
        }
        .run { view.background = this }
    }
  }
}
