/*
 * Shows recipients as a single-selection list of rows. The adapter tracks the selection in
 * selectedRecipient and stores checked state directly on the listed Recipient objects, whose
 * isChecked flags onClick flips in place before notifying the affected rows. submitList picks an
 * initial selection, bind draws each row's checked or unchecked style, and getCheckedRecipient
 * reads back the result. The accent color is read when a holder is created and again on every
 * bind, so it should be set before the first rows are inflated.
 */
package app.email

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.DrawableColorUtils
import app.ui.binding.ItemEmailSubjectBinding
import com.evrinex.core.widget.model.WidgetData
import com.yanbal.android.maya.pe.R

class RecipientAdapter() :
    ListAdapter<WidgetData.Recipient, RecipientAdapter.RecipientViewHolder>(RecipientDiffCallback()) {
    /**
     * When null, white is used for both the checked text color and the checked background tint.
     */
    private var accentColor: Int? = null

    override fun submitList(list: List<WidgetData.Recipient>?) {
        super.submitList(list)
        // The selection is set only once, from the first non-empty list. Later submissions keep it
        // even if that recipient is absent. Only the reference is stored, and isChecked is left
        // unchanged.
        if (selectedRecipient == null) {
            selectedRecipient = list?.firstOrNull()
        }
    }

    /**
     * Holds the last clicked recipient, or the first submitted one before any click. Its id
     * decides which rows the next click unchecks.
     */
    private var selectedRecipient: WidgetData.Recipient? = null

    @Suppress("PrivatePropertyName")
    inner class RecipientViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        /**
         * mutate() gives this holder its own drawable state, so tinting it doesn't change other
         * uses of the same resource. Separate copies keep the checked and unchecked tints apart.
         */
        private val uncheckedBackground =
            ContextCompat.getDrawable(itemView.context, R.drawable.rounded_background_corner_16)
                ?.mutate()
        private val checkedBackground =
            ContextCompat.getDrawable(itemView.context, R.drawable.rounded_background_corner_16)
                ?.mutate()
        private val uncheckedTextColor =
            ContextCompat.getColor(itemView.context, R.color.neutral_text)
        private val backgroundTint =
            ContextCompat.getColor(itemView.context, R.color.n50)

        private val binding: ItemEmailSubjectBinding = ItemEmailSubjectBinding.bind(itemView)

        init {
            with(itemView) {
                binding.subjectContainer.setOnClickListener(this@RecipientViewHolder)
                // Tinting happens once per holder, so later accent color changes don't reach
                // checked backgrounds of existing holders.
                DrawableColorUtils.tintDrawable(uncheckedBackground, backgroundTint, 0)
                DrawableColorUtils.tintDrawable(
                    checkedBackground,
                    DrawableColorUtils.withAlpha(accentColor ?: Color.WHITE, 0.16f),
                    0
                )
            }
        }

        override fun onClick(v: View) {
            val item = getItem(getBindingAdapterPosition())
            // Tapping a row that is already checked leaves every flag alone and only reassigns the
            // selection.
            if (!item.isChecked) {
                item.isChecked = !item.isChecked
                notifyItemChanged(getBindingAdapterPosition())

                // Uncheck the previously selected recipient
                if (selectedRecipient != null
                    && selectedRecipient?.id != item.id) {
                    // The previous selection is matched by id, so every entry with that id gets
                    // unchecked.
                    currentList.forEachIndexed { index: Int, recipient: WidgetData.Recipient ->
                        if (selectedRecipient?.id == recipient.id) {
                            recipient.isChecked = false
                            notifyItemChanged(index)
                        }
                    }
                }
            }

            // Assigned on every tap, so the next tap clears the rows whose id matches this item.
            selectedRecipient = item
        }

        fun bind(subject: WidgetData.Recipient) {
            with(binding) {
                subjectTitle.setText(subject.title)
                if (subject.isChecked) {
                    subjectContainer.background = checkedBackground
                    subjectTitle.setTextColor(accentColor ?: Color.WHITE)
                } else {
                    subjectContainer.background = uncheckedBackground
                    subjectTitle.setTextColor(uncheckedTextColor)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipientViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_email_subject, parent, false)
        return RecipientViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecipientViewHolder, i: Int) {
        holder.bind(getItem(i))
    }

    /**
     * Returns the first checked item in list order, or null if none is checked, as after
     * submitList alone.
     */
    fun getCheckedRecipient(): WidgetData.Recipient? {
        return currentList.find { it.isChecked }
    }

    fun getAccentColor(): Int? = accentColor

    /**
     * No rows are notified here, so existing rows show the new text color only when rebound.
     */
    fun setAccentColor(color: Int?) {
        accentColor = color
    }
}

/**
 * Lets ListAdapter pair rows by id and redraw a row only when equals reports a difference.
 */
@Suppress("DuplicatedCode")
class RecipientDiffCallback : DiffUtil.ItemCallback<WidgetData.Recipient>() {
    override fun areItemsTheSame(
        oldItem: WidgetData.Recipient,
        newItem: WidgetData.Recipient
    ): Boolean {
        return oldItem.id == newItem.id // Asume que cada item tiene un id único
    }

    override fun areContentsTheSame(
        oldItem: WidgetData.Recipient,
        newItem: WidgetData.Recipient
    ): Boolean {
        return oldItem == newItem // Verifica si todos los campos son iguales
    }
}
