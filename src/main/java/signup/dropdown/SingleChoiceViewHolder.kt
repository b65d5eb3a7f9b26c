/*
 * Binds a choice to a radio-button row, showing a null checked state as unchecked.
 */
package signup.dropdown

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioButtonBinding
import com.evrinex.core.signup.model.SignUpChoice

internal class SingleChoiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = RadioButtonBinding.bind(itemView)
    fun bind(item: SignUpChoice, listener: ((SignUpChoice) -> Unit)?) = with(binding) {
        radioButton.text = item.title
        radioButton.isChecked = item.isChecked ?: false
        itemView.setOnClickListener {
            // Copies the radio button's state at click time into the bound item, mutating it in
            // place, before the listener rebuilds the list.
            item.isChecked = radioButton.isChecked
            listener?.invoke(item)
        }
    }
}
