/*
 * Shows a signed-up user's email-confirmation and account-approval status, and lets them open a
 * mail app, resend the confirmation email or go back to sign-in. The view model is started on
 * every resume, and its user data sets the labels, icon colours and button visibility. Once both
 * flags are true the fragment asks for navigation items, and the navigation event that follows
 * opens HomeScreen. Error emissions reload cached details and show a toast when there is a
 * message.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.dortador.viewmodel.ActivationStatusViewModel
import app.ui.change
import app.ui.observeEventFragment
import app.ui.observeLiveDataFragment
import databinding.ActivationStatusBinding
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.evrinex.core.common.utils.loadImage
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.home.view.HomeScreen
import com.yanbal.android.maya.pe.R
import org.koin.android.ext.android.getKoin

class ActivationStatusFragment : BaseScreenFragment(R.layout.fragment_activation_status) {
    private lateinit var binding: ActivationStatusBinding
    /**
     * Resolved from Koin on first access, which is in onViewCreated or onResume.
     */
    private val statusViewModel: ActivationStatusViewModel by lazy {
        getKoin().get()
    }
    override val configurationsManager: ConfigurationsManager by lazy {
        getKoin().get()
    }
    override val translationsManager: TranslationsManager by lazy {
        getKoin().get()
    }

    /**
     * Color.parseColor throws on a malformed string; the resource fallback applies only when the
     * configured value is null. requireContext means the first read must happen while the fragment
     * is attached.
     */
    private val primaryColor: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSecondary?.value?.let { color ->
            Color.parseColor(color)
        } ?: ContextCompat.getColor(requireContext(), R.color.brand_secondary)
    }

    private val successColor: Int by lazy {
        configurationsManager.configuration?.config?.parameters?.colorSuccess?.value?.let { color ->
            Color.parseColor(color)
        } ?: ContextCompat.getColor(requireContext(), R.color.green_background)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status is refreshed when the user comes back from the mail
        // app.
        statusViewModel.start()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ActivationStatusBinding.bind(view)

        // The cover's layout height is passed for both size arguments.
        configurationsManager.configuration?.config?.parameters?.signUpCover?.value.loadImage(
            binding.cover,
            binding.cover.layoutParams.height * 1,
            binding.cover.layoutParams.height
        )

        binding.openMailAppButton.also { button ->
            binding.resendEmailLabel.setTextColor(primaryColor)
            button.setTranslatedText(R.string.label_open_mail_app, -1)
            button.setOnClickListener {
                // Builds a selector intent for the default email app, with NEW_TASK so the app
                // opens in its own task. If no app can handle it, a translated error toast is
                // shown.
                val intent =  Intent.makeMainSelectorActivity(
                    Intent.ACTION_MAIN,
                    Intent.CATEGORY_APP_EMAIL
                )
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, translationsManager.getTranslationValueByKey(R.string.error_something_went_wrong), Toast.LENGTH_SHORT).show()
                }
            }
            binding.descriptionLabel.setTranslatedText(R.string.description_user_activation_status_screen, -1)
            binding.resendEmailLabel.apply {
                setTranslatedText(R.string.label_resend_confirmation_email, -1)
                setOnClickListener {
                    statusViewModel.resendEmail()
                }
            }
            binding.backToLoginButton.also { backToLoginButton ->
                backToLoginButton.setTranslatedText(R.string.button_back_login, -1)
                backToLoginButton.setTextColor(primaryColor)
                backToLoginButton.setOnClickListener {
                    // Pops back to the sign-in destination without removing it, so sign-in ends up
                    // on top.
                    findNavController().popBackStack(R.id.sign_in_fragment, false)
                }
            }
        }

        observeLiveDataFragment(statusViewModel.userLiveData, this) {
            binding.emailConfirmedLabel.setTranslatedText(if (it.isEmailVerified) R.string.label_you_email_confirmed else R.string.label_confirm_email_address, -1)
            binding.applicationStatusLabel.setTranslatedText(if (it.isActivated) R.string.label_your_application_is_approved else R.string.label_your_application_is_not_approved_yet, -1)
            // A verified email makes its icon success-coloured and hides both the open-mail button
            // and the resend link.
            if (it.isEmailVerified) {
                binding.emailIcon.background?.mutate().change(successColor, 1)
                binding.openMailAppButton.visibility = View.GONE
                binding.resendEmailLabel.visibility = View.GONE
            }
            if (it.isActivated) {
                binding.approvedIcon.background?.mutate().change(successColor, 1)
            }

            // Navigation items are requested on each emission where both flags are true, not only
            // the first.
            if (it.isActivated && it.isEmailVerified) {
                statusViewModel.getNavigationItems()
            }
        }

        observeEventFragment(statusViewModel.resendEmailEvent, this) {
            Toast.makeText(
                activity,
                translationsManager.getTranslationValueByKey(R.string.label_contact_us_success),
                Toast.LENGTH_LONG
            ).show()
        }

        observeLiveDataFragment(statusViewModel.errorLiveData, this) {
            // Cached details are reloaded for every error emission; the toast is skipped when the
            // message is null or empty.
            statusViewModel.getMyDetailsFromCache()

            if (!it.isNullOrEmpty()) {
                Toast.makeText(activity, it, Toast.LENGTH_LONG).show()
            }
        }

        observeEventFragment(statusViewModel.navigationEvent, this) {
            startActivity(Intent(activity, HomeScreen::class.java))
            // finishAffinity closes this activity and the ones below it in the task, so Back from
            // HomeScreen does not return here.
            requireActivity().finishAffinity()
        }
    }
}
