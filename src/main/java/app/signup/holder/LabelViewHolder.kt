/*
 * Holds the registration label row; showRegistrationLabel sets its text from the
 * label_registration string resource, passing -1 as the second argument.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LabelBinding
import com.yanbal.android.maya.pe.R

class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = LabelBinding.bind(itemView)

    fun showRegistrationLabel() {
        binding.label.setTranslatedText(R.string.label_registration, -1)
    }
}
