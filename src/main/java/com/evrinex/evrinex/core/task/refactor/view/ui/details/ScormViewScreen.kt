/*
 * Displays a SCORM unit URL, taken from the intent, in a web view. onCreate inflates the binding
 * and then calls setupViews, which sets the toolbar, loads the URL and wires the close icon. The
 * injected helper is initialized and attached to the web view before loadUrl runs. When onRefresh
 * is called, it shows the web view and hides the shimmer loading screen.
 */
package com.evrinex.evrinex.core.task.refactor.view.ui.details

import android.os.Bundle
import android.view.View
import app.media.callback.Refreshable
import com.evrinex.evrinex.core.common.view.ui.BaseToolbarActivity
import app.ui.binding.ScormViewBinding
import org.koin.android.ext.android.inject
import app.ui.WebViewHelper
import app.ui.setDebouncedClickListener
import app.ui.setShimmerVisible

class ScormViewScreen : BaseToolbarActivity(), Refreshable {

    private lateinit var binding: ScormViewBinding

    private val viewModel: WebViewHelper by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupViews, since every step there reads it.
        binding = ScormViewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
    }

    private fun loadScormUrl() {
        // If this extra is missing, the helper is never set up and nothing is loaded.
        val unitResultString = intent.getStringExtra("scorm_unit_url_extra")

        if (unitResultString != null) {
            viewModel.init(this)
            viewModel.setupWebView(binding.videoView, getHostActivity(), supportFragmentManager)

            // The result header is added only when its extra is present; otherwise an empty map is
            // sent.
            val headers = hashMapOf<String, String>().apply {
                intent.getStringExtra("scorm_unit_result_extra")?.apply {
                    put("X-App-ScormPlayer-UnitResult", this)
                }
            }

            // With no current user the token becomes empty, giving "<url>?access_token=".
            binding.videoView.loadUrl(
                "$unitResultString?access_token=${
                    getUserRepository().currentUser?.accessToken ?: ""
                }", headers
            )
        }
    }

    private fun setupViews() {
        setupToolbar(binding.toolbar, false)

        loadScormUrl()

        binding.closeIcon.setDebouncedClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onRefresh() {
        binding.videoView.visibility = View.VISIBLE
        binding.loadingScreen.setShimmerVisible(false)
    }
}
