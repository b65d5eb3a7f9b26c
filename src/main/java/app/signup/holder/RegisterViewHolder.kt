/*
 * Binds the register button row: its label comes from a string resource, and a click runs the
 * optional onRegister callback.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RegisterButtonBinding
import com.yanbal.android.maya.pe.R

class RegisterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = RegisterButtonBinding.bind(itemView)

    fun bindRegister(onRegister: (() -> Unit)?) {
        binding.button.setTranslatedText(R.string.label_registration, -1)
        binding.button.setOnClickListener { view -> handleRegisterClick(onRegister, view) }
    }

    private fun handleRegisterClick(onRegister: (() -> Unit)?, view: View) {
        // Making the button focusable for a moment and requesting focus moves focus off any text
        // field before onRegister runs.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.isFocusableInTouchMode = false
        onRegister?.invoke()
    }
}
