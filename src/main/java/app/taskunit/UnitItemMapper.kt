/*
 * Turns a unit's configuration into the list of UnitItem entries to display, giving every entry
 * the same enabled flag and last result. Quiz units yield one item per question, report units one
 * per field, and email or SCORM units none.
 */
package app.taskunit

import com.evrinex.core.task.refactor.model.config.UnitConfig
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.core.task.refactor.model.config.form.Report

fun UnitConfig.toItems(
    isEnabled: Boolean,
    lastResult: UnitResult?
): List<UnitItem> {
    // Used as an expression, this when must stay exhaustive, so a new UnitConfig subtype needs its
    // own branch here.
    return when (this) {
        is UnitConfig.QuizUnitConfig -> {
            quizQuestions.map { quiz ->
                UnitItem.QuizDetailsItem(
                    quiz = quiz,
                    showCorrectAnswersIfPassed = showCorrectAnswersIfPassed,
                    showsCorrectAnswersIfFailed = showsCorrectAnswersIfFailed,
                    isEnabled = isEnabled,
                    lastResult = lastResult
                )
            }
        }

        is UnitConfig.ReportUnitConfig -> {
            // One item per field is kept, so a null field becomes EmptyItem instead of being
            // dropped and positions stay aligned with fields; file, image and video reports get
            // the file item with no file and progress 0, all others ReportDetailsItem.
            fields.map { report ->
                when (report) {
                    null -> UnitItem.EmptyItem
                    is Report.FileReport,
                    is Report.ImageReport,
                    is Report.VideoReport ->
                        UnitItem.ReportFileDetailsItem(
                            report = report,
                            isEnabled = isEnabled,
                            lastResult = lastResult
                        )

                    else ->
                        UnitItem.ReportDetailsItem(
                            report = report,
                            isEnabled = isEnabled,
                            lastResult = lastResult
                        )
                }
            }
        }

        is UnitConfig.EmailUnitConfig,
        is UnitConfig.ScormUnitConfig -> emptyList()
    }
}
