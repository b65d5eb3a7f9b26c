/*
 * Shows an uploaded file in an upload row. After the base state update, it sets the file name, a
 * tap handler that sends the file URL, and a thumbnail chosen from the file name. A null rwFile
 * gives an empty name and an empty string for the lookup.
 */
package app.ui.forms

import android.view.View
import app.taskunit.FormEvent
import app.taskunit.UnitItem
import app.ui.getResourceIdByExtension
import app.ui.safeOnClick
import com.evrinex.evrinex.core.common.utils.loadImage
import com.yanbal.android.maya.pe.R

class FileItemHolder(
	itemView: View,
	private val onEvent: (event: FormEvent) -> Unit,
) : UploadFieldViewHolder(itemView, onEvent) {

	override fun updateFileState(item: UnitItem.ReportFileDetailsItem) {
		super.updateFileState(item)
		val file = item.rwFile
		with(binding) {
			val img = ivFile
			fileNameText.text = file?.fileName
			// A tap does nothing when the file or its URL is null.
			img.safeOnClick {
				file?.url?.let { url ->
					onEvent(FormEvent.OnFileClickEvent(url))
				}
			}
			// -100 marks a previewable image, -200 a video; other values are icon resources
			when (val resId = getResourceIdByExtension(file?.fileName ?: "")) {
				-100 -> {
					loadImage(
						file?.url,
						img,
						img.layoutParams.width,
						img.layoutParams.height
					)
				}
				-200 -> {
					img.setImageResource(R.drawable.img_video_play_button)
				}
				else -> {
					// Any other value is used directly as a drawable resource id.
					img.setImageResource(resId)
				}
			}
		}
	}
}
