/*
 * Fills one file row of the list from a DLItemUIModel and wires its two click targets. On each
 * bind call it sets the title, play badge, cover image, subtitle and menu-icon visibility. It also
 * replaces both click listeners, so none of these keep values from an earlier item. The row click
 * picks a screen class and passes it with the item to onDigitalItemClicked. The menu icon passes
 * the item with code 2 to onMenuClick.
 */
package app.torvovia.adapter2

import android.view.View
import app.torvovia.view.CoverImageLoader
import app.ui.ViewUtils
import app.ui.binding.ItemFileListBinding
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFileScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewIRallydocScreen
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewPDFFileScreen
import com.yanbal.android.maya.pe.R
import share.DLItemUIModel
import viewholder.ItemViewHolder

class FileItemViewHolder(
    itemView: View,
    private val resources: CoverImageLoader,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit,
) : ItemViewHolder(itemView) {
  private val binding: ItemFileListBinding = ItemFileListBinding.bind(itemView)

  override fun bind(item: DLItemUIModel) {
    super.bind(item)
    val dlLibraryItem: TorvoViaItem = item.torvoViaItem

    binding.title.text = dlLibraryItem.name
    // Only a fileResId of exactly -200 shows the play icon; every other value hides it.
    binding.iconPlay.visibility =
        if (item.fileResId == -200) View.VISIBLE
        else View.GONE

    // With no cover the image is cleared, so the row does not keep a cover from an earlier bind.
    item.coverImage?.let { coverImage ->
      resources.loadCover(
            coverImage,
            binding.viewIconFile,
            item.fileResId,
      )
    } ?: binding.viewIconFile.setImageDrawable(null)

    val pointSeparator: String = itemView.resources.getString(R.string.point_separator)
    val restrictionsString: String = item.availableTags?.joinToString() ?: ""
    val propertiesString: String = (item.properties).joinToString(pointSeparator)
    // Properties are joined with the separator and tags with the default ", ". For example,
    // properties [p1, p2] and tags [t1, t2] give "p1 SEP p2 SEP t1, t2". With null or blank tags
    // it gives "p1 SEP p2".
    binding.subtitle.text =
        if (restrictionsString.isNotBlank()) "$propertiesString$pointSeparator$restrictionsString"
        else propertiesString

    binding.iconMenuMore.visibility =
        if (item.isIconMenuMoreVisible) View.VISIBLE else View.GONE

    // The folder row sends 1 here, so callers can tell which row kind opened the menu.
    ViewUtils.setOnClick(binding.iconMenuMore) { onMenuClick(dlLibraryItem, 2) }
    ViewUtils.setOnClick(binding.root) {
      // The Rallydoc check comes first and returns early, so a Rallydoc item never reaches the
      // extension test below.
      if (dlLibraryItem.isRallydoc) {
        onDigitalItemClicked(dlLibraryItem, ViewIRallydocScreen::class.java)
        return@setOnClick
      }
      val fileName = dlLibraryItem.file?.fileName
      // The match ignores case, so "Report.PDF" opens the PDF screen. A null file or null name
      // falls through to ViewFileScreen.
      if (fileName?.endsWith(".pdf", ignoreCase = true) == true) {
        onDigitalItemClicked(dlLibraryItem, ViewPDFFileScreen::class.java)
      } else {
        onDigitalItemClicked(dlLibraryItem, ViewFileScreen::class.java)
      }
    }
  }
}
