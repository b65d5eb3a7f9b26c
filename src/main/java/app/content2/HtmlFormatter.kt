/*
 * Prepares HTML for display by adding asset tags named in the remote configuration and marking it
 * right-to-left when the current translations are RTL. It also shortens long link text in jsoup
 * documents and turns HTML into Spanned text. Each injection step reads the configuration again
 * and returns its input untouched when its link is absent.
 */
package app.content2

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import com.evrinex.data.config.manager.ConfigurationsManager
import com.evrinex.data.translate.manager.TranslationsManager
import com.evrinex.data.translate.manager.utils.TranslationsUtil
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

class HtmlFormatter(
    context: Context,
    private val configurationsManager: ConfigurationsManager,
    private val translationsManager: TranslationsManager
) {
    private var screenWidthDp: Float = 0f

    init {
        val displayMetrics = context.resources.displayMetrics
        // Width in density-independent pixels, e.g. 1080 px at density 2.625 gives about 411.4 dp.
        screenWidthDp = displayMetrics.widthPixels / displayMetrics.density
    }

    /**
     * Appending in this order places the jQuery tag before the two scripts after it; wrapping
     * comes last so every injected tag ends up inside the RTL body.
     */
    private fun processHtml(html: String): String {
        var localHtml: String = html
        localHtml = injectWysiwygCss(localHtml)
        localHtml = injectJQuery(localHtml)
        localHtml = injectWysiwygJs(localHtml)
        localHtml = injectYoutubeScript(localHtml)

        val isRtl = TranslationsUtil.isRtl(translationsManager)
        if (isRtl) {
            localHtml = wrapRtl(localHtml)
        }

        return localHtml
    }

    private fun isLinkElement(element: Element): Boolean =
        element.tagName() == "a"

    private fun injectJQuery(html: String): String {
        var localHtml: String = html
        // A null anywhere in this chain leaves the HTML unchanged, including its CRLF line breaks.
        val link = configurationsManager.getConfiguration()?.config?.assets?.jQuery?.jsLink
        link?.let {
            // Only CRLF pairs become spaces; a lone newline is kept.
            localHtml = Regex("\\r\\n").replace(localHtml, " ")
            val js = "<script type = \"text/javascript\" src=\"%link%\"></script>".replace(
                "%link%",
                link
            )
            localHtml += js
        }

        return localHtml
    }

    private fun injectWysiwygCss(html: String): String {
        val link = configurationsManager.getConfiguration()?.config?.assets?.wysiwyg?.cssLink
        var localHtml: String = html

        link?.let {
            val css: String = "<link type=\"text/css\" rel=\"stylesheet\" href=\"%link%\"/>".replace(
                "%link%",
                link
            )
            localHtml = Regex("\\r\\n").replace(localHtml, " ")
            // The stylesheet goes in front of the content rather than after it.
            localHtml = css + localHtml
        }

        return localHtml
    }

    private fun injectWysiwygJs(html: String): String {
        var localHtml: String = html
        val link = configurationsManager.getConfiguration()?.config?.assets?.wysiwyg?.jsLink
        link?.let {
            localHtml = Regex("\\r\\n").replace(localHtml, " ")
            val js = "<script type = \"text/javascript\" src=\"%link%\"></script>".replace(
                "%link%",
                link
            )
            localHtml += js
        }

        return localHtml
    }

    private fun injectYoutubeScript(html: String): String {
        val config = configurationsManager.getConfiguration()
        // Missing parameters count as false, so the YouTube script is added only when the flag is
        // true and a script link exists.
        val hideYoutubeRecommendations: Boolean =
            configurationsManager.getConfiguration()?.config?.parameters?.hideYoutubeRecommendations?.value
                ?: false
        var localHtml: String = html

        val link: String? = if (config != null && hideYoutubeRecommendations) {
            config.config.assets.youtubeScript?.js
        } else {
            null
        }

        link?.let {
            localHtml = Regex("\\r\\n").replace(localHtml, " ")

            val js = "<script type = \"text/javascript\" src=\"%link%\"></script>".replace(
                "%link%", link
            )
            localHtml += js
        }

        return localHtml
    }

    private fun isShortText(element: Element): Boolean {
        return element.text().length < 30
    }

    /**
     * Assumes at least 30 characters of text, as truncateLongLinks ensures; shorter text would
     * make substring throw.
     */
    private fun truncateText(element: Element) {
        // hasClass() checks each class separately, so an element carrying "dl-item-link" among
        // other classes keeps its full text too.
        if (!element.hasClass("dl-item-link")) {
            val text = element.text().substring(0, 30) + "..."
            // Setting text through jsoup replaces all of the element's children with this plain
            // text, e.g. a 45-character link becomes its first 30 characters plus three dots.
            element.text(text)
        }
    }

    fun wrapRtl(html: String): String {
        return "<body dir=\"rtl\">$html</body>"
    }

    fun formatHtml(html: String): String {
        return processHtml(html)
    }

    /**
     * Adds only the YouTube script, without the other assets or RTL wrapping.
     */
    fun withYoutubeScript(html: String): String {
        return injectYoutubeScript(html)
    }

    fun truncateLongLinks(document: Document) {
        // allElements covers the document and every descendant, so links nested at any depth are
        // visited.
        document.allElements.forEach {
            if (isLinkElement(it) && !isShortText(it)) {
                truncateText(it)
            }
        }
    }

    @Suppress("deprecation")
    fun toSpanned(html: String?): Spanned? {
        return if (html != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(html)
            }
        } else {
            null
        }
    }
}
