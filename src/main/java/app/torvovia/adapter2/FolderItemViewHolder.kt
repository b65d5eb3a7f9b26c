/*
 * Fills one folder row from a DLItemUIModel, in the same way as the file row. On each bind call it
 * sets the background cover, title, subtitle and menu-icon visibility, and it replaces both click
 * listeners. A row click always reports ViewFolderScreen, and the menu icon passes code 1 to
 * onMenuClick.
 */
package app.torvovia.adapter2

import android.view.View
import app.torvovia.view.CoverImageLoader
import app.ui.ViewUtils
import app.ui.binding.FolderItemBinding
import com.evrinex.core.torvovia.model.TorvoViaItem
import com.evrinex.evrinex.bundleTorvoVia.view.ui.screens.ViewFolderScreen
import com.yanbal.android.maya.pe.R
import share.DLItemUIModel
import viewholder.ItemViewHolder

class FolderItemViewHolder(
    itemView: View,
    private val resources: CoverImageLoader,
    private val onDigitalItemClicked: (TorvoViaItem, Class<*>) -> Unit,
    private val onMenuClick: (TorvoViaItem, Int) -> Unit,
) : ItemViewHolder(itemView) {
  private val binding: FolderItemBinding = FolderItemBinding.bind(itemView)

  override fun bind(item: DLItemUIModel) {
    super.bind(item)

    // Unlike the file row, no fileResId is passed here. Without a cover the background is cleared.
    item.coverImage?.let { coverImage ->
      resources.loadCover(
            coverImage,
            binding.folderBackground,
      )
    } ?: binding.folderBackground.setImageDrawable(null)

    // The folder name is trimmed, but the file row's name is not. A null name stays null.
    binding.title.text = item.torvoViaItem.name?.trim()

    val pointSeparator: String = itemView.resources.getString(R.string.point_separator)
    val restrictionsString: String = item.availableTags?.joinToString() ?: ""
    // Same subtitle rule as the file row: tags are added after the separator only when their
    // joined text is not blank.
    val propertiesString: String = (item.properties).joinToString(pointSeparator)
    binding.subtitle.text =
        if (restrictionsString.isNotBlank()) "$propertiesString$pointSeparator$restrictionsString"
        else propertiesString
    binding.iconMenuMore.visibility =
        if (item.isIconMenuMoreVisible) View.VISIBLE else View.GONE

    ViewUtils.setOnClick(binding.iconMenuMore) { onMenuClick(item.torvoViaItem, 1) }
    ViewUtils.setOnClick(binding.root) { onDigitalItemClicked(item.torvoViaItem, ViewFolderScreen::class.java) }
  }
}
