/*
 * Binds a widget that shows an embedded video in a WebView, with an optional title and
 * description. HtmlFormatter adds a YouTube script to the embed HTML, and the result is parsed
 * with Jsoup so long links can be truncated. The document is then serialized, passed through
 * fitEmbedsToHeight with 210, and loaded. Bind hides the video WebView, and onRefresh from
 * Refreshable shows it again and clears the container background. A ScopedHelper attached to this
 * holder serves as the WebView's client.
 */
package app.widget.holders

import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import app.media.callback.Refreshable
import app.ui.ScopedHelper
import app.ui.WebViewHelper
import app.ui.binding.DescriptionVideoBinding
import app.ui.enableFullscreenVideo
import app.ui.fitEmbedsToHeight
import app.ui.loadHtml
import app.content2.HtmlFormatter
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import org.jsoup.Jsoup

class VideoViewHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity,
) :
    WidgetViewHolder(itemView), Refreshable {

    private val binding = DescriptionVideoBinding.bind(itemView)

    override fun onRefresh() {
        binding.container.background = null
        binding.videoWebView.isVisible = true
    }

    fun bindVideoWidget(widget: Widget.VideoWidget) {
        // A missing video becomes an empty string rather than null.
        val videoEmbedHtml = widget.data.video.orEmpty()
        // A null or blank descriptionHtml falls back to the plain description.
        val descriptionHtml = widget.descriptionHtml?.takeIf { !it.isBlank() } ?: widget.description
        val context = itemView.context

        val formatter = HtmlFormatter(context, configurationsManager, translationsManager)
        val htmlReadyToRender = Jsoup.parse(formatter.withYoutubeScript(videoEmbedHtml))
        // Works on the parsed document, whose html() is what gets loaded below.
        formatter.truncateLongLinks(htmlReadyToRender)

        // A new ScopedHelper is created and attached on every bind.
        val scoped = ScopedHelper(context).also { it.attach(this) }
        val webHelper = WebViewHelper(scoped)

        with(binding) {
            title.text = widget.title
            setupDescription(
                descriptionWebView,
                descriptionContainer,
                descriptionHtml,
                activity,
                fullscreenContainer
            )

            // Hidden during bind; onRefresh makes it visible again.
            videoWebView.isVisible = false
            // The title is hidden when it is null or blank.
            title.isVisible = !widget.title.isNullOrBlank()
            title.text = widget.title
            webHelper.setup(videoWebView)
            videoWebView.webViewClient = scoped
            videoWebView.enableFullscreenVideo(fullscreenContainer, activity)

            videoWebView.isVerticalScrollBarEnabled = false
            videoWebView.isHorizontalScrollBarEnabled = false
            // The fitted HTML is loaded with an explicit UTF-8 MIME type and encoding.
            videoWebView.loadHtml(
                fitEmbedsToHeight(
                    htmlReadyToRender.html(),
                    context,
                    210
                ),
                "text/html; charset=utf-8",
                "UTF-8"
            )
        }
    }
}
