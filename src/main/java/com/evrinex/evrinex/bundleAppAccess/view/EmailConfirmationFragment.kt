/*
 * Shows the email confirmation screen, where the user can open an email app or ask for the
 * confirmation email to be sent again. Opening the mail app sets a flag, so that each later resume
 * asks the view model to re-check the account status. When the observed user is both activated and
 * email-verified, the home screen is started after one second through a main-thread handler. That
 * pending start is cancelled when the view is destroyed. Any error emitted by the view model
 * returns navigation to the sign-in screen.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.yanbal.android.maya.pe.R
import app.ui.binding.FragmentEmailConfirmationBinding
import app.ui.observeEventFragment
import app.ui.observeLiveDataFragment
import org.koin.android.ext.android.inject
import app.dortador.viewmodel.ActivationStatusViewModel

class EmailConfirmationFragment : BaseScreenFragment(R.layout.fragment_email_confirmation) {

    private lateinit var binding: FragmentEmailConfirmationBinding

    private val viewModel: ActivationStatusViewModel by inject()
    override val configurationsManager: ConfigurationsManager by inject()
    override val translationsManager: TranslationsManager by inject()
    /**
     * Uses the configured secondary color string when every link in the chain is present;
     * otherwise it uses the brand_secondary resource. It is lazy and calls requireContext, so its
     * first read must happen while the fragment is attached, as it is in onViewCreated.
     */
    val colorSecondary: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let { colorCode ->
            Color.parseColor(colorCode)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }
    /**
     * Stays true after a successful launch, so every later resume triggers a status check; only a
     * failed launch resets it.
     */
    private var mailAppLaunched = false
    private val homeHandler = Handler(Looper.getMainLooper())
    private val openHomeRunnable = Runnable {
        startActivity(Intent(activity, HomeScreen::class.java))
    }

    override fun onDestroyView() {
        // Drops any pending home launch so HomeScreen is not started after this view is gone.
        homeHandler.removeCallbacks(openHomeRunnable)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Returning from the mail app: re-check the activation status
        if (mailAppLaunched) {
            viewModel.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentEmailConfirmationBinding.bind(view)

        val signUpCover = configurationsManager.configuration?.config?.parameters?.signUpCover?.value
        val height = binding.cover.layoutParams.height
        // Passes the height for both dimensions, so a 200 px tall cover is requested as 200 by
        // 200.
        loadImage(signUpCover, binding.cover, height * 1, height)

        binding.resendEmailButton.setTextColor(colorSecondary)
        binding.openMailAppButton.setTranslatedText(R.string.label_open_mail_app, -1)
        binding.openMailAppButton.setOnClickListener {
            // Builds a launcher-style intent for the email app category, which opens an inbox
            // rather than composing a message.
            val mailIntent = Intent.makeMainSelectorActivity(
                Intent.ACTION_MAIN,
                Intent.CATEGORY_APP_EMAIL
            )
            mailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                mailAppLaunched = true
                startActivity(mailIntent)
            } catch (e: ActivityNotFoundException) {
                mailAppLaunched = false
                Toast.makeText(
                    context,
                    translationsManager.getTranslationValueByKey(R.string.error_something_went_wrong),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        binding.description.setTranslatedText(R.string.description_user_activation_status_screen, -1)
        binding.emailMessage.setTranslatedText(R.string.email_to_proccedd_your_actiovation, -1)
        binding.resendEmailButton.setTranslatedText(R.string.label_resend_confirmation_email, -1)
        binding.resendEmailButton.setOnClickListener { viewModel.resendEmail() }

        viewModel.resendEmailEvent.observeEventFragment(this) {
            val msgResendEmail = translationsManager.getTranslationValueByKey(R.string.label_contact_us_success)
            Toast.makeText(activity, msgResendEmail, Toast.LENGTH_LONG).show()
        }
        viewModel.userLiveData.observeLiveDataFragment(this) {
            if (it.isActivated && it.isEmailVerified) {
                // Clearing first means repeated qualifying emissions restart the one-second delay
                // instead of queuing several HomeScreen launches.
                homeHandler.removeCallbacks(openHomeRunnable)
                homeHandler.postDelayed(openHomeRunnable, 1000)
            }
        }
        viewModel.errorLiveData.observeLiveDataFragment(this) {
            // Passing false keeps sign_in_fragment itself on the back stack as the visible
            // destination.
            findNavController()
                .popBackStack(R.id.sign_in_fragment, false)
        }
    }
}
