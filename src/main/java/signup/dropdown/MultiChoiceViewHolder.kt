/*
 * Binds a choice to a checkbox row, showing a null checked state as unchecked.
 */
package signup.dropdown

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CheckBoxItemBinding
import com.evrinex.core.signup.model.SignUpChoice

internal class MultiChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = CheckBoxItemBinding.bind(itemView)
    fun bind(item: SignUpChoice, listener: ((SignUpChoice) -> Unit)?) = with(binding) {
        checkBox.text = item.title
        checkBox.isChecked = item.isChecked ?: false
        itemView.setOnClickListener {
            // Copies the checkbox's state at click time into the bound item, mutating it in place,
            // before the listener rebuilds the list.
            item.isChecked = checkBox.isChecked
            listener?.invoke(item)
        }
    }
}
