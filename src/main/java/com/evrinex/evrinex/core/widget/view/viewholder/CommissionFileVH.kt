/*
 * Binds a downloadable commissions statement row. It shows the file name and a detail line made of
 * the uppercased extension, the formatted size and the modified date, joined by a separator
 * string. The download button passes the statement back to the caller.
 */
package com.evrinex.evrinex.core.widget.view.viewholder

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.content2.toDateString
import app.ui.ExtensionClassifier
import app.ui.ViewUtils
import app.ui.binding.ItemCommissionsStatementDownloadableBinding
import com.evrinex.core.widget.model.CommissionsStatement
import com.yanbal.android.maya.pe.R
import app.ui.getExtension

class CommissionFileVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: ItemCommissionsStatementDownloadableBinding =
        ItemCommissionsStatementDownloadableBinding.bind(itemView)

    @SuppressLint("SetTextI18n")
    private fun setFileDetails(file: CommissionsStatement) {
        // The parts run in order: extension, separator, size, separator, date; only the extension
        // is uppercased.
        binding.fileInfo.text = "${
            getExtension(file.fileName).uppercase()
        }${itemView.resources.getString(R.string.point_separator)}${
            ExtensionClassifier.formatFileSize(file.fileSize)
        }${itemView.resources.getString(R.string.point_separator)}${
            file.modifiedDate.toDateString()
        }"
    }

    fun bind(
        file: CommissionsStatement,
        onDownloadClick: (CommissionsStatement) -> Unit,
    ) {
        binding.fileName.text = file.fileName
        // The listener captures the file from this bind, so a reused holder reports the statement
        // it was last bound to.
        ViewUtils.setOnClick(binding.btnDownload) {
            onDownloadClick(file)
        }
        setFileDetails(file)
    }
}
