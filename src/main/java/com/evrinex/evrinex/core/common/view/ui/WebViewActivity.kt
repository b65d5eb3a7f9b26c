package com.evrinex.evrinex.core.common.view.ui

import android.os.Bundle
import app.ui.WebViewHelper
import app.ui.binding.WebViewActivityBinding

/**
 * Shows the page at the intent's data URI in a web view under a toolbar with a back arrow.
 */
class WebViewActivity : BaseToolbarActivity() {

    private lateinit var binding: WebViewActivityBinding

    private val webViewManager: WebViewHelper? by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED, WebViewActivityWebViewManagerProvider(this, null, null)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebViewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar.toolbar, false)

        webViewManager?.init(this)
        webViewManager?.setup(binding.webView)
        intent.data?.let { binding.webView.loadUrl(it.toString()) }
    }
}
