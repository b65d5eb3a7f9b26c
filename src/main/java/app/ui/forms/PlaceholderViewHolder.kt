/*
 * Renders a card item that shows no result: showResult only calls the empty applyDefaultStyle, and
 * the title and description views stay null because nothing here assigns them.
 */
package app.ui.forms

import android.view.View
import android.widget.TextView
import app.taskunit.UnitItem
import app.ui.binding.MaterialCardBinding

class PlaceholderViewHolder(
    itemView: View,
) : BaseUploadViewHolder<UnitItem>(itemView) {

    override val binding = MaterialCardBinding.bind(itemView)

    private var _titleView : TextView? = null

    override val titleView get() = _titleView

    private var _descriptionView : TextView? = null

    override val descriptionView get() = _descriptionView

    override fun showResult(value: Any?)  = applyDefaultStyle()

    override fun applyDefaultStyle() {
    }
}
