/*
 * Settings menu screen that builds its view once, colors and shows or hides options using
 * permissions and remote configuration, and wires each option to open another screen or a URL.
 * Terms and policy links go through buildUrl, which turns the base URL into an app-scheme link
 * with the locale and, for the policy, the user's access token. Account deletion is started
 * through a result launcher, so a confirmation popup appears when it returns RESULT_OK. Each
 * resume re-translates the labels and calls the view model, whose results reach the observers
 * registered in onCreateView and update the language text and the notifications option.
 */
package com.evrinex.evrinex.core.settings.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.core.content.ContextCompat
import com.evrinex.core.config.model.Configuration
import com.evrinex.data.user.manager.PermissionsManager
import com.evrinex.data.user.manager.UserDataManager
import com.evrinex.evrinex.core.common.customs.views.ActionConfirmationPopupView
import com.evrinex.evrinex.core.common.view.ui.BaseScreenFragment
import com.evrinex.evrinex.core.profile.presentation.EditProfileScreen
import com.evrinex.evrinex.core.search.ui.GlobalSearchScreen
import com.evrinex.evrinex.core.security.ChangePasswordScreen
import com.yanbal.android.maya.pe.R
import contract.StartActivityForResultContract
import app.ui.binding.SettingsBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.resource.Resource
import app.ui.BaseUrlProvider
import app.content2.IntentFactory
import app.ui.ViewUtils
import app.ui.observeEventFragment
import app.ui.observeLiveDataFragment
import app.account.SettingsViewModel

class FragmentMenuSettings : BaseScreenFragment(R.layout.layout_fragment_settings) {

    /**
     * Kept across view recreation: onCreateView inflates only while this is uninitialized, so
     * later calls return the same view tree with its listeners and observers already attached.
     */
    private lateinit var binding: SettingsBinding


    private val settingsViewModel by viewModel<SettingsViewModel>()
    private val appConfigService: BaseUrlProvider by inject()
    private val permissionsManager: PermissionsManager by inject()
    private val userDataManager: UserDataManager by inject()
    
    /**
     * Lazy because it needs an attached context; the first read happens inside buildUrl, after the
     * fragment is shown.
     */
    private val baseScheme by lazy { 
        appConfigService.getBaseUrl(requireContext().applicationContext) 
    }

    /**
     * Registered as a field initializer so it exists before the fragment is created, which
     * AndroidX requires of result launchers; results are routed to handleActivityResult.
     */
    private val settingsLauncher = registerForActivityResult(StartActivityForResultContract()) { result ->
        handleActivityResult(result)
    }
    
    private val httpsScheme by lazy { requireContext().getString(R.string.https_scheme) }
    private val rwappScheme by lazy { requireContext().getString(R.string.rwapp_scheme) }

    /**
     * Read once; when it is null, every value derived from it below falls back to a resource value
     * or to false.
     */
    private val configuration: Configuration? by lazy { configurationsManager.getConfiguration() }

    private val termsUrl:String by lazy { requireContext().getString(R.string.terms_url) }
    private val policyUrl:String by lazy {
        // takeIf turns an empty string into null so the resource fallback is used; a value such as
        // "/privacy" becomes "privacy" after the first slash is removed.
        val configValue = configuration?.config?.compliance?.privacyPolicyPage?.takeIf { !it.isNullOrEmpty() }
        val urlWithoutUpperCase = configValue?.replaceFirst("/", "")
        urlWithoutUpperCase ?: requireContext().getString(R.string.policy_url)
    }

    private val secondaryColor by lazy { 
        ViewUtils.parseColorOrDefault(
            configuration?.config?.parameters?.colorSecondary,
            requireContext(),
            R.color.brand_secondary
        )
    }
    
    private val successColor by lazy {
        ViewUtils.parseColorOrDefault(
            configuration?.config?.parameters?.colorSuccess,
            requireContext(),
            R.color.success_color
        )
    }
    
    private val n900Color by lazy { ContextCompat.getColor(requireContext(), R.color.n900) }
    /**
     * Missing configuration or a null flag yields false, which hides the matching option in
     * onCreateView.
     */
    private val socialTabsEnabled by lazy { configuration?.config?.parameters?.socialTabsInPreferencesEnabled?.value ?: false }
    private val loginFormEnabled by lazy { configuration?.config?.parameters?.loginFormEnabled?.value ?: false }
    private val confirmationPopup by lazy { ActionConfirmationPopupView(requireContext()) }

    /**
     * Returned by shouldRefreshOnResume and never reassigned in this class.
     */
    private var initialized = true

    // Swaps the https scheme for the app scheme, then appends the link, locale and optional access token
    private fun buildUrl(link: String, token: String = "") = baseScheme
        .replace(httpsScheme, rwappScheme)
        .plus(link) + "?_locale=${translationsManager.getLocale()}" + if (token.isNotEmpty()) "&access_token=$token" else ""

    /**
     * Only RESULT_OK shows the popup; a cancelled or other result does nothing. The popup is
     * anchored to the binding root.
     */
    private fun handleActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            confirmationPopup.showAction(
                binding.root,
                actionIcon = R.drawable.ic_done_white_24dp,
                actionIconBackgroundColor = successColor,
                actionLabel = translationsManager.getTranslationValueByKey(R.string.message_deletion_request_sent)
            )
        }
    }
    
    private fun openEditProfile(v: View) {
        startActivity(Intent(requireContext(), EditProfileScreen::class.java))
    }
    
    private fun openChangeLanguage(v: View) {
        startActivity(Intent(requireContext(), LanguageSelectorScreen::class.java))
    }
    
    private fun openNotificationSettings(v: View) {
        startActivity(Intent(requireContext(), NotificationSettingsMenu::class.java))
    }
    
    private fun openChangePassword(v: View) {
        startActivity(Intent(requireContext(), ChangePasswordScreen::class.java))
    }
    
    private fun openSocialSettings(v: View) {
        startActivity(Intent(requireContext(), SocialSettingsScreen::class.java))
    }
    
    private fun openGlobalSearch(v: View) {
        startActivity(Intent(requireContext(), GlobalSearchScreen::class.java))
    }
    
    private fun openTerms(v: View) {
        startActivity(IntentFactory.createViewIntent(Uri.parse(buildUrl(termsUrl))))
    }
    
    private fun openPolicy(v: View) {
        openPolicyWithToken()
    }
    
    private fun openAccountDeletion(v: View) {
        settingsLauncher.launch(Intent(requireContext(), AccountDeletionScreen::class.java))
    }

    /**
     * With no current user or a null token the token is empty, so buildUrl leaves out the
     * access_token parameter.
     */
    private fun openPolicyWithToken() {
        val currentUser = userDataManager.currentUser
        val accessToken = currentUser?.accessToken
        val token = accessToken ?: ""
        val intent = IntentFactory.createViewIntent(Uri.parse(buildUrl(policyUrl, token)))
        // Limits intent resolution to components of this app's own package, so the URL carrying
        // the token can only be opened inside the app.
        intent.setPackage(requireContext().packageName)
        startActivity(intent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Guard against rebuilding the view: listeners, colors and observers are set up once, on
        // the first inflation only.
        if (!this::binding.isInitialized) {
            binding = SettingsBinding.inflate(inflater, container, false)

            binding.toolbar.toolbarLayout.setBackgroundColor(Color.WHITE)
            binding.toolbar.toolbarTitle.setTextColor(n900Color)
            binding.termsLabel.setTextColor(secondaryColor)
            binding.privacyLabel.setTextColor(secondaryColor)
        
            // Set visibilities
            binding.editNotificationsOption.visibility = if (permissionsManager.canManageNotificationSettings()) View.VISIBLE else View.GONE
            binding.changePasswordOption.visibility = if (permissionsManager.canUpdatePassword()) View.VISIBLE else View.GONE
            binding.socialAccountOption.visibility = if (socialTabsEnabled) View.VISIBLE else View.GONE
            // Account deletion is tied to the login form flag, not to a permission; with no
            // configuration it stays hidden.
            binding.accountDeletionOption.visibility = if (loginFormEnabled) View.VISIBLE else View.GONE

            binding.editProfileOption.setOnClickListener(::openEditProfile)
        
            // Wired through ViewUtils.setOnClick, unlike the other options, which use
            // setOnClickListener directly.
            ViewUtils.setOnClick(binding.editLanguageOption) {
                openChangeLanguage(binding.editLanguageOption)
            }
        
            binding.editNotificationsOption.setOnClickListener(::openNotificationSettings)
        
            binding.changePasswordOption.setOnClickListener(::openChangePassword)
        
            binding.socialAccountOption.setOnClickListener(::openSocialSettings)
        
            binding.toolbar.searchButton.setOnClickListener(::openGlobalSearch)
        
            binding.termsOption.setOnClickListener(::openTerms)
        
            binding.privacyOption.setOnClickListener(::openPolicy)
        
            binding.accountDeletionOption.setOnClickListener(::openAccountDeletion)

            // Registered once inside the guard; Completed sets the language text, Error shows a
            // toast with its message, and Loading is ignored.
            observeLiveDataFragment(settingsViewModel.currentLanguageData, this) { result ->
                when (result) {
                    is Resource.Completed -> {
                        binding.currentLanguageText.text = result.data
                    }

                    is Resource.Error -> {
                        showToast(result.message)
                    }

                    is Resource.Loading -> {

                    }
                }
            }
            
            // Writes the same visibility as the permission check above, so whichever of the two
            // runs last decides whether the notifications option shows.
            observeEventFragment(settingsViewModel.notificationEnabledData, this) {
                binding.editNotificationsOption.visibility = if (it) View.VISIBLE else View.GONE
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Labels are re-translated on every resume, not once in onCreateView, so they follow the
        // current locale each time the screen returns.
        binding.toolbar.toolbarTitle.setTranslatedText(R.string.label_settings, -1)

        binding.termsLabel.setTranslatedText(R.string.label_profile_settings_terms, -1)

        binding.privacyLabel.setTranslatedText(R.string.label_profile_settings_privacy, -1)

        binding.securityLabel.setTranslatedText(R.string.label_profile_settings_security, -1)

        binding.notificationsLabel.setTranslatedText(R.string.label_profile_settings_notifications, -1)

        binding.editProfileLabel.setTranslatedText(R.string.label_profile_settings_edit_profile, -1)

        binding.languageLabel.setTranslatedText(R.string.label_language, -1)

        binding.socialAccountsLabel.setTranslatedText(R.string.label_profile_settings_social_accounts, -1)

        binding.accountDeletionLabel.setTranslatedText(R.string.label_account_deletion, -1)

        // These calls produce the values that the observers from onCreateView consume; onResume
        // runs after onCreateView, so the observers are always registered first.
        settingsViewModel.getCurrentLanguage()
        
        settingsViewModel.loadNotificationConfig()
    }

    /**
     * Always true here, because initialized is never changed after its declaration.
     */
    override fun shouldRefreshOnResume(): Boolean {
        return initialized
    }
}
