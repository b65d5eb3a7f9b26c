/*
 * Activity that plays one video URL passed in its intent. It wraps the URL in a small HTML page, a
 * video tag for direct video links or an iframe for anything else, with the URL HTML-escaped
 * inside the attribute. The page is then loaded into a WebView set up for JavaScript, DOM storage
 * and fullscreen playback. onCreate must inflate the binding before loadVideoFromIntent runs,
 * because setupVideoView reads binding.videoView and binding.webViewFullScreen.
 */
package com.evrinex.evrinex.core.common.view.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebSettings
import app.ui.binding.VideoViewBinding
import app.ui.WebViewHelper
import app.ui.enableVideoInLayout
import app.ui.isVideoUrl
import app.ui.loadHtml
import org.koin.android.ext.android.inject

class VideoViewScreen : BaseToolbarActivity() {
    private val webViewManager: WebViewHelper by inject()
    private lateinit var binding: VideoViewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VideoViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        loadVideoFromIntent()
    }

    private fun loadVideoFromIntent() {
        // If the intent lacks this extra, nothing is loaded and the WebView stays blank.
        intent.getStringExtra("iframe_video_source_extra")?.let { videoUrl ->
            val htmlVideo = buildVideoHtml(videoUrl)
            setupVideoView(htmlVideo)
        }
    }

    // Direct video links play in a <video> tag, anything else is embedded in an iframe.
    private fun buildVideoHtml(videoUrl: String): String =
        if (videoUrl.isVideoUrl()) {
            "<html><body><video controls autoplay style=\"height: 100%; width: 100%;\" src=\"${TextUtils.htmlEncode(videoUrl)}\"></video></body></html>"
        } else {
            "<html><body><iframe src=\"${TextUtils.htmlEncode(videoUrl)}\" style=\"height: 100%; width: 100%;\" scrolling=\"no\" frameborder=\"0\" " +
                "allowFullScreen=\"allowFullScreen\" webkitallowfullscreen=\"true\" mozallowfullscreen=\"true\"></iframe></body></html>"
        }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupVideoView(htmlVideo: String) {
        binding.videoView.apply {
            // Fullscreen handling is registered before the HTML loads, so requests from the page
            // already have a host.
            webViewManager.enableFullscreenVideo(this, fullscreenHost(), supportFragmentManager)
            settings.apply {
                mediaPlaybackRequiresUserGesture = true
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                domStorageEnabled = true
                // LOAD_CACHE_ELSE_NETWORK uses any cached copy, even an expired one, before going
                // to the network.
                cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            }
            enableVideoInLayout(binding.webViewFullScreen)
            loadHtml(htmlVideo, "text/html; charset=utf-8", "UTF-8")
        }
    }
}
