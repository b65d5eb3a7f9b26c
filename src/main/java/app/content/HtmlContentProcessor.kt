/*
 * Prepares HTML fragments for display by adding configured stylesheet and script tags, and wraps
 * the result in an RTL body for right-to-left languages. processHtml prepends the CSS link, then
 * appends the jQuery, wysiwyg and YouTube scripts, so their tags appear in the output in that
 * order. Each step that adds a tag also turns every CRLF pair into a space. truncateLinks is
 * separate: it shortens long anchor texts in an already parsed jsoup document.
 */
package app.content

import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class HtmlContentProcessor(
    private val configurationManager: ConfigurationsManager,
    private val translationManager: TranslationsManager
) {

    fun processForDisplay(html: String): String {
        return processHtml(html)
    }

    private fun processHtml(html: String): String {
        var processed = html
        // Reordering these calls reorders the tags; swapping the jQuery and wysiwyg JS steps swaps
        // their script order.
        processed = injectWysiwygCss(processed)
        processed = injectJQuery(processed)
        processed = injectWysiwygJs(processed)
        processed = injectYoutubeScript(processed)

        if (TranslationsUtil.isRtl(translationManager)) {
            processed = wrapRtl(processed)
        }

        return processed
    }

    /**
     * The single body element wraps everything, including the injected link and script tags.
     */
    fun wrapRtl(html: String): String {
        return "<body dir=\"rtl\">$html</body>"
    }

    /**
     * Walks every element in the document, so anchors nested at any depth are checked.
     */
    fun truncateLinks(document: Document) {
        for (element in document.allElements) {
            if (isLinkElement(element) && !isShortText(element)) {
                truncateText(element)
            }
        }
    }

    private fun isLinkElement(element: Element): Boolean {
        return element.tagName() == "a"
    }

    private fun injectJQuery(html: String): String {
        val jQuery = configurationManager.getConfiguration()?.config?.assets?.jQuery

        // With no configured link the html comes back unchanged, CRLF pairs included.
        return jQuery?.jsLink?.let { jsLink ->
            val jsTemplate =
                "<script type = \"text/javascript\" src=\"%link%\"></script>".replace(
                        "%link%",
                        jsLink
                )
            // The pattern is the regex \r\n, so "a\r\nb" becomes "a b", while a lone \n is left as
            // is.
            val finalHtml = html.replace("\\r\\n".toRegex(), " ")
            finalHtml + jsTemplate
        } ?: html
    }

    private fun injectWysiwygCss(html: String): String {
        val wysiwyg = configurationManager.getConfiguration()?.config?.assets?.wysiwyg

        return wysiwyg?.cssLink?.let { cssLink ->
            val cssTemplate =
                "<link type=\"text/css\" rel=\"stylesheet\" href=\"%link%\"/>".replace(
                        "%link%",
                        cssLink
                )
            val finalHtml = html.replace("\\r\\n".toRegex(), " ")
            cssTemplate + finalHtml
        } ?: html
    }

    private fun injectWysiwygJs(html: String): String {
        val wysiwyg = configurationManager.getConfiguration()?.config?.assets?.wysiwyg

        return wysiwyg?.jsLink?.let { jsLink ->
            val jsTemplate =
                "<script type = \"text/javascript\" src=\"%link%\"></script>".replace(
                        "%link%",
                        jsLink
                )
            val finalHtml = html.replace("\\r\\n".toRegex(), " ")
            finalHtml + jsTemplate
        } ?: html
    }

    // The script is only added when YouTube recommendations are to be hidden.
    private fun injectYoutubeScript(html: String): String {
        // Only a value of exactly true adds the script; a null parameter or value counts as false.
        val youtubeScript =
            if (configurationManager.getConfiguration() != null &&
                configurationManager.getConfiguration()?.config?.parameters
                    ?.hideYoutubeRecommendations?.value == true
            ) {
                val config = configurationManager.getConfiguration()?.config
                config?.assets?.youtubeScript?.let { assets ->
                    assets.js
                }
            } else {
                null
            }

        return youtubeScript?.let { js ->
            val scriptTag = "<script type = \"text/javascript\" src=\"%link%\"></script>".replace("%link%", js)
            val cleanHtml = html.replace("\\r\\n".toRegex(), " ")
            cleanHtml + scriptTag
        } ?: html
    }

    private fun isShortText(element: Element): Boolean {
        // Counts the characters of the element's combined text, including that of its children.
        return element.text().length < 30
    }

    private fun truncateText(element: Element) {
        // hasClass() checks each class separately, so an anchor with extra classes is still
        // excluded.
        if (!element.hasClass("dl-item-link")) {
            val originalText = element.text()
            // Reached only for texts of 30 or more characters, so substring stays in range; a
            // 45-character text becomes its first 30 characters plus "...". Setting text replaces
            // any child elements with a single text node.
            val shortText = originalText.substring(0, 30)
            element.text("$shortText...")
        }
    }
}
