package com.evrinex.torvefen.presentation.tododetails.declinedialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel
import app.databinding.DialogDeclineTodoItemBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resources.ColorRes
import app.resources.StringIds
import app.resources.StyleRes
import app.toolbar.Result
import app.ui2.resolveColor
import app.ui2.showToast
import todo.decline.DeclineTodoItemViewModel

class DeclineTodoDialog : BottomSheetDialogFragment() {

    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Read once on first use, so later changes to the manager's configuration do not reach this
     * dialog.
     */
    private val configuration: Configuration? by lazy { configurationsManager.configuration }
    private val viewModel: DeclineTodoItemViewModel by viewModel()
    private var declineCallback: (() -> Unit)? = null
    /**
     * Set only in showDeclinedState; onDismiss checks it so that the callback runs only after a
     * successful decline.
     */
    private var isDeclined = false

    /**
     * Lazy because requireContext() needs an attached fragment; the first read happens in
     * bindViews.
     */
    private val errorColor: Int by lazy {
        configuration?.config?.parameters?.colorError.resolveColor(requireContext(), ColorRes.error500)
    }

    private val errorColor100: Int by lazy {
        configuration?.config?.parameters?.colorError100.resolveColor(requireContext(), ColorRes.error100)
    }

    // Closes the dialog automatically once the declined state has been shown
    private val dismissRunnable = Runnable {
        // The runnable can fire after the user has already closed the sheet or while the fragment
        // is not resumed; in those cases it does nothing.
        if (!isRemoving && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            dismiss()
        }
    }

    private lateinit var binding: DialogDeclineTodoItemBinding

    private fun observeViewModel() {
        // Bound to viewLifecycleOwner, so results arrive only while binding holds a live view.
        viewModel.result.observe(viewLifecycleOwner) { result ->
            val isLoading = result is Result.Loading
            // The button is disabled while Loading and enabled again on Success or Error; on
            // Success it is made invisible anyway.
            binding.btnYes.isEnabled = !isLoading
            when (result) {
                is Result.Success -> {
                    showDeclinedState()
                }
                is Result.Loading -> {
                    binding.btnYes.startLoading()
                }
                is Result.Error -> {
                    context?.showToast(result.message)
                    binding.btnYes.stopLoading()
                }
            }
        }
    }

    private fun bindViews() {
        binding.btnNo.text = translationsManager.getTranslatedValue(StringIds.button_no_take_back)
        binding.btnYes.text = translationsManager.getTranslatedValue(StringIds.button_remove_todo)
        binding.btnDeclined.text = translationsManager.getTranslatedValue(StringIds.button_declined)
        binding.title.text = translationsManager.getTranslatedValue(StringIds.title_decline_todo)

        binding.btnYes.setTextColor(errorColor)
        binding.btnYes.iconTint = ColorStateList.valueOf(errorColor)
        binding.btnDeclined.setTextColor(errorColor)
        binding.btnDeclined.iconTint = ColorStateList.valueOf(errorColor)
        binding.btnDeclined.setBackgroundColor(errorColor100)
        binding.btnDeclined.setOnClickListener { dismiss() }

        binding.btnYes.setOnClickListenerDebounced {
            // Disabled and set to loading at once, before the view model emits Loading, so a
            // second tap during the request is ignored.
            binding.btnYes.isEnabled = false
            binding.btnYes.startLoading()
            viewModel.onDeclineItemEvent()
        }
        binding.btnNo.setOnClickListenerDebounced {
            dismiss()
        }
    }

    private fun showDeclinedState() {
        isDeclined = true
        // Posted on the root view so that onDestroyView can cancel it; the sheet closes after 3000
        // ms unless the declined button is tapped first.
        binding.root.postDelayed(dismissRunnable, 3000)
        // Must be called before the visibility changes so the 200 ms transition animates them; the
        // targets limit it to the three buttons.
        TransitionManager.beginDelayedTransition(
            binding.root,
            AutoTransition().apply {
                duration = 200
                addTarget(binding.btnYes)
                addTarget(binding.btnNo)
                addTarget(binding.btnDeclined)
            },
        )
        binding.btnDeclined.isVisible = true
        // INVISIBLE keeps the buttons' layout space, so the sheet keeps its height while the
        // declined button appears.
        binding.btnYes.isInvisible = true
        binding.btnNo.isInvisible = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogDeclineTodoItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels a pending auto-dismiss so it cannot run after the view is gone.
        binding.root.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (isDeclined) {
            declineCallback?.invoke()
        }
        // Cleared so the callback runs at most once and the fragment no longer holds the caller's
        // lambda.
        declineCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        bindViews()
        viewModel.readTodoItemArgument(arguments)
        (dialog as? com.google.android.material.bottomsheet.BottomSheetDialog)
            ?.behavior?.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns the dialog itself so the call can chain onto newInstance.
     */
    fun setOnDeclineCallback(callback: (() -> Unit)?) = apply {
        declineCallback = callback
    }

    companion object {

        fun newInstance(todoItemModel: TodoUIModel) =
            DeclineTodoDialog().apply {
                arguments = bundleOf(
                    "todo_item_extra" to todoItemModel,
                )
            }
    }
}
