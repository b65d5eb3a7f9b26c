/*
 * Shows an uploaded file as an image preview: after the base update it loads the file URL into
 * ivFile, sized from its layout params, sends OnFileClickEvent on tap, and shows the file name.
 */
package app.ui.forms

import android.view.View
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.safeOnClick
import com.evrinex.evrinex.core.common.utils.loadImage

class ImageItemHolder(
	itemView: View,
	private val onEvent: (event: FormEvent) -> Unit,
) : UploadFieldViewHolder(itemView, onEvent) {

	override fun updateFileState(item: UnitItem.ReportFileDetailsItem) {
		super.updateFileState(item)
		val file = item.rwFile
		with(binding) {
			val img = ivFile
			loadImage(
				file?.url,
				img,
				img.layoutParams.width,
				img.layoutParams.height
			)
			img.safeOnClick {
				// No event is sent when the file or its URL is null.
				file?.url?.let { url ->
					onEvent(FormEvent.OnFileClickEvent(url))
				}
			}
			fileNameText.text = file?.fileName
		}
	}
}
