/*
 * Upload row for a report file item. It shows title, description, error text, an add area or the
 * chosen file, and an upload progress bar. Every user action and result is reported through the
 * eventCallback lambda as a FormEvent. The final enableLinkMovement runs from init and wires
 * colours and click listeners once per holder. bindItemInternal, updateState and updateProgress
 * then refresh the views for the item bound at the time.
 */
package app.ui.forms

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.taskunit.FormEvent
import app.taskunit.UnitItem.ReportFileDetailsItem
import app.ui.ViewUtils
import app.ui.binding.FileFieldBinding

open class UploadFieldViewHolder(
    itemView: View,
    private val eventCallback: (FormEvent) -> Unit
) : BaseUploadViewHolder<ReportFileDetailsItem>(itemView) {

    /**
     * Bound from itemView at construction, so the views are ready before init runs.
     */
    override val binding: FileFieldBinding = FileFieldBinding.bind(itemView)

    override val titleView: TextView get() = binding.tvTitle
    override val descriptionView: TextView? get() = binding.tvDescription


    /**
     * Runs the final override once per holder. Its click lambdas read currentItem when clicked, so
     * they report the item bound at that moment.
     */
    init {
        enableLinkMovement()
    }

    /**
     * The base call applies the rejected border before the message text is shown.
     */
    override fun showErrorMessage(message: String) {
        super.showErrorMessage(message)
        binding.tvError.apply {
            visibility = View.VISIBLE
            text = message
        }
    }

    /**
     * Only hides the text; the border keeps its current style.
     */
    override fun hideError() {
        super.hideError()
        binding.tvError.visibility = View.GONE
    }

    /**
     * Only a String resolveData emits an event, and anything else returns silently. bind calls
     * this on every rebind, so the same file id is reported again each time.
     */
    override fun showResult(result: Any?) {
        val fileId = result as? String ?: return
        eventCallback(FormEvent.OnFileUnitResultEvent(currentItem, fileId))
    }

    @SuppressLint("SetTextI18n")
    override fun bindItemInternal(item: ReportFileDetailsItem) {
        // The status and error pass runs first, so title, description and file state are laid over
        // it.
        super.bindItemInternal(item)
        showTitle(item.report.title, item.report.isRequired)
        showDescription(item.report.description)
        updateFileState(item)
    }

    private fun applyErrorTextColor() {
        val errorText = binding.tvError
        errorText.setTextColor(errorColor)
    }

    /**
     * Without a file, the add area shows and upload responds only if the item is enabled. With a
     * file, the result row and cancel show. Either way, progress is reset to 0 and hidden.
     */
    protected open fun updateFileState(item: ReportFileDetailsItem) {
        val file = item.rwFile

        binding.rlAdd.isVisible = file == null
        binding.ivUpload.apply {
            isClickable = file == null && item.isEnabled
            isFocusable = file == null && item.isEnabled
        }

        binding.progressIndicator.apply {
            progress = 0
            visibility = View.GONE
        }

        binding.rlResult.isVisible = file != null
        binding.ivCancel.isVisible = file != null
    }

    /**
     * When an error is present it returns early, so the file state is left as it was.
     */
    fun updateState(item: ReportFileDetailsItem) {
        item.errorMessage?.let {
            showErrorMessage(it)
            return
        }

        hideError()
        updateFileState(item)
    }

    /**
     * Resets the border to default. Progress 0 re-enables upload (if the item is enabled) and
     * hides cancel and the bar. Progress 40 shows cancel and the bar at 40 and blocks upload.
     */
    fun updateProgress(item: ReportFileDetailsItem) {
        val progress = item.progress
        applyDefaultStyle()

        binding.ivUpload.apply {
            isClickable = progress == 0 && item.isEnabled
            isFocusable = progress == 0 && item.isEnabled
        }
        binding.ivCancel.isVisible = progress > 0
        binding.progressIndicator.apply {
            isVisible = progress > 0
            this.progress = progress
        }
    }

    /**
     * Final, so subclasses cannot change the wiring that init relies on.
     */
    final override fun enableLinkMovement() {
        super.enableLinkMovement()
        applyErrorTextColor()
        binding.progressIndicator.setIndicatorColor(secondaryColor)
        ViewUtils.onClick(binding.ivUpload) {
            eventCallback(FormEvent.OnFileUploadClicked(currentItem))
        }

        ViewUtils.onClick(binding.ivCancel) {
            eventCallback(FormEvent.OnFileCancelEvent(currentItem))
        }
    }
}
