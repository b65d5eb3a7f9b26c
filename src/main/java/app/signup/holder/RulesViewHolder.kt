/*
 * Binds the rules agreement item: a checkbox with linked agreement text, plus a WebView showing
 * rules HTML taken from the app configuration. The HTML is read and formatted lazily on the first
 * bind, then reused by every later bind of this holder. The WebView is configured in init, before
 * any bind loads content. The checkbox listener writes the answer back into the item and clears
 * its resource error.
 */
package app.signup.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content2.HtmlFormatter
import app.ui.WebViewHelper
import app.ui.binding.RulesBinding
import app.ui.loadHtml
import app.ui.resetDocumentSpacing
import app.ui.setListStyles
import com.evrinex.core.signup.model.SignUpItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import legal.LegalLinksBuilder
import org.jsoup.Jsoup
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RulesViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), KoinComponent {

    private val binding = RulesBinding.bind(itemView)
    private val configurationsManager by inject<ConfigurationsManager>()
    private val webViewHelper by inject<WebViewHelper>()
    private val rulesTextFormatter by inject<LegalLinksBuilder>()
    private val htmlFormatter by inject<HtmlFormatter>()

    /**
     * A missing configuration at any level ends as an empty string through orEmpty, so the parser
     * below never receives null.
     */
    private val rulesAgreedHtml by lazy {
        configurationsManager.configuration
            ?.config
            ?.parameters
            ?.rulesAndRegulations
            ?.value
            .orEmpty()
    }

    /**
     * Jsoup parses the HTML, spacing is reset and list styles are applied, then the document is
     * serialized and passed through htmlFormatter. This runs once per holder instance.
     */
    private val formattedRulesHtml by lazy {
        val docCss = Jsoup.parse(rulesAgreedHtml)
        val document = docCss.resetDocumentSpacing().setListStyles()

        htmlFormatter.formatHtml(document.html())
    }

    /**
     * init runs before any bind, so the WebView is set up before loadHtml is called.
     */
    init {
        webViewHelper.setupWebView(binding.rulesWebView)
        webViewHelper.setupVideo(binding.rulesWebView)
    }

    fun bindRules(item: SignUpItem.Rules) {
        if (!item.error.isNullOrEmpty()) {
            binding.checkBoxLayout.showErrorText(item.error, true)
        } else {
            binding.checkBoxLayout.setErrorMessageRes(isError = false)
        }

        // If both errors are set, the resource warning is applied second and stays on screen. The
        // clear here runs only when there is no text error, so it never hides one.
        if (item.errorResId != null) {
            binding.checkBoxLayout.setErrorMessageRes(R.string.rules_and_reguls_warning_message, true)
        } else if (item.error.isNullOrEmpty()) {
            binding.checkBoxLayout.setErrorMessageRes(isError = false)
        }

        // The agreement must be set before plainText and buildLinks are read, so both reflect this
        // item's label.
        rulesTextFormatter.agreement = item.label
        binding.checkBoxLayout.setCheckboxText(rulesTextFormatter.plainText)
        binding.checkBoxLayout.applyLinks(*rulesTextFormatter.buildLinks(itemView.context))

        // A null or non-Boolean value shows as unchecked.
        val checked = item.value as? Boolean
        binding.checkBoxLayout.setChecked(checked ?: false)

        // A required rule left unchecked is stored as no answer
        binding.checkBoxLayout.setListener { isChecked ->
            val checkedValue = if (item.isRequired && !isChecked) {
                null
            } else {
                isChecked
            }
            // Only errorResId is reset, so the next bind drops the warning. The text error field
            // is left unchanged.
            item.value = checkedValue
            item.errorResId = null
        }

        // Loads the cached formatted HTML on every bind.
        binding.rulesWebView.loadHtml(formattedRulesHtml, "text/html; charset=utf-8", "UTF-8")
    }
}
