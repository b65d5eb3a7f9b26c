/*
 * Presents sign-up choices in a bottom sheet and returns the checked ones. The list arrives
 * through fragment arguments, and the sheet edits copies held in a DropdownAdapter. Each row tap
 * rebuilds the whole list, so single-choice mode clears the other rows. Only on confirm are the
 * checked titles written back onto the argument choices and passed to the confirm listener; cancel
 * just dismisses.
 */
package signup.dropdown

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DropdownDialogBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.signup.model.SignUpChoice
import com.yanbal.android.maya.pe.R

class DropdownDialog : BottomSheetDialogFragment() {
    private var confirmListener: ((List<SignUpChoice>) -> Unit)? = null

    /**
     * Read lazily from arguments on first use. The typed getParcelableArrayList overload is used
     * from API 33, and a missing bundle or list yields an empty list.
     */
    private val choices: List<SignUpChoice> by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(CHOICES_EXTRA, SignUpChoice::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList(CHOICES_EXTRA)
            }
        } ?: listOf()
    }
    private val isMultipleChoice: Boolean by lazy {
        arguments?.getBoolean(IS_MULTIPLE_EXTRA) ?: false
    }

    fun setConfirmListener(listener: (List<SignUpChoice>) -> Unit) {
        confirmListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.layout_dropdown_dialog, container, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val binding = DropdownDialogBinding.bind(view)
        val adapter = DropdownAdapter(isMultipleChoice)

        adapter.setSelectListener { selectedItem ->
            val newState = adapter.currentList.map {
                // Rows match by title, so duplicate titles change together. Example in single mode
                // with A, B, C and B tapped checked: B takes the tapped state, and A and C become
                // false. In multi mode, A and C keep their state.
                when {
                    it.title == selectedItem.title -> {
                        it.copy(isChecked = selectedItem.isChecked)
                    }

                    adapter.isMultipleChoice() -> {
                        it.copy()
                    }

                    else -> {
                        it.copy(isChecked = false)
                    }
                }
            }
            // Submitting a fresh list lets ListAdapter diff it against the previous one and rebind
            // the rows that changed.
            adapter.submitList(newState)
        }
        with(binding.recyclerView) {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(requireContext())
        }
        // Copies keep row taps, which mutate items in place, away from the argument choices until
        // confirm.
        adapter.submitList(choices.map { it.copy() })
        binding.titleView.setTranslatedText(R.string.label_please_select, -1)
        with(binding) {
            cancelButton.setOnClickListener { onCancelClicked(it) }
            confirmButton.setOnClickListener { onConfirmClicked(adapter, it) }
        }
    }

    private fun onConfirmClicked(adapter: DropdownAdapter, view: View) {
        // isChecked is nullable, and null counts as unchecked.
        val checkedChoices = adapter.currentList.filter { it.isChecked == true }
        // Mirror the confirmed selection back onto the original choices
        choices.forEach { original ->
            original.isChecked = checkedChoices.any { checked -> original.title == checked.title }
        }
        confirmListener?.invoke(checkedChoices)
        // The listener runs before dismiss; if none was set, the selection is still mirrored onto
        // the choices and the sheet closes.
        dismiss()
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private const val CHOICES_EXTRA = "choicesExtra"
        private const val IS_MULTIPLE_EXTRA = "isMultipleExtra"
        fun newInstance(
            fragmentManager: FragmentManager,
            choices: List<SignUpChoice>,
            isMultiple: Boolean,
        ): DropdownDialog {
            val args = bundleOf(
                CHOICES_EXTRA to choices,
                IS_MULTIPLE_EXTRA to isMultiple
            )
            val dialog = DropdownDialog()
            dialog.arguments = args

            // The dialog is shown before it is returned, so callers attach the confirm listener to
            // the returned instance afterwards.
            dialog.show(fragmentManager, DropdownDialog::class.java.simpleName)
            return dialog
        }
    }
}
