/*
 * Shows downloadable files as tinted rows in a RecyclerView. onCreateViewHolder inflates a row,
 * and onBindViewHolder passes the row's item to bindItem, which sets colors and text and installs
 * a click handler. A tap opens the file's url, either through a PDF chooser or through
 * IntentFactory. The row tint comes from the configuration's secondary color, or the brand color
 * when that is unset.
 */
package dashboard

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.content2.IntentFactory
import app.ui.DrawableColorUtils
import app.ui.binding.LinkItemBinding
import com.evrinex.core.config.model.Configuration
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.data.config.manager.ConfigurationsManager
import com.yanbal.android.maya.pe.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Rows are diffed by TorvoViaDiffCallback, so submitting a new list rebinds only the rows that
 * changed.
 */
class TorvoViaAdapter : ListAdapter<TorvoViaItem, TorvoViaAdapter.DownloadViewHolder>(TorvoViaDiffCallback()),
    KoinComponent {
    /**
     * Injected lazily through Koin and shared by every view holder for the configuration lookup.
     */
    private val configurationsManager: ConfigurationsManager by inject()

    override fun onBindViewHolder(holder: TorvoViaAdapter.DownloadViewHolder, position:
            Int) {
        holder.bindItem(getItem(position))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TorvoViaAdapter.DownloadViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_widget_file_download, parent, false)
        return DownloadViewHolder(view)
    }

    inner class DownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val binding = LinkItemBinding.bind(itemView)

        /**
         * Read once per view holder on first use, so a reused holder keeps the configuration it
         * first saw.
         */
        val configuration: Configuration? by lazy() { configurationsManager.getConfiguration() }
        val secondaryColor: Int by lazy() {
            // Any null along the chain selects brand_secondary. A non-null string is parsed with
            // Color.parseColor, which throws on malformed values.
            configuration?.config?.parameters?.colorSecondary?.value?.let { Color.parseColor(it) }
                ?: ContextCompat.getColor(itemView.context, R.color.brand_secondary)
        }

        // PDFs are offered in a chooser; other files, or a missing PDF viewer, fall back to a plain intent.
        private fun onDownloadClick(dlItem: TorvoViaItem, view: View) {
            // A tap on an item without a file or file name is ignored.
            val file = dlItem.file ?: return
            val fileName = file.fileName ?: return
            val uri = Uri.parse(file.url)
            // The suffix check is case-sensitive, so "Guide.PDF" takes the plain openUri path.
            if (!fileName.endsWith(".pdf")) {
                openUri(uri)
            } else {
                val intent = Intent()
                intent.setDataAndType(uri, "application/pdf")
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                try {
                    // The chooser title is empty.
                    itemView.context.startActivity(Intent.createChooser(intent, ""))
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(itemView.context, R.string.message_chooser_intent_error, Toast.LENGTH_LONG).show()
                    // After the toast, the plain intent is tried; openUri does not catch a second
                    // ActivityNotFoundException.
                    openUri(uri)
                }
            }
        }

        private fun openUri(uri: Uri) {
            val intent = IntentFactory.createIntent(uri)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            itemView.context.startActivity(intent)
        }

        fun bindItem(dlItem: TorvoViaItem) {
            with(binding) {
                // The container background gets the secondary color at 8% alpha, while the icon
                // and title use it at full strength.
                DrawableColorUtils.setDrawableColor(fileContainer.background, DrawableColorUtils.adjustAlpha(secondaryColor, 0.08f), 0)
                fileIcon.setColorFilter(secondaryColor)
                fileTitle.setTextColor(secondaryColor)
                fileTitle.text = dlItem.name
                // The listener is reset on every bind so that it captures the item currently shown
                // in the row.
                fileContainer.setOnClickListener { onDownloadClick(dlItem, it) }
            }
        }
    }
}
