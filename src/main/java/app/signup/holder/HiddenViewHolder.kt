/*
 * Binds a hidden sign-up item by doing nothing: the layout is bound, but no item data reaches the
 * view.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.HiddenFieldBinding
import com.evrinex.core.signup.model.SignUpItem

class HiddenViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = HiddenFieldBinding.bind(itemView)

    fun bindHidden(item: SignUpItem.Hidden) { }
}
