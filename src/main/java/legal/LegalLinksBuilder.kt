/*
 * Builds clickable link definitions for an agreement sentence in which the privacy policy and
 * terms spans are marked by placeholder tokens. The sentence is cached on first use from agreement
 * or, failing that, from the translation. plainText strips the tokens for display, and the two
 * span texts are cut out between their start and end tokens so each Link can match them inside the
 * shown text. buildLinks colors both links and opens their URLs in a web view on click.
 */
package legal

import android.content.Context
import app.ui.ViewUtils
import com.klinker.android.link_builder.Link
import com.evrinex.core.config.model.Parameters
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.yanbal.android.maya.pe.R

class LegalLinksBuilder(
    private val translationsManager: TranslationsManager,
    private val configurationsManager: ConfigurationsManager
) {
    /**
     * Must be set before any text property below is first read; once the sentence is cached, later
     * changes are ignored.
     */
    var agreement: String? = null

    private val rulesAgreedText: String by lazy {
        agreement ?: translationsManager.getTranslationValueByKey(R.string.label_rules_agreed)
    }
    private val parameters: Parameters? by lazy {
        configurationsManager.configuration?.config?.parameters
    }
    private val privacyPolicyText: String by lazy {
        // If the start token is missing, substringAfter returns the whole sentence, so the link
        // would cover all of it.
        rulesAgreedText.substringAfter("%privacyPolicyLinkHtmlStart%")
            .substringBefore("%privacyPolicyLinkHtmlEnd%")
    }
    private val termsText: String by lazy {
        rulesAgreedText.substringAfter("%termsLinkHtmlStart%")
            .substringBefore("%termsLinkHtmlEnd%")
    }
    /**
     * For example, "Accept %termsLinkHtmlStart%Terms%termsLinkHtmlEnd% now" gives "Accept Terms
     * now", and termsText becomes "Terms".
     */
    val plainText: String by lazy {
        rulesAgreedText.replace("%privacyPolicyLinkHtmlStart%", "")
            .replace("%privacyPolicyLinkHtmlEnd%", "")
            .replace("%termsLinkHtmlStart%", "").replace("%termsLinkHtmlEnd%", "")
    }

    fun buildLinks(context: Context): Array<Link> {
        val linkColor = ViewUtils.parseColorOrDefault(
            parameters?.colorSecondary, context, R.color.brand_secondary
        )
        // Links open through the app's own URL scheme
        val deeplinkHost = "https://app.example/".replace("https", "rwapp")
        val privacyLinkUrl = deeplinkHost + context.resources.getString(R.string.policy_url)
        val termsLinkUrl = deeplinkHost + context.resources.getString(R.string.terms_url)
        val termsLink = Link(termsText).apply {
            setUnderlined(false)
            setBold(true)
            setTextColor(linkColor)
            // The listener holds on to the passed context for as long as the link lives.
            setOnClickListener {
                ViewUtils.openInWebView(termsLinkUrl, context)
            }
        }
        val privacyPolicyLink = Link(privacyPolicyText).apply {
            setUnderlined(false)
            setBold(true)
            setTextColor(linkColor)
            setOnClickListener {
                ViewUtils.openInWebView(privacyLinkUrl, context)
            }
        }
        return arrayOf(termsLink, privacyPolicyLink)
    }
}
