/*
 * Binds a file-download widget. It sets the title, renders the optional HTML description in a web
 * view through setupDescriptionWebView, and lists the widget's items in a vertical RecyclerView.
 * Each bind builds a fresh adapter and layout manager and replaces the ones from any earlier bind.
 */
package app.widget.holders

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.DescriptionBinding
import com.evrinex.core.widget.model.Widget
import com.evrinex.evrinex.core.widget.view.viewholder.WidgetViewHolder
import dashboard.TorvoViaAdapter

class FileDownloadHolder(
    itemView: View,
    private val fullscreenContainer: ViewGroup,
    private val activity: FragmentActivity,
) : WidgetViewHolder(itemView) {

    private val binding = DescriptionBinding.bind(itemView)

    fun bindFileDownload(widget: Widget.FileDownloadWidget) = with(widget) {
        // Copied into a local so the null check below smart-casts it to non-null for the setup
        // call.
        val descriptionHtml = descriptionHtml

        binding.fileDownloadWidgetTitle.text = title

        // With no description, the web view setup is skipped entirely.
        if (descriptionHtml != null) {
            setupDescriptionWebView(
                webView = binding.descriptionWebView,
                rootView = binding.descriptionContainer,
                html = descriptionHtml,
                activity = activity,
                fullscreenContainer = fullscreenContainer,
            )
        }

        val adapter = TorvoViaAdapter()
        with(binding.fileDownloadWidgetList) {
            layoutManager = LinearLayoutManager(itemView.context)
            this.adapter = adapter
            // Nested scrolling is turned off, so this list does not take part in nested scrolling
            // with an enclosing scroller.
            isNestedScrollingEnabled = false
        }

        adapter.submitList(data.items)
    }
}
