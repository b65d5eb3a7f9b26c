/*
 * Binds a yes/no sign-up item to a text field whose value is picked from a dropdown dialog instead
 * of typed. Each bind turns the item's stored value into a translated label, shows any pending
 * error and builds the list of choices. Tapping the field or its end icon clears the errors and
 * opens the dialog, and the confirm callback writes the chosen value back into the item. The item
 * is the shared state, so a later rebind of a recycled view shows whatever the dialog stored.
 */
package app.signup.holder

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BooleanSelectorBinding
import com.evrinex.core.signup.model.SignUpChoice
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import signup.dropdown.DropdownDialog

class BooleanSelectorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = BooleanSelectorBinding.bind(itemView)
    /**
     * Resolved lazily through Koin and used only for the yes and no labels, so the choices follow
     * the current translations.
     */
    private val translationsManager by inject<TranslationsManager>()

    fun bindBooleanSelector(item: SignUpItem.BooleanSelector, fragmentManager: FragmentManager) {
        binding.layout.hint = item.label

        val labelYes = translationsManager.getTranslationValueByKey(R.string.label_yes)
        val labelNo = translationsManager.getTranslationValueByKey(R.string.label_no)

        // A null or non-Boolean value gives null here. A required item with no answer is displayed
        // as no (null and required gives false, then labelNo), while item.value itself stays null
        // until the user picks.
        var result = item.value as? Boolean

        if (result == null && item.isRequired) {
            result = false
        }

        if (result != null) {
            val value = if (result) labelYes else labelNo

            binding.valueView.setText(value)
        } else {
            binding.valueView.setText(null)
        }

        // A text error wins over a resource error. The error is cleared only when neither is set,
        // because a recycled view may still show a previous item's message.
        if (!item.error.isNullOrEmpty()) {
            binding.layout.showError(item.error)
        } else if (item.errorResId != null) {
            binding.layout.showErrorResource(item.errorResId!!)
        } else {
            binding.layout.clearError()
        }

        // Rebuilt on each bind, so required items offer two choices and optional items offer
        // three.
        val booleanList = ArrayList<SignUpChoice>().apply {
            add(SignUpChoice(true, labelYes))
            add(SignUpChoice(false, labelNo))

            // Optional fields may also be left unanswered
            if (item.isRequired.not()) {
                add(SignUpChoice(null, "N/A"))
            }
        }

        // An empty selection stores null. Otherwise the first selected choice's value is stored
        // and its title is shown.
        val setSignUpChoiceListener: (List<SignUpChoice>) -> Unit = { listSelected ->
            item.value = if (listSelected.isEmpty() || listSelected.first().value.toString() == "N/A") {
                null
            } else {
                listSelected.first().value
            }
            binding.valueView.setText(listSelected.firstOrNull()?.title)
        }

        // Errors are cleared in the item as well as on screen, so a rebind before confirming does
        // not bring the old message back.
        binding.valueView.setOnClickListener {
            binding.layout.clearError()
            item.errorResId = null
            item.error = null

            DropdownDialog.newInstance(fragmentManager, booleanList, false)
                .setConfirmListener(setSignUpChoiceListener)
        }

        // Opens the same dialog, with the same list and callback, as tapping the field.
        binding.layout.setEndIconOnClickListener {
            binding.layout.clearError()
            item.errorResId = null
            item.error = null

            DropdownDialog.newInstance(fragmentManager, booleanList, false)
                .setConfirmListener(setSignUpChoiceListener)
        }
    }
}
