/*
 * Reads a UserTask and a TaskUnit from a Bundle and publishes the task with its units rebuilt as
 * one clone per unit result. The typed getParcelable is used on API 33 and above, and a cast of
 * the untyped one below that.
 */
package task.viewmodel

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.evrinex.core.task.refactor.model.TaskUnit
import com.evrinex.core.task.refactor.model.UserTask
import com.evrinex.evrinex.core.common.view.ui.ScopedViewModel
import kotlin.random.Random

class PlaceholderViewState : ScopedViewModel() {

    private val taskLiveData: MutableLiveData<UserTask> = MutableLiveData()
    fun getTaskLiveData(): LiveData<UserTask> = taskLiveData

    fun readArguments(taskBundle: Bundle?) {
        // With a null bundle, a missing task or a missing unit nothing is posted, so observers
        // keep any earlier value.
        taskBundle?.let { bundle ->
            val task = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable("user_task_extra", UserTask::class.java)
            } else {
                bundle.getParcelable<Parcelable>("user_task_extra") as? UserTask
            }

            task?.let { userTask ->
                val taskUnit = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("task_unit_extra", TaskUnit::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("task_unit_extra") as? TaskUnit
                }

                taskUnit?.also {
                    updateUnits(userTask, it)
                } ?: return
            }
        }
    }

    // Splits the unit into one clone per result, each holding a single result
    private fun updateUnits(task: UserTask, taskUnit: TaskUnit) {
        val units = taskUnit.unitsResults.toMutableList().apply {
            // For results [a, b, c], the clones come out as c, b, a when the last result is not
            // completed or the limit is reached, and as a, b, c otherwise.
            if (!taskUnit.lastIsCompleted || taskUnit.isLimitReached) reverse()
        }.map { unitResult ->
            taskUnit.clone(
                id = Random.nextLong(),
                allowedAttemptsCount = 1,
                unitsResults = listOf(unitResult.copy())
            )
        }
        // copy keeps the task's other fields and replaces only its units.
        taskLiveData.value = task.copy(units = units)
    }
}
