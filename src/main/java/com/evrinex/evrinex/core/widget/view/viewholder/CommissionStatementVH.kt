/*
 * Binds a commissions statement row that shows only the file name; a click anywhere on the row
 * returns that statement to the caller.
 */
package com.evrinex.evrinex.core.widget.view.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.ViewUtils
import app.ui.binding.FileItemBinding
import com.evrinex.core.widget.model.CommissionsStatement

class CommissionStatementVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding: FileItemBinding = FileItemBinding.bind(itemView)

    fun bind(
        file: CommissionsStatement,
        onItemClick: (CommissionsStatement) -> Unit
    ) {
        ViewUtils.setOnClick(itemView) {
            onItemClick(file)
        }

        binding.fileName.text = file.fileName
    }
}
