/*
 * Builds the rules screen from its view binding. It fills both check boxes, loads the configured
 * rules HTML into a web view or hides that view, and wires up the accept button. Each service
 * comes from a lazily created, synchronized provider that is given this activity. The view model's
 * UI state and navigation events are observed before fetchCurrentUser is called.
 */
package com.evrinex.evrinex.bundleAppAccess.view

import android.os.Bundle
import android.view.View
import app.content2.HtmlFormatter
import app.dortador.viewmodel.DortaDorViewModel
import app.ui.DeepLinkHandler
import app.ui.PushNotificationHandler
import app.ui.WebViewHelper
import app.ui.loadHtml
import app.ui.observeEventActivity
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import databinding.ActivityAcceptRulesBinding
import di.AppBaseActivity
import legal.LegalLinksBuilder

/**
 * Rules screen: the user accepts the terms (required) and the e-mail consent (optional) before
 * reaching home. Its click listener, state observer and completion handler do the work.
 */
class DortaDorActivity : AppBaseActivity() {

    /**
     * Assigned at the start of onCreate; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityAcceptRulesBinding

    /**
     * With SYNCHRONIZED, the provider runs once even if two threads read the property for the
     * first time together; the same holds for the providers below.
     */
    val viewModel: DortaDorViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, DortaDorViewModelProvider(this, null, null, null)
    )

    val pushNotificationHandler: PushNotificationHandler by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, DortaDorPushNotificationHandlerProvider(this, null, null)
    )

    val webViewHelper: WebViewHelper by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, DortaDorWebViewHelperProvider(this, null, null)
    )

    private val configurations: ConfigurationsManager by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, DortaDorConfigurationsProvider(this, null, null)
    )

    private val htmlFormatter: HtmlFormatter by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, DortaDorHtmlFormatterProvider(this, null, null)
    )

    private val legalLinksBuilder: LegalLinksBuilder by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, DortaDorLegalLinksProvider(this, null, null)
    )

    /**
     * Links of the launch intent open in the browser, as on the sign-in screen.
     */
    val deepLinkHandler: DeepLinkHandler by lazy {
        DeepLinkHandler(this).apply { externalBrowser = true }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAcceptRulesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The greeting stays hidden until the user's name is known.
        binding.greetingText.visibility = View.INVISIBLE

        binding.termsCheckBox.setCheckboxText(legalLinksBuilder.plainText)
        // buildLinks returns an array, and the spread operator passes it as applyLinks' varargs.
        binding.termsCheckBox.applyLinks(*legalLinksBuilder.buildLinks(this))
        binding.rulesCheckBox.setCheckboxText(
            translationsManager.getTranslationValueByKey(R.string.label_i_agree_email_consent_collection)
        )

        webViewHelper.setupWebView(binding.rulesWebView)
        // A null anywhere along the configuration chain gives null. That is treated like an empty
        // string, so a missing setting hides the web view instead of leaving a blank area.
        val rulesHtml = configurations.configuration?.config?.parameters?.rulesAndRegulations?.value
        if (rulesHtml.isNullOrEmpty()) {
            binding.rulesWebView.visibility = View.GONE
        } else {
            // The formatted HTML is loaded with an explicit UTF-8 MIME type and encoding, so
            // non-ASCII rule text is decoded as UTF-8.
            binding.rulesWebView.loadHtml(
                htmlFormatter.formatHtml(rulesHtml), "text/html; charset=utf-8", "UTF-8"
            )
        }

        binding.acceptButton.setTranslatedText(R.string.button_continue, -1)
        val clickListener = DortaDorClickListener(binding, this)
        binding.acceptButton.setOnClickListener { clickListener(it) }

        // Both observers are registered before fetchCurrentUser runs, so a state or navigation
        // event that the fetch produces has a receiver.
        viewModel.uiState.observeEventActivity(this, DortaDorStateObserver(this))
        viewModel.navigationEvents.observeEventActivity(this, DortaDorCompletionHandler(this))

        viewModel.fetchCurrentUser()
    }

    /**
     * Shows the greeting once the observer has put the user's name into it.
     */
    fun updateGreetingState() {
        binding.greetingText.visibility = View.VISIBLE
    }
}
