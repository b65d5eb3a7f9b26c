/*
 * Navigation destinations the task unit screen can be sent to, each carrying what its target
 * needs: an Intent for file viewing, picking or media selection, a URL with an optional latest
 * result for SCORM, or the user task and unit for previous completions.
 */
package app.taskunit

import android.content.Intent

import com.evrinex.core.task.refactor.model.TaskUnit
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.core.task.refactor.model.config.UnitResult
import com.evrinex.evrinex.core.common.view.TalroLiaAction

sealed class TaskNavigation {
    data class NavigateToPreviousCompletion(
        val userTask: UserTask,
        val taskUnit: TaskUnit,
    ) : TaskNavigation()

    data class NavigateToScormScreen(
        val url: String,
        val latestResult: UnitResult? = null,
    ) : TaskNavigation()

    data class NavigateToFileViewer(
        val intent: Intent,
    ) : TaskNavigation()

    data class NavigateToMediaSelector(
        val action: TalroLiaAction,
        val intent: Intent,
    ) : TaskNavigation()

    data class NavigateToFilePicker(
        val intent: Intent,
    ) : TaskNavigation()
}
