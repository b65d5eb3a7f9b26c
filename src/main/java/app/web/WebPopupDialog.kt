package app.web

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment

/**
 * Shows a page of a web widget in a popup over the screen. The url and the optional title come in
 * the arguments under URL_EXTRA and TITLE_EXTRA.
 */
class WebPopupDialog : DialogFragment() {

    companion object {
        const val URL_EXTRA = "web_popup_url_extra"
        const val TITLE_EXTRA = "web_popup_title_extra"
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setTitle(arguments?.getString(TITLE_EXTRA))
        }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WebView(requireContext()).apply {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Links inside the popup stay in it.
        webViewClient = WebViewClient()
        arguments?.getString(URL_EXTRA)?.let { loadUrl(it) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
