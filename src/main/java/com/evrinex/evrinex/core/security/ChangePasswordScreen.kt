/*
 * Screen where a signed-in user changes their password or asks for a recovery email, with both
 * requests handled by SecurityViewModel. onCreate inflates the binding, then wires the views, then
 * starts observing the view model's state. Submitting sends the three raw field values to the view
 * model. Each state it emits drives the UI: validation errors mark specific input layouts, general
 * errors show a toast, and the two success states show a confirmation popup. The recover link
 * opens a dialog, and the email entered there starts the recovery request.
 */
package com.evrinex.evrinex.core.security

import android.os.Bundle
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.ui.observeLiveDataActivity
import app.ui.setOnClick
import com.evrinex.core.security.model.RecoverPasswordBody
import com.evrinex.evrinex.core.common.customs.views.ActionConfirmationPopupView
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R
import databinding.ChangePasswordBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import security.PasswordError
import security.RecoverPasswordDialog
import security.SecurityState
import security.SecurityViewModel

class ChangePasswordScreen : BaseToolbarActivity() {

    private lateinit var binding: ChangePasswordBinding
    /**
     * Read by shouldShowToolbar. It starts true and nothing in this class reassigns it, so the
     * toolbar is shown.
     */
    private var toolbarEnabled: Boolean = true

    private val viewModel: SecurityViewModel by viewModel()

    /**
     * Resolved on first access in setupViews and then cached, so each hint's translation lookup
     * runs once per activity instance.
     */
    private val oldPasswordHint: String by lazy {
        translationsManager.getTranslationValueByKey(R.string.label_old_password)
    }
    private val newPasswordHint: String by lazy {
        translationsManager.getTranslationValueByKey(R.string.label_new_password)
    }
    private val confirmPasswordHint: String by lazy {
        translationsManager.getTranslationValueByKey(R.string.label_confirm_password)
    }
    /**
     * Used only as the title's text colour in setupViews.
     */
    private val errorTextColor: Int by lazy { ContextCompat.getColor(this, R.color.n900) }

    /**
     * Created on first use and reused by both the PasswordChanged and PasswordRecovered paths.
     */
    private val popupMessageView: ActionConfirmationPopupView by lazy {
        ActionConfirmationPopupView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // binding is lateinit, so it must be assigned before setupViews and observeState run. Both
        // read it, and reading it earlier throws.
        binding = ChangePasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupViews()
        observeState()
    }

    override fun shouldShowToolbar() = toolbarEnabled

    private fun observeState() {
        // Each emitted state picks exactly one UI reaction. A PasswordChanged state leaves the
        // typed fields untouched until resetFormAndShowSuccess clears them.
        viewModel.state.observeLiveDataActivity(this) { state ->
            when (state) {
                is SecurityState.ValidationError -> showValidationError(state.error)
                is SecurityState.Error -> {
                    Toast.makeText(this, state.message, Toast.LENGTH_LONG).show()
                }
                SecurityState.PasswordChanged -> {
                    resetFormAndShowSuccess()
                }
                is SecurityState.PasswordRecovered -> {
                    hideKeyboard()
                    // Unlike a password change, which shows a translated label, this popup shows
                    // the message returned in the recovery response body.
                    popupMessageView.showAction(
                        binding.root,
                        R.drawable.ic_done_white_24dp,
                        successColor,
                        state.body.message,
                    )
                }
            }
        }
    }

    private fun setupViews() {
        binding.arrowBack.setOnClick { onBackPressedDispatcher.onBackPressed() }
        binding.title.setTextColor(errorTextColor)
        binding.title.setTranslatedText(R.string.label_profile_settings_security, -1)
        binding.submitButton.setOnClickListener { submitPasswordChange() }

        binding.oldPasswordLayout.hint = oldPasswordHint
        binding.newPasswordLayout.hint = newPasswordHint
        binding.confirmPasswordLayout.hint = confirmPasswordHint

        // When a field's focus changes, only that field's error is cleared, so a stale message
        // disappears once the user goes back to it.
        binding.oldPasswordLayout.setOnFocusChanged {
            binding.oldPasswordLayout.clearError()
        }
        binding.newPasswordLayout.setOnFocusChanged {
            binding.newPasswordLayout.clearError()
        }
        binding.confirmPasswordLayout.setOnFocusChanged {
            binding.confirmPasswordLayout.clearError()
        }

        binding.forgotLabel.setTranslatedText(R.string.label_forgot, -1)
        binding.recoverLink.setTextColor(colorSecondary)
        binding.recoverLink.setTranslatedText(R.string.label_recover_password, -1)

        binding.recoverLink.setOnClickListener { showRecoverDialog() }
    }

    /**
     * Values are passed as typed, even when empty. Checking them is left to the view model, which
     * reports problems back as a ValidationError state.
     */
    private fun submitPasswordChange() {
        viewModel.submitPasswordChange(
            oldPassword = binding.oldPasswordInput.text.toString(),
            newPassword = binding.newPasswordInput.text.toString(),
            confirmPassword = binding.confirmPasswordInput.text.toString(),
        )
    }

    private fun showRecoverDialog() {
        // A new dialog is built on every tap. The submitted email is sent together with the
        // current translation locale.
        val dialog = RecoverPasswordDialog()
        dialog.setOnSubmit { email ->
            viewModel.launchRecoverPassword(
                locale = translationsManager.getLocale(),
                body = RecoverPasswordBody(email)
            )
        }
        dialog.show(supportFragmentManager, "recover_password_dialog")
    }

    /**
     * Clears the text, focus and errors of all three fields so the form is ready for another
     * change before the success popup appears.
     */
    private fun resetFormAndShowSuccess() {
        binding.oldPasswordInput.text?.clear()
        binding.oldPasswordInput.clearFocus()
        binding.newPasswordInput.text?.clear()
        binding.newPasswordInput.clearFocus()
        binding.confirmPasswordInput.text?.clear()
        binding.confirmPasswordInput.clearFocus()
        binding.oldPasswordLayout.clearError()
        binding.newPasswordLayout.clearError()
        binding.confirmPasswordLayout.clearError()
        hideKeyboard()
        popupMessageView.showAction(
            binding.root,
            R.drawable.ic_done_white_24dp,
            successColor,
            translationsManager.getTranslationValueByKey(R.string.label_password_was_changed),
        )
    }

    private fun showValidationError(error: PasswordError) {
        when (error) {
            // EMPTY_FIELD puts the required-field message on the old-password layout only.
            PasswordError.EMPTY_FIELD -> binding.oldPasswordLayout.showError(translationsManager.getTranslationValueByKey(R.string.error_field_is_required))
            // A mismatch shows the same message on both the new-password and the confirm-password
            // layouts.
            PasswordError.WRONG_PASSWORDS -> {
                val message = translationsManager.getTranslationValueByKey(R.string.violation_passwords_must_match)
                binding.newPasswordLayout.showError(message)
                binding.confirmPasswordLayout.showError(message)
            }
            else -> Unit
        }
    }
}
