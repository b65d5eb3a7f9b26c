/*
 * Supplies DiffUtil with how to compare dropdown choices: identity is whole-object equality, while
 * content sameness looks only at the title.
 */
package signup.dropdown

import androidx.recyclerview.widget.DiffUtil
import com.evrinex.core.signup.model.SignUpChoice

internal class ChoiceDiffCallback : DiffUtil.ItemCallback<SignUpChoice>() {
    override fun areItemsTheSame(oldItem: SignUpChoice, newItem: SignUpChoice): Boolean = oldItem == newItem

    override fun areContentsTheSame(oldItem: SignUpChoice, newItem: SignUpChoice): Boolean = oldItem.title == newItem.title
}
