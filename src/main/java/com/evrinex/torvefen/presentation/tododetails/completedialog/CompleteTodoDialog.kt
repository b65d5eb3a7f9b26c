package com.evrinex.torvefen.presentation.tododetails.completedialog

import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.databinding.DialogCompleteTodoItemBinding
import app.resources.ColorRes
import app.resources.StringIds
import app.resources.StyleRes
import app.toolbar.Result
import app.ui2.resolveColor
import app.ui2.showToast
import torvefen.tododetails.completedialog.CompleteTodoItemViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.torvefen.ext.setOnClickListenerDebounced
import com.evrinex.torvefen.presentation.todolist.model.TodoUIModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class CompleteTodoDialog : BottomSheetDialogFragment() {

    private val viewModel by viewModel<CompleteTodoItemViewModel>()
    private val translationsManager: TranslationsManager by inject()
    private val configurationsManager: ConfigurationsManager by inject()
    /**
     * Each color is resolved lazily, once, from a configuration parameter and a ColorRes default.
     * Any missing level in the null-safe chain passes null. Because they call requireContext, they
     * must first be read while the fragment is attached.
     */
    private val configuration: Configuration? by lazy { configurationsManager.configuration }
    private val colorSuccess500 by lazy {
        resolveColor(
            configuration?.config?.parameters?.colorSuccess,
            requireContext(),
            ColorRes.success500
        )
    }
    private val colorSuccess100 by lazy {
        resolveColor(
            configuration?.config?.parameters?.colorSuccess100,
            requireContext(),
            ColorRes.success100
        )
    }
    private val colorSuccess600 by lazy {
        resolveColor(
            configuration?.config?.parameters?.colorSuccess600,
            requireContext(),
            ColorRes.success600
        )
    }

    private lateinit var binding: DialogCompleteTodoItemBinding

    /**
     * This is a plain field, not stored in arguments, so a dialog recreated by the system has no
     * callback.
     */
    private var onCompleteCallback: (() -> Unit)? = null

    /**
     * Set only by showCompletedState and read in onDismiss to decide whether the callback fires.
     */
    private var completed: Boolean = false

    private fun setupViews() = with(binding) {
        btnNotYet.text = translationsManager.getTranslatedValue(StringIds.button_not_yet)
        btnYes.text =
            translationsManager.getTranslatedValue(StringIds.button_yes_mark_completed)
        btnCompleted.text = translationsManager.getTranslatedValue(StringIds.button_completed)
        title.text = translationsManager.getTranslatedValue(StringIds.title_complete_todo)
        btnYes.setTextColor(colorSuccess500)
        btnYes.iconTint = ColorStateList.valueOf(colorSuccess500)
        btnCompleted.setTextColor(colorSuccess600)
        btnCompleted.iconTint = ColorStateList.valueOf(colorSuccess600)
        btnCompleted.setBackgroundColor(colorSuccess100)
        btnCompleted.setOnClickListener { dismiss() }
        // Yes is disabled and shows loading at once, so further taps cannot send a second
        // completion request while the result is pending.
        btnYes.setOnClickListenerDebounced {
            btnYes.isEnabled = false
            btnYes.startLoading()
            viewModel.onCompleteItemEvent()
        }
        btnNotYet.setOnClickListenerDebounced { dismiss() }
    }

    private fun observeResult() {
        // isEnabled is recomputed on every emission. Loading disables Yes, while Success and Error
        // re-enable it. On Error the spinner is also stopped, so the user can retry.
        viewModel.result.observe(viewLifecycleOwner) {
            val isLoading = it is Result.Loading
            binding.btnYes.isEnabled = !isLoading
            when (it) {
                is Result.Success<*> -> showCompletedState()
                is Result.Loading -> binding.btnYes.startLoading()
                is Result.Error -> {
                    context?.showToast(it.message)
                    binding.btnYes.stopLoading()
                }
            }
        }
    }

    private fun showCompletedState() {
        completed = true
        with(binding) {
            // Dismisses the dialog 3 seconds after success. onDestroyView removes this pending
            // callback so it cannot run against a destroyed view.
            root.postDelayed(dismissRunnable, 3000L)
            val transition = AutoTransition().apply {
                duration = 200
                addTarget(btnYes)
                addTarget(btnNotYet)
                addTarget(btnCompleted)
            }
            // The transition has to begin before the visibility changes so that those changes
            // animate over 200 ms. INVISIBLE keeps the old buttons' space, so the sheet does not
            // change height.
            TransitionManager.beginDelayedTransition(root, transition)
            btnCompleted.visibility = View.VISIBLE
            btnYes.visibility = View.INVISIBLE
            btnNotYet.visibility = View.INVISIBLE
        }
    }

    // Closes the dialog after completion, only while it is still shown and resumed
    private val dismissRunnable = Runnable {
        if (!isRemoving && lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleRes.TorveFenBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCompleteTodoItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        binding.root.removeCallbacks(dismissRunnable)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs only after a successful completion. Clearing it afterwards means it
        // fires at most once and is not held beyond the dialog.
        if (completed) {
            onCompleteCallback?.invoke()
        }
        onCompleteCallback = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before loadTodoItem, so results triggered by loading reach
        // the UI.
        observeResult()
        setupViews()
        viewModel.loadTodoItem(arguments)
        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Returns the dialog itself, so it can be chained after newInstance.
     */
    fun setOnCompleteCallback(callback: (() -> Unit)?) = apply {
        onCompleteCallback = callback
    }

    companion object {
        fun newInstance(todoItemModel: TodoUIModel): CompleteTodoDialog =
            CompleteTodoDialog().apply {
                arguments = bundleOf("todo_item_extra" to todoItemModel)
            }
    }
}
