/*
 * Tells RecyclerView's DiffUtil how UnitItem lists changed. Identity is the uuid, contents are
 * compared with equals, and the payload is a list of string keys naming the changed parts, so a
 * bound view can refresh only those parts. getChangePayload dispatches on the item subtype to one
 * of three collectors, and any other pairing gets a full-rebind key. Each collector first checks
 * the fields that force a full rebind and returns early; otherwise it adds finer keys in a fixed
 * order.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import app.taskunit.UnitItem

class ContentDiffCallback : DiffUtil.ItemCallback<UnitItem>() {

    override fun areItemsTheSame(
        oldItem: UnitItem,
        newItem: UnitItem,
    ): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    override fun areContentsTheSame(
        oldItem: UnitItem,
        newItem: UnitItem,
    ): Boolean {
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: UnitItem,
        newItem: UnitItem
    ): List<String> {
        // Both items must be the same subtype. For example, a QuizDetailsItem replaced by a
        // ReportDetailsItem with the same uuid falls to else and yields ["update_full_item"].
        return when {
            oldItem is UnitItem.QuizDetailsItem && newItem is UnitItem.QuizDetailsItem ->
                collectLoadedChanges(oldItem, newItem)

            oldItem is UnitItem.ReportDetailsItem && newItem is UnitItem.ReportDetailsItem ->
                collectTaskChanges(oldItem, newItem)

            oldItem is UnitItem.ReportFileDetailsItem && newItem is UnitItem.ReportFileDetailsItem ->
                collectFileChanges(oldItem, newItem)

            else -> listOf("update_full_item")
        }
    }

    private fun collectLoadedChanges(
        oldItem: UnitItem.QuizDetailsItem,
        newItem: UnitItem.QuizDetailsItem
    ): List<String> {
        val changes = mutableListOf<String>()

        val quizChanged = oldItem.quiz != newItem.quiz
        val correctnessFlagChanged =
            oldItem.shouldShowCorrectAnswers() != newItem.shouldShowCorrectAnswers()
        // A change to the quiz, or to whether correct answers are shown, returns only
        // "update_full_item", because finer keys would add nothing to a full rebind.
        if (quizChanged || correctnessFlagChanged) {
            changes.add("update_full_item")
            return changes
        }

        val resultChanged = oldItem.lastResult != newItem.lastResult
        val draftChanged = oldItem.localDraftedData != newItem.localDraftedData
        // Result and draft changes share one key. For example, if both changed and the error
        // message differs too, the result is ["update_data", "update_error"].
        if (resultChanged || draftChanged) {
            changes.add("update_data")
        }

        if (oldItem.errorMessage != newItem.errorMessage) {
            changes.add("update_error")
        }
        // The list is empty when the items differ only in fields not checked here.
        return changes
    }

    private fun collectTaskChanges(
        oldItem: UnitItem.ReportDetailsItem,
        newItem: UnitItem.ReportDetailsItem
    ): List<String> {
        val changes = mutableListOf<String>()

        // A changed report forces a full rebind and skips the finer checks below.
        val taskChanged = oldItem.report != newItem.report
        if (taskChanged) {
            changes.add("update_full_item")
            return changes
        }

        val resultChanged = oldItem.lastResult != newItem.lastResult
        val draftChanged = oldItem.localDraftedData != newItem.localDraftedData
        if (resultChanged || draftChanged) {
            changes.add("update_data")
        }

        if (oldItem.errorMessage != newItem.errorMessage) {
            changes.add("update_error")
        }
        return changes
    }

    /**
     * Uses the same early return and data/error keys as the report collector, then adds file and
     * progress keys. For example, a change only in rwFile and progress gives ["update_file",
     * "update_progress"].
     */
    private fun collectFileChanges(
        oldItem: UnitItem.ReportFileDetailsItem,
        newItem: UnitItem.ReportFileDetailsItem
    ): List<String> {
        val changes = mutableListOf<String>()

        val fileItemChanged = oldItem.report != newItem.report
        if (fileItemChanged) {
            changes.add("update_full_item")
            return changes
        }

        val resultChanged = oldItem.lastResult != newItem.lastResult
        val draftChanged = oldItem.localDraftedData != newItem.localDraftedData
        if (resultChanged || draftChanged) {
            changes.add("update_data")
        }

        if (oldItem.errorMessage != newItem.errorMessage) {
            changes.add("update_error")
        }

        if (oldItem.rwFile != newItem.rwFile) {
            changes.add("update_file")
        }

        if (oldItem.progress != newItem.progress) {
            changes.add("update_progress")
        }
        return changes
    }
}
