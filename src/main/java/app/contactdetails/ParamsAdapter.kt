/*
 * Renders a contact's type and labels as code-built TextViews with rounded, outlined backgrounds.
 * A type item takes its text, fill and stroke colors from its style together with the
 * configuration's parameters. A label uses three fixed neutral colors. The inner view holder reads
 * the adapter's lazily loaded parameters, and diffing compares items by equality only.
 */
package app.contactdetails

import app.activity.ContactTypeItem

import android.content.res.ColorStateList
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources.ColorRes
import app.resources.DimenRes
import app.resources.StyleRes
import com.evrinex.core.config.model.Configuration
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

/**
 * The contact's type and labels as rounded tags: the type in its style's colors, labels in grey.
 */
class ParamsAdapter(
    private val configuration: Configuration?
) : ListAdapter<ContactTypeItem, ParamsAdapter.ParamViewHolder>(ParamDiffCallback()) {

    /**
     * Read on first bind and cached afterwards. A null configuration or a missing config gives
     * null, which is handed to the style's color getters.
     */
    private val parameters by lazy { configuration?.config?.parameters }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ParamViewHolder {
        // Vertical padding is half the horizontal: if dimen_8 is 16 px, the result is 16 left and
        // right and 8 top and bottom.
        val padding = parent.resources.getDimensionPixelSize(DimenRes.dimen_8)
        val view = TextView(parent.context).apply {
            TextViewCompat.setTextAppearance(this, StyleRes.TorveFenChipTextAppearance)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        return ParamViewHolder(view)
    }

    override fun onBindViewHolder(holder: ParamViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * The holder is inner so that bind can reach the adapter's parameters.
     */
    inner class ParamViewHolder(private val view: TextView) : RecyclerView.ViewHolder(view) {

        /**
         * Both dimensions are read once for each holder, not on every bind.
         */
        private val radius = view.resources.getDimension(DimenRes.opp_contact_type_radius)
        private val strokeSize = view.resources.getDimension(DimenRes.opp_man_stroke_size)

        fun bind(item: ContactTypeItem) {
            val context = view.context
            when (item) {
                is ContactTypeItem.Type -> {
                    val style = item.contactTypeStyle
                    view.text = item.contactType
                    // The order of the arguments is text, fill, stroke: main color, color, light
                    // color.
                    applyColors(
                        style.getMainColor(context, parameters),
                        style.getColor(context, parameters),
                        style.getLightColor(context, parameters)
                    )
                }
                is ContactTypeItem.Label -> {
                    view.text = item.title
                    applyColors(
                        ContextCompat.getColor(context, ColorRes.n700),
                        ContextCompat.getColor(context, ColorRes.n50),
                        ContextCompat.getColor(context, ColorRes.n500)
                    )
                }
            }
        }

        private fun applyColors(textColor: Int, fillColor: Int, strokeColor: Int) {
            view.setTextColor(textColor)
            // A new drawable is made on every bind. Corner family 0 is rounded, using the holder's
            // radius.
            view.background = MaterialShapeDrawable(
                ShapeAppearanceModel.Builder().setAllCorners(0, radius).build()
            ).apply {
                setStrokeWidth(strokeSize)
                setFillColor(ColorStateList.valueOf(fillColor))
                setStrokeColor(ColorStateList.valueOf(strokeColor))
            }
        }
    }

    private class ParamDiffCallback : DiffUtil.ItemCallback<ContactTypeItem>() {
        /**
         * Items are matched by full equality, so any change to an item shows as a removal plus an
         * insertion rather than an update in place.
         */
        override fun areItemsTheSame(oldItem: ContactTypeItem, newItem: ContactTypeItem) = oldItem == newItem

        override fun areContentsTheSame(oldItem: ContactTypeItem, newItem: ContactTypeItem) = oldItem == newItem
    }
}
