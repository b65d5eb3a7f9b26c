/*
 * Holds SignUpItem.Unknown entries: the layout is bound, but bindUnknown leaves the view and the
 * item untouched.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.evrinex.core.signup.model.SignUpItem
import databinding.UnknownBinding

class UnknownViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = UnknownBinding.bind(itemView)

    fun bindUnknown(item: SignUpItem.Unknown) {
    }
}
