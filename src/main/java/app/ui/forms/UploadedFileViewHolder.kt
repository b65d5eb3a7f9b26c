/*
 * Upload row variant for a file already chosen. After the parent's file state update it shows a
 * fixed play icon and the file name. Tapping the icon sends the file's url as an event.
 */
package app.ui.forms

import android.view.View
import app.taskunit.FormEvent
import app.taskunit.UnitItem.ReportFileDetailsItem
import app.ui.ViewUtils
import com.yanbal.android.maya.pe.R

class UploadedFileViewHolder(
    itemView: View,
    private val onEvent: (FormEvent) -> Unit
) : UploadFieldViewHolder(itemView, onEvent) {

    /**
     * The click listener is replaced on each update and captures that update's file. It emits only
     * when the file and its url are both non-null.
     */
    override fun updateFileState(item: ReportFileDetailsItem) {
        super.updateFileState(item)

        val file = item.rwFile
        binding.ivFile.setImageResource(R.drawable.img_video_play_button)
        ViewUtils.onClick(binding.ivFile) {
            file?.url?.let {
                onEvent(FormEvent.OnFileClickEvent(it))
            }
        }

        // Cleared to null when there is no file.
        binding.fileNameText.text = file?.fileName
    }
}
