package com.evrinex.evrinex.bundleAppAccess.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Patterns
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.evrinex.core.security.model.RecoverPasswordBody
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import app.ui.binding.RecoverPasswordBinding
import org.koin.android.ext.android.inject
import security.SecurityState
import security.SecurityViewModel
import app.ui.DrawableColorUtils
import app.ui.hideKeyboard
import app.ui.observeLiveDataFragment

/**
 * Password recovery screen. The fragment is its own TextWatcher and editor action listener, so it
 * receives input changes and keyboard actions itself.
 */
class ForgotPasswordFragment : Fragment(R.layout.fragment_recover_password), TextWatcher, TextView.OnEditorActionListener {

    private lateinit var binding: RecoverPasswordBinding

    private val configurationsManager: ConfigurationsManager by inject()

    private val translationsManager: TranslationsManager by inject()

    private val authRepository: SecurityViewModel by inject()

    /**
     * Main-looper handler, so the delayed navigation runs on the UI thread. Its pending callback
     * is removed in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Kept in a field so that onDestroy can remove this same instance.
     */
    private val navigateToSignInRunnable = Runnable {
        this@ForgotPasswordFragment.navigateToSignIn()
    }

    /**
     * Lazy, so it needs an attached context on first use. It falls back to the brand color when
     * the configuration has no value. Color.parseColor throws IllegalArgumentException on a
     * malformed color string.
     */
    private val secondaryColor: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private val successColor: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSuccess?.value?.let {
            Color.parseColor(it)
        } ?: ContextCompat.getColor(requireContext(), R.color.success_color)
    }

    private val overlayColor: Int by lazy {
        ContextCompat.getColor(context ?: requireContext(), R.color.black_opacity_20)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** View */
        binding = RecoverPasswordBinding.bind(view)

        /** Get email label */
        val emailLabel = translationsManager.getTranslationValueByKey(R.string.label_email)

        /** Set buttons background color, and disable recover button click */
        disableSubmit()

        /** Add observer to listen input changes to enable or disable submit button */
        binding.emailEditor.addTextChangedListener(this)

        /** Set Email label */
        binding.emailHint.setHint(emailLabel)

        /** Set editor action listener */
        binding.emailEditor.setOnEditorActionListener(this)

        /** Set default colors */
        binding.mainAppBar.setBackgroundColor(secondaryColor)
        binding.root.setBackgroundColor(secondaryColor)
        // ADD blends the secondary color into the cover image's pixels, saturating each channel at
        // its maximum.
        binding.backgroundCover.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.backgroundCover.setColorFilter(
            secondaryColor, PorterDuff.Mode.ADD
        )

        /** Set default translations and color */
        binding.screenTitle.setTranslatedText(
            resourceInt = R.string.label_recover_password,
            quantity = -1
        )
        binding.subtitle.setTranslatedText(
            resourceInt = R.string.label_forgot_password,
            quantity = -1
        )
        binding.description.setTranslatedText(
            resourceInt = R.string.label_confirm_email_address,
            quantity = -1
        )
        binding.nextButtonTitle.setTranslatedText(
            resourceInt = R.string.label_recover_password,
            quantity = -1
        )
        binding.nextButtonTitle.setTextColor(overlayColor)
        binding.recoverButtonRoot.background.apply {
            DrawableColorUtils.applyStroke(
                this, overlayColor, DrawableColorUtils.dpToPx(1)
            )
        }

        binding.recoverSentRoot.setBackgroundColor(successColor)
        binding.recoverSentIcon.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        binding.recoverSentIcon.setColorFilter(
            successColor, PorterDuff.Mode.ADD
        )

        /** Set recover button listener */
        binding.recoverButtonRoot.setOnClickListener(this::onRecoverClicked)

        /** Listen recover state changes */
        observeRecoverState()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    /**
     * For every time user change text in input
     * check if fields are valid to enable recover button
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        /**
         * Check if email is empty
         * to enable or disable recover button
         */
        if (TextUtils.isEmpty(s)) {
            // Only emptiness is checked while typing. The email format is validated in
            // submitEmail.
            disableSubmit()
        } else {
            enableSubmit()
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    /**
     * Called when recover button is clicked
     */
    private fun onRecoverClicked(view: View) {
        /** Disable recover button */
        disableSubmit()

        /** Submit email to recover password */
        submitEmail()
    }

    /**
     * Submit email when keyboard action go is pressed
     */
    override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only IME_ACTION_GO submits, and returning true consumes it. Unlike a button click, this
        // path does not disable the button first.
        when (actionId) {
            EditorInfo.IME_ACTION_GO -> {
                /** Submit email to recover password */
                submitEmail()

                return true
            }
        }

        // Other actions are left for default handling.
        return false
    }

    /**
     * If email is valid call api to recover password
     * else display appropriate mesage
     */
    private fun submitEmail() {
        /**
         * Hide keyboard
         */
        activity.hideKeyboard()

        /**
         * Get user email
         */
        val email = binding.emailEditor.text.toString()

        /** If email is not valid */
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            /** Display invalid email message */
            binding.emailHint.error =
                translationsManager.getTranslationValueByKey(R.string.error_invalid_email)
        } else {
            /** Clear email input error */
            binding.emailHint.clearError()

            // The body carries only the email. The locale is passed separately.
            val body = RecoverPasswordBody()

            // Set Email
            body.email = email

            // There is no return value here. The outcome arrives through authRepository.state,
            // handled in observeRecoverState.
            authRepository.launchRecoverPassword(translationsManager.getLocale(), body)
        }
    }

    /**
     * Listen recover state changes and display
     * related message
     */
    private fun observeRecoverState() {
        // Only PasswordRecovered and Error are handled. Every other state is ignored. On success,
        // the form is hidden and sign-in follows after 4000 ms.
        observeLiveDataFragment(authRepository.state, this) {
            when (it) {
                is SecurityState.PasswordRecovered -> showRecoverSentMessage(it.body)
                is SecurityState.Error -> Toast.makeText(activity, it.message, Toast.LENGTH_LONG).show()
                else -> {}
            }
        }
    }

    /**
     * Display message that instructions where sent to email
     * to recover password and hide form
     * navigate to sign in
     */
    private fun showRecoverSentMessage(body: RecoverPasswordBody): Boolean {
        /** Display sent successfull layout */
        binding.recoverSentRoot.visibility = View.VISIBLE

        /** Hide form of input */
        binding.contentRoot.visibility = View.GONE

        /** Display message returned for the recover request */
        binding.messageSentTitle.text = body.message

        /** Navigate to sign in after a few seconds */
        return handler.postDelayed(navigateToSignInRunnable, 4000)
    }

    /**
     * Takes user to sign in screen
     */
    private fun navigateToSignIn() {
        /** Navigate to sign in */
        findNavController().popBackStack(R.id.sign_in_fragment, false)
    }

    /**
     * Disable submit button
     */
    private fun disableSubmit() {
        // Also runs once in onViewCreated, so the button starts disabled before any text is
        // entered.
        binding.nextButtonTitle.setTextColor(overlayColor)
        DrawableColorUtils.applyStrokeTint(
            binding.recoverButtonRoot,
            binding.recoverButtonRoot.background,
            overlayColor
        )
        // Blocks repeated clicks while a request is in flight. The next text change enables the
        // button again.
        binding.recoverButtonRoot.isEnabled = false
    }

    /**
     * Enable submit button
     */
    private fun enableSubmit() {
        binding.nextButtonTitle.setTextColor(Color.WHITE)
        // Enabling replaces the background with a new 1 dp secondary-color stroke drawable.
        // Disabling tints the existing stroke instead.
        binding.recoverButtonRoot.background = DrawableColorUtils.createStrokeDrawable(
            binding.recoverButtonRoot.background, secondaryColor, DrawableColorUtils.dpToPx(1)
        )
        binding.recoverButtonRoot.isEnabled = true
    }

    /**
     * Remove runnable that takes user to sign in screen
     */
    override fun onDestroy() {
        super.onDestroy()

        // Stops the delayed popBackStack from running after the fragment is destroyed.
        handler.removeCallbacks(navigateToSignInRunnable)
    }
}
