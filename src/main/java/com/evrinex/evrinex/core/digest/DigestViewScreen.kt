/*
 * Shows a digest page in a WebView. onCreate styles a white toolbar and picks the title from the
 * type extra. It then shows the progress bar and, if the link extra exists, configures the WebView
 * and loads the link. The request adds the current user's access token as a query parameter and a
 * device-token header. The progress bar is hidden only when a page finishes loading, so without
 * the link extra it stays visible. The companion constants are the extra keys and type values that
 * callers put into the launching intent.
 */
package com.evrinex.evrinex.core.digest

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import app.ui.binding.ActivityDigestViewBinding
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import com.yanbal.android.maya.pe.R

class DigestViewScreen : BaseToolbarActivity() {

    private lateinit var binding: ActivityDigestViewBinding

    @SuppressLint("HardwareIds")
    private fun addDeviceTokenHeader(headers: HashMap<String, String>) {
        val token = Settings.Secure.getString(
            contentResolver,
            Settings.Secure.ANDROID_ID,
        )
        headers += Pair("Evrinex-Data-Client-Device-Token", token)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDigestViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupToolbar(binding.toolbar, false)
        binding.toolbar.setBackgroundColor(Color.WHITE)
        binding.toolbarTitle.setTextColor(
            ContextCompat.getColor(
                this,
                R.color.primary_text_color,
            ),
        )
        // A missing extra or a value matching neither constant leaves the title untouched by this
        // block.
        if (intent.hasExtra(DIGEST_TYPE_EXTRA)) {
            intent.getStringExtra(DIGEST_TYPE_EXTRA)?.let {
                when (it) {
                    MANAGEMENT_DIGEST -> {
                        binding.toolbarTitle.setTranslatedText(R.string.notification_type_ext_digest_manager, -1)
                    }
                    ACTIVITY_DIGEST -> {
                        binding.toolbarTitle.setTranslatedText(R.string.notification_type_ext_digest_user, -1)
                    }
                }
            }
        }
        // Shown before any load starts. Only the WebViewClient callback below hides it again.
        binding.progressBar.visibility = View.VISIBLE
        if (intent.hasExtra(DIGEST_EXTRA)) {
            val digestLink: String? = intent.getStringExtra(DIGEST_EXTRA)
            val fieldSettings = binding.digestView.settings
            // The page gets JavaScript, DOM storage, script-opened windows and media autoplay
            // without a tap. It also gets a 14-point default font and text autosizing.
            fieldSettings.javaScriptEnabled = true
            fieldSettings.javaScriptCanOpenWindowsAutomatically = true
            fieldSettings.domStorageEnabled = true
            fieldSettings.mediaPlaybackRequiresUserGesture = false
            // LOAD_NO_CACHE ignores the cache, so each open fetches the page from the network.
            fieldSettings.cacheMode = WebSettings.LOAD_NO_CACHE
            fieldSettings.defaultFontSize = 14
            fieldSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
            binding.digestView.setBackgroundColor(Color.TRANSPARENT)
            binding.digestView.webChromeClient = WebChromeClient()
            // onPageFinished can run more than once. Setting GONE again has no further effect.
            binding.digestView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView,
                    url: String,
                ) {
                    super.onPageFinished(view, url)
                    binding.progressBar.visibility = View.GONE
                }
            }
            val initialCustomHeaders: HashMap<String, String> = HashMap<String, String>()
            addDeviceTokenHeader(initialCustomHeaders)
            // For a link L and token T the request goes to L?access_token=T, with the header map
            // sent alongside.
            binding.digestView.loadUrl(
                "$digestLink?access_token=${userDataManager.currentUser?.accessToken}",
                initialCustomHeaders,
            )
        }
    }

    /**
     * Intent extra keys and the two accepted digest type values.
     */
    companion object {
        const val MANAGEMENT_DIGEST = "management_digest"
        const val ACTIVITY_DIGEST = "activity_digest"
        const val DIGEST_TYPE_EXTRA = "digest_type_extra"
        const val DIGEST_EXTRA = "digest_extra"
    }
}
