/*
 * Models the entries shown for a task unit: a quiz question, a report field, a file-type report
 * field, or an empty placeholder. Each item pairs its quiz or report config with immutable state:
 * an enabled flag, a local draft, an error text and the unit's last result. State changes are made
 * by building a new item through clone. resolveData looks up a saved answer in the shared result
 * by the item's uuid, which subclasses take from their quiz or report.
 */
package app.taskunit

import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.core.task.refactor.model.config.form.Report
import com.evrinex.core.task.refactor.model.config.quiz.Quiz
import com.evrinex.core.upload.refactor.model.RWFile
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID

/**
 * The uuid falls back to a fresh random value only for EmptyItem; every other subclass passes its
 * quiz or report uuid so saved results can be found by it.
 */
sealed class UnitItem(
    val uuid: String = UUID.randomUUID().toString(),
    open val isEnabled: Boolean = true,
    open val localDraftedData: Any? = null,
    open val errorMessage: String? = null,
    open val lastResult: UnitResult? = null
) {

    /**
     * A local draft wins over saved data; with no draft, the last result's data map is queried
     * with this uuid, and null comes back if neither holds a value.
     */
    val resolveData: Any?
        get() = localDraftedData ?: lastResult?.data?.get(uuid)

    // Copies the item with the given state; EmptyItem is returned unchanged.
    fun clone(
        isEnabled: Boolean = this.isEnabled,
        localDraftedData: Any? = this.localDraftedData,
        errorMessage: String? = this.errorMessage,
        lastResult: UnitResult? = this.lastResult
    ): UnitItem {
        // Used as an expression, this when must cover every subclass; each data class keeps its
        // own fields and swaps in only the four state values.
        return when (this) {
            is QuizDetailsItem -> copy(
                showCorrectAnswersIfPassed = showCorrectAnswersIfPassed,
                showsCorrectAnswersIfFailed = showsCorrectAnswersIfFailed,
                isEnabled = isEnabled,
                localDraftedData = localDraftedData,
                errorMessage = errorMessage,
                lastResult = lastResult
            )

            is ReportDetailsItem -> copy(
                report = report,
                isEnabled = isEnabled,
                localDraftedData = localDraftedData,
                errorMessage = errorMessage,
                lastResult = lastResult
            )

            is ReportFileDetailsItem -> copy(
                report = report,
                rwFile = rwFile,
                progress = progress,
                isEnabled = isEnabled,
                localDraftedData = localDraftedData,
                errorMessage = errorMessage,
                lastResult = lastResult
            )

            // EmptyItem holds no state of its own, so the arguments are ignored and the same
            // singleton is returned.
            EmptyItem -> this
        }
    }

    /**
     * The base yields an empty string; among the subclasses here only ReportDetailsItem overrides
     * it.
     */
    open val defaultValue: Any
        get() = ""

    object EmptyItem : UnitItem()

    data class QuizDetailsItem(
        val quiz: Quiz,
        val showCorrectAnswersIfPassed: Boolean,
        val showsCorrectAnswersIfFailed: Boolean,
        override val isEnabled: Boolean = true,
        override val localDraftedData: Any? = null,
        override val errorMessage: String? = null,
        override val lastResult: UnitResult? = null
    ) : UnitItem(
        quiz.uuid,
        isEnabled,
        localDraftedData,
        errorMessage,
        lastResult
    ) {
        fun shouldShowCorrectAnswers(): Boolean {
            // && binds tighter than ||, so this reads as (approved and show-if-passed) or
            // (rejected and show-if-failed); a null lastResult makes both sides false, and a
            // rejected result with showsCorrectAnswersIfFailed false also gives false.
            return lastResult?.isApproved == true && showCorrectAnswersIfPassed
                    || lastResult?.isRejected == true && showsCorrectAnswersIfFailed
        }
    }

    data class ReportDetailsItem(
        val report: Report,
        override val isEnabled: Boolean = true,
        override val localDraftedData: Any? = null,
        override val errorMessage: String? = null,
        override val lastResult: UnitResult? = null
    ) : UnitItem(
        report.uuid,
        isEnabled,
        localDraftedData,
        errorMessage,
        lastResult
    ) {
        override val defaultValue: Any
            get() {
                // Date reports default to today's date formatted year-month-day in the device
                // locale, slider reports to their minimum progress or 0 when options or minimum
                // are null, and any other report to an empty string.
                return when (report) {
                    is Report.DateReport -> {
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
                    }

                    is Report.SliderReport -> {
                        report.reportFieldOptions?.sliderMinProgress ?: 0
                    }

                    else -> ""
                }
            }
    }

    data class ReportFileDetailsItem(
        val report: Report,
        val rwFile: RWFile? = null,
        val progress: Int = 0,
        override val isEnabled: Boolean = true,
        override val localDraftedData: Any? = null,
        override val errorMessage: String? = null,
        override val lastResult: UnitResult? = null
    ) : UnitItem(
        report.uuid,
        isEnabled,
        localDraftedData,
        errorMessage,
        lastResult
    )
}
