/*
 * Binds an HTML widget: the title, a description loaded as HTML and a content web view, plus a
 * refresh icon that reloads the content. A reload hides the content view and passes this holder as
 * Refreshable; onRefresh is what makes the content visible again.
 */
package app.widget.holders

import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.media.callback.Refreshable
import app.ui.ViewUtils
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import com.yanbal.android.maya.pe.R
import app.ui.binding.ContentWebViewBinding

class HtmlViewHolder(itemView: View, private val fullscreenContainer: ViewGroup, private val activity: FragmentActivity) : WidgetViewHolder(itemView), Refreshable {

    private val binding: ContentWebViewBinding = ContentWebViewBinding.bind(itemView)
    /**
     * Resolved from the color resource on first access, then reused across binds.
     */
    private val tintColor: Int by lazy {
        ContextCompat.getColor(itemView.context, R.color.n500)
    }

    fun bindHtml(widget: Widget.HTMLWidget) {
        val data = widget.data
        val description = widget.descriptionHtml?.takeUnless { it.isBlank() } ?: widget.description
        val content = data.content

        binding.refreshIcon.apply {
            colorFilter = ViewUtils.srcAtopFilter(tintColor)
            setOnClickListener { view ->
                onContentClicked(content, view)
            }
        }

        binding.title.text = widget.title
        // This description load and the content reload receive the holder as Refreshable.
        loadHtml(
            binding.descriptionWebView,
            binding.descriptionContainer,
            description,
            activity,
            fullscreenContainer,
            this
        )

        // The first content load passes no container and no Refreshable, so the view is not hidden
        // here.
        loadHtml(binding.contentWebView, null, content, activity, fullscreenContainer)
    }

    private fun onContentClicked(content: String, view: View) {
        loadContent(content)
    }

    // Hidden until the reload reports back through onRefresh
    private fun loadContent(content: String) {
        binding.contentWebView.run {
            visibility = View.GONE
            loadHtml(this, null, content, activity, fullscreenContainer, this@HtmlViewHolder)
        }
    }

    /**
     * Shows the content view no matter which load calls it, including the description load.
     */
    override fun onRefresh() {
        binding.contentWebView.visibility = View.VISIBLE
    }

}
