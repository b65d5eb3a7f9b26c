/*
 * Runs the sign-in screen: it labels the form with translated text, checks that both fields are
 * filled, and passes the credentials to the view model. onViewCreated binds the layout first, then
 * registers the view-model observers, and only then calls setupViews, so every listener finds the
 * binding ready. A sign-in attempt clears the local cache, shows the disabledScreen overlay and
 * calls SignInViewModel.signIn. Each of the four observed events hides that overlay again, then
 * either opens an activity, moves to another destination or shows an error. Configuration
 * parameters decide the cover image, brand colour and whether the sign-up and forgot-password
 * links appear.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.evrinex.core.auth.defaultAuth.model.Auth
import com.evrinex.data.common.cache.DBCleaner
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.yanbal.android.maya.pe.R
import databinding.FragmentSignInBinding
import app.content2.popUpToDestination
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.BaseUrlProvider
import app.ui.DeepLinkHandler
import app.content2.IntentFactory
import app.ui.PushNotificationHandler
import app.ui.ViewUtils
import app.ui.observeEventFragment
import app.dortador.viewmodel.SignInViewModel
import java.util.Calendar

class SignInFragment : BaseScreenFragment(R.layout.fragment_sign_in) {

    /**
     * Assigned in onViewCreated, so any method that reads it before that point throws.
     */
    private lateinit var binding: FragmentSignInBinding

    private val viewModel by viewModel<SignInViewModel>()

    private val dbCleaner: DBCleaner by inject()
    private val baseUrlProvider: BaseUrlProvider by inject()
    override val configurationsManager: ConfigurationsManager by inject()
    override val translationsManager: TranslationsManager by inject()
    private val pushNotificationHandler: PushNotificationHandler by inject()

    /**
     * Read once on first use and kept, so configuration changes after that point are not seen
     * here. The lambda returns null when any link in the configuration chain is null.
     */
    private val parameters by lazy {
        configurationsManager.configuration?.config?.parameters
    }

    /**
     * Falls back to R.color.brand_secondary when no secondary colour is configured. Because it
     * calls requireContext, it must first be read while the fragment is attached.
     */
    private val secondaryColor by lazy {
        ViewUtils.parseColorOrDefault(
            parameters?.colorSecondary,
            requireContext(),
            R.color.brand_secondary,
        )
    }

    /**
     * Defaults differ on purpose: the sign-up line is shown unless the configuration turns it off,
     * while forgot-password stays hidden unless the configuration turns it on.
     */
    private val signUpFormEnabled by lazy {
        configurationsManager.configuration?.config?.parameters?.signUpFormEnabled?.value ?: true
    }
    private val showForgotPassword by lazy {
        configurationsManager.configuration?.config?.parameters?.showForgotPassword?.value ?: false
    }

    private val linkColor by lazy {
        ContextCompat.getColor(requireContext(), R.color.n900)
    }
    private val httpsScheme by lazy { getString(R.string.https_scheme) }
    private val rwappScheme by lazy { getString(R.string.rwapp_scheme) }

    /**
     * The handler is built on first use with externalBrowser set, so links it handles can open
     * outside the app.
     */
    private val deepLinkHandler by lazy {
        DeepLinkHandler(requireContext()).apply { externalBrowser = true }
    }

    /**
     * Builds "symbol year publisher. poweredBy" from the current calendar year and the configured
     * publisher name. The powered-by part is used only when the translation contains
     * POWERED_BY_PLACEHOLDER, which is then replaced by COMPANY_TITLE; otherwise that part is
     * empty. When the finished text contains COMPANY_TITLE, a URLSpan to COMPANY_WEBSITE starts at
     * its first occurrence and ends one character before the end of the string.
     */
    private fun createCopyrightText(): SpannableString {
        val copyrightYear = Calendar.getInstance().get(Calendar.YEAR)
        val copyrightSymbol = resources.getString(R.string.copyright_symbol)
        val manufacturer = configurationsManager.configuration?.config?.parameters?.publisherName?.value
        val poweredByText = translationsManager.getTranslationValueByKey(R.string.powered_by)
        val poweredBy = if (poweredByText.contains(POWERED_BY_PLACEHOLDER)) {
            poweredByText.replace(POWERED_BY_PLACEHOLDER, COMPANY_TITLE)
        } else {
            ""
        }
        val copyrightString = "$copyrightSymbol $copyrightYear $manufacturer. $poweredBy"
        val spannableString = SpannableStringBuilder(copyrightString)
        if (copyrightString.contains(COMPANY_TITLE))
            spannableString.setSpan(
                URLSpan(COMPANY_WEBSITE),
                copyrightString.indexOf(COMPANY_TITLE),
                copyrightString.length - 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
            )
        return SpannableString.valueOf(spannableString)
    }

    /**
     * Fills every label from the translations, loads the cover image and wires the sign-in,
     * forgot-password, sign-up, privacy and terms actions.
     */
    private fun setupViews() {
        val identityFieldLabel =
            translationsManager.getTranslationValueByKey(R.string.label_login_identity_field)
        val passwordLabel =
            translationsManager.getTranslationValueByKey(R.string.label_password)
        val forgotPasswordLabel =
            translationsManager.getTranslationValueByKey(R.string.label_forgot_password)
        val signInLabel =
            translationsManager.getTranslationValueByKey(R.string.button_sign_in)
        val signUpLabel =
            translationsManager.getTranslationValueByKey(R.string.label_sign_up)
        val accountLabel =
            translationsManager.getTranslationValueByKey(R.string.label_login_page_no_account)
        val privacyLabel =
            translationsManager.getTranslationValueByKey(R.string.label_profile_settings_privacy)
        val termsLabel =
            translationsManager.getTranslationValueByKey(R.string.label_profile_settings_terms)
        val backgroundUrl = configurationsManager.configuration?.config?.parameters?.signUpCover?.value
        val movementMethod = LinkMovementMethod.getInstance()

        val heightCover =
            binding.signInCover.layoutParams.height
        // The image is requested at one and a half times the cover's layout height, so a 200px
        // cover asks for 300px.
        val imageHeight = heightCover.times(1.5f).toInt()
        loadImage(
            backgroundUrl,
            binding.signInCover,
            imageHeight,
            heightCover,
        )
        binding.signInText.text = signInLabel
        binding.identityLayout.hint = identityFieldLabel
        binding.passwordLayout.hint = passwordLabel
        // Pressing Done on the keyboard's password field signs in, the same as the button.
        // Returning true marks the action as handled, while any other action falls through to
        // default handling.
        binding.passwordInput.setOnEditorActionListener { _, i, _ ->
            if (i == EditorInfo.IME_ACTION_DONE) {
                signIn()
                true
            } else {
                false
            }
        }

        // Only the visibility depends on showForgotPassword; the text and click listener are set
        // either way.
        binding.forgotPasswordLabel.visibility = if (showForgotPassword) View.VISIBLE else View.GONE
        binding.forgotPasswordLabel.text = forgotPasswordLabel
        binding.forgotPasswordLabel.setOnClickListener {
            findNavController().popUpToDestination(R.id.action_sign_in_fragment_to_forgot_password_fragment)
        }

        binding.signInButton.text = signInLabel

        setupSignUpLink(signUpLabel, accountLabel)

        // LinkMovementMethod is needed for the URLSpan to react to taps; without it the link would
        // only be coloured.
        binding.copyright.movementMethod = LinkMovementMethod.getInstance()
        binding.copyright.setLinkTextColor(secondaryColor)
        binding.copyright.text = createCopyrightText()

        // The whole privacy label is one clickable span that opens R.string.policy_url through
        // openUrl and is painted in linkColor.
        val privacy: SpannableString = SpannableString(privacyLabel).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val path = getString(R.string.policy_url)
                        openUrl(path)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = linkColor
                    }
                },
                0,
                privacyLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }

        // The terms label follows the same pattern as the privacy label, but opens
        // R.string.terms_url instead.
        val terms: SpannableString = SpannableString(termsLabel).apply {
            setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        val path = getString(R.string.terms_url)
                        openUrl(path)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.color = linkColor
                    }
                },
                0,
                termsLabel.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )
        }
        binding.privacyLink.text = privacy
        binding.privacyLink.movementMethod = movementMethod
        binding.termsLink.text = terms
        binding.termsLink.movementMethod = movementMethod

        binding.signInButton.setOnClickListener {
            signIn()
        }
    }

    /**
     * The order matters: the keyboard is hidden and old errors are cleared before validation, so
     * only the current problems show. The cache is cleared and the overlay shown only after both
     * fields pass, and the overlay blocks input until one of the view-model observers hides it.
     */
    private fun signIn() {
        ViewUtils.hideKeyboard(requireActivity())

        binding.identityLayout.clearError()
        binding.passwordLayout.clearError()

        val areValidFields = validateFields()

        if (areValidFields) {
            // Local data is wiped before the request goes out, so nothing left over from an
            // earlier session remains for the new login.
            dbCleaner.clearOnLogout()
            val auth = Auth(
                grantType = "password",
                username = binding.identityInput.text.toString(),
                password = binding.passwordInput.text.toString(),
            )
            binding.disabledScreen.visibility = View.VISIBLE
            viewModel.signIn(auth)
        }
    }

    /**
     * The final address is the base URL with httpsScheme replaced by rwappScheme, followed by the
     * path and a _locale query with the current translation locale.
     */
    private fun openUrl(path: String) {
        val context = requireActivity().applicationContext

        context?.let {
            startActivity(
                IntentFactory.createViewIntent(
                    Uri.parse(
                        // open the page through the app's own scheme instead of https
                        baseUrlProvider.getBaseUrl(it)
                            .replace(httpsScheme, rwappScheme) +
                            "$path?_locale=${translationsManager.getLocale()}",
                    ),
                ),
            )
        }
    }

    /**
     * Puts together "accountLabel signUpLabel." in which only the sign-up part is bold, coloured
     * with secondaryColor, not underlined, and tappable to go to sign-up.
     */
    private fun setupSignUpLink(signUpLabel: String, accountLabel: String) {
        val spannableSignUpLabel = SpannableString(signUpLabel)

        val boldSpan = StyleSpan(Typeface.BOLD)
        spannableSignUpLabel.setSpan(
            boldSpan,
            0,
            spannableSignUpLabel.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        spannableSignUpLabel.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    findNavController()
                        .popUpToDestination(R.id.action_sign_in_to_sign_up)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.color = secondaryColor
                    ds.isUnderlineText = false
                }
            },
            0,
            spannableSignUpLabel.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        val spannableSignUpString: SpannableStringBuilder =
            SpannableStringBuilder().append(accountLabel).append(" ")
                .append(spannableSignUpLabel).append(PUNCTUATION_MARK)

        // When sign-up is disabled, the text and link are still built but the view is hidden.
        binding.noAccountLabel.visibility = if (signUpFormEnabled) View.VISIBLE else View.GONE
        binding.noAccountLabel.setText(
            spannableSignUpString,
            TextView.BufferType.SPANNABLE,
        )
        binding.noAccountLabel.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Both fields are always checked, even after the first one fails, so an empty identity and an
     * empty password each show their own required-field error at once.
     */
    private fun validateFields(): Boolean {
        var isValid = true

        val identity = binding.identityInput.text
        if (identity.isNullOrEmpty()) {
            isValid = false

            binding.identityLayout.error =
                translationsManager.getTranslationValueByKey(R.string.error_field_is_required)
        }

        val password = binding.passwordInput.text
        if (password.isNullOrEmpty()) {
            isValid = false
            binding.passwordLayout.error =
                translationsManager.getTranslationValueByKey(R.string.error_field_is_required)
        }
        return isValid
    }

    /**
     * Observers are registered before setupViews, so the view model's events already have handlers
     * when the user can first act.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSignInBinding.bind(view)

        observeEventFragment(viewModel.homeToken, this) {
            binding.disabledScreen.visibility = View.GONE
            val intent = Intent(requireContext(), HomeScreen::class.java)
            // Push extras are tried first, and the deep link only when they are not handled,
            // because && stops early. HomeScreen starts only when neither one handles the launch.
            // finishAffinity runs in every case, which closes the sign-in task.
            if (!pushNotificationHandler.handlePushExtras(requireActivity().intent.extras) &&
                !deepLinkHandler.handleDeepLink(requireActivity().intent.dataString)
            ) {
                startActivity(intent)
            }
            requireActivity().finishAffinity()
        }

        observeEventFragment(viewModel.rulesToken, this) {
            binding.disabledScreen.visibility = View.GONE
            val intent = Intent(requireContext(), DortaDorActivity::class.java)
            // The launch data and extras are forwarded to DortaDorActivity. This activity is
            // not finished here.
            intent.data = requireActivity().intent.data
            requireActivity().intent.extras?.let { intent.putExtras(it) }
            startActivity(intent)
        }

        // Moves to the activation-status screen and pops back to the destination given by
        // popUpToDestination.
        observeEventFragment(viewModel.activationToken, this) {
            binding.disabledScreen.visibility = View.GONE
            findNavController()
                .popUpToDestination(R.id.action_sign_in_fragment_to_activation_status_fragment)
        }

        observeEventFragment(viewModel.errorMessage, this) { errorMessage ->
            binding.disabledScreen.visibility = View.GONE
            // A single space puts both fields in the error state without showing text under them,
            // while the message itself appears in the Snackbar.
            binding.identityLayout.error = " "
            binding.passwordLayout.error = " "

            // LENGTH_INDEFINITE keeps the message on screen until the user taps the translated OK
            // action, which only dismisses it.
            Snackbar.make(view, errorMessage, Snackbar.LENGTH_INDEFINITE)
                .setAction(
                    translationsManager
                        .getTranslationValueByKey(
                            R.string.button_ok,
                        ),
                ) { }
                .show()
        }
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * POWERED_BY_PLACEHOLDER is the token searched for in the powered-by translation, and
     * COMPANY_TITLE and COMPANY_WEBSITE fill in and link that part. PUNCTUATION_MARK ends the
     * sign-up sentence.
     */
    private companion object {
        const val POWERED_BY_PLACEHOLDER = "%companyUrl%"
        const val COMPANY_TITLE = "ExampleCo"
        const val COMPANY_WEBSITE = "https://www.exampleco.example/"
        const val PUNCTUATION_MARK = "."
    }
}
