/*
 * Each action runs its own interactor with the user task id and sends the UserTask it gets to a
 * different view callback: a load to onTaskClicked, a start to onUserTaskReceived, a completion to
 * onFinishedReceived. All three go through TaskObserver, so an error from any of them is handled
 * by ErrorUtils in the same way.
 */
package task.presenter

import app.identity.callbacks.UserTaskView
import app.ui.ErrorUtils
import com.evrinex.core.common.observer.DefaultObserver
import com.evrinex.core.task.interactor.CompleteUserTask
import com.evrinex.core.task.interactor.GetUserTask
import com.evrinex.core.task.interactor.StartUserTask
import com.evrinex.core.task.model.UserTask

/**
 * Loads, starts and completes the task shown on the task details screen.
 */
class UserTaskPresenter(
    private val getUserTask: GetUserTask,
    private val startUserTask: StartUserTask,
    private val completeUserTask: CompleteUserTask,
) {
    private var view: UserTaskView? = null

    fun attachView(view: UserTaskView) {
        this.view = view
    }

    /**
     * All three interactors are disposed, not only the one used last.
     */
    fun detachView() {
        view = null
        getUserTask.dispose()
        startUserTask.dispose()
        completeUserTask.dispose()
    }

    fun loadUserTask(userTaskId: Long) {
        getUserTask.execute(TaskObserver { view?.onTaskClicked(it) }, GetUserTask.Params.forTask(userTaskId))
    }

    fun startTask(userTaskId: Long) {
        startUserTask.execute(TaskObserver { view?.onUserTaskReceived(it) }, StartUserTask.Params.forTask(userTaskId))
    }

    fun completeTask(userTaskId: Long) {
        completeUserTask.execute(
            TaskObserver { view?.onFinishedReceived(it) },
            CompleteUserTask.Params.forTask(userTaskId)
        )
    }

    /**
     * Being inner, it reads the presenter's current view at delivery time: a result after
     * detachView finds null and is dropped, while an error still reaches ErrorUtils with a null
     * view.
     */
    private inner class TaskObserver(private val onTask: (UserTask) -> Unit) : DefaultObserver<UserTask>() {
        override fun onNext(userTask: UserTask) = onTask(userTask)

        override fun onError(exception: Throwable) = ErrorUtils.showError(view, exception)
    }
}
