/*
 * Shows a bottom-sheet dialog with an optional title, a plain-text description and an HTML
 * description, each read from the fragment arguments. onCreateView inflates and binds the layout,
 * then sets up the done button, title, plain description and HTML web view in that order. Each
 * text section is hidden when its argument is null or blank. The HTML text is formatted, reparsed
 * with Jsoup and loaded into the web view.
 */
package app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.content2.HtmlFormatter
import app.ui.WebViewHelper
import app.ui.binding.DescriptionDialogBinding
import app.ui.loadHtml
import app.ui.setClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R
import org.jsoup.Jsoup
import org.koin.android.ext.android.inject
import permission.PermissionRequester

internal class InfoBottomSheetDialog : BottomSheetDialogFragment() {
    private lateinit var binding: DescriptionDialogBinding
    private val htmlSanitizer: HtmlFormatter by inject()
    private val webViewHelper: WebViewHelper by inject()
    private val translationsManager: TranslationsManager by inject()
    /**
     * Lazy, so each argument is read once on first use, which happens inside onCreateView after
     * the arguments are attached.
     */
    private val title: String? by lazy { arguments?.getString("widget_extra") }
    private val description: String? by lazy { arguments?.getString("description_extra") }
    private val descriptionHtml: String? by lazy { arguments?.getString("description_html_extra") }
    private val webViewClient = PermissionRequester(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is built, so the bottom-sheet theme applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.dialog_info, container, false)
        // The binding is assigned before the setup calls below, which all read it and would fail
        // on an unset lateinit.
        binding = DescriptionDialogBinding.bind(view)
        setupDoneButton()
        setupTitle()
        setupDescription()
        setupDescriptionHtml()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupDoneButton() =
        with(binding.doneButton) {
            text = translationsManager.getTranslatedValue(R.string.label_done)
            setClickListener {
                dismiss()
            }
        }

    private fun setupTitle() =
        with(binding.title) {
            text = title
            visibility = if (title.isNullOrBlank()) View.GONE else View.VISIBLE
        }

    private fun setupDescription() =
        with(binding.description) {
            visibility = if (description.isNullOrBlank()) View.GONE else View.VISIBLE
            text = description
        }

    private fun setupDescriptionHtml() =
        with(binding.descriptionWebView) {
            visibility = if (descriptionHtml.isNullOrBlank()) View.GONE else View.VISIBLE
            webViewHelper.setup(this, fragmentManager = childFragmentManager)
            // A null string skips loading. A blank string is still loaded, but its view stays
            // hidden.
            descriptionHtml?.let {
                // Jsoup.parse followed by html() wraps the formatted markup in a complete
                // html/head/body document before it is loaded as UTF-8.
                loadHtml(
                    this,
                    Jsoup.parse(htmlSanitizer.formatHtml(it)).html(),
                    "text/html; charset=utf-8",
                    "UTF-8",
                )
            }
        }
}
