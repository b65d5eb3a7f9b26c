/*
 * The view is held from attachView until detachView. loadUserTasks runs GetUserTaskByTask with the
 * task id, hands the members of each emitted collection to the view, and sends any error to
 * ErrorUtils.
 */
package task.presenter

import app.identity.callbacks.UserTaskView
import app.ui.ErrorUtils
import com.evrinex.core.common.model.BaseHydraCollection
import com.evrinex.core.common.observer.DefaultObserver
import com.evrinex.core.task.interactor.GetUserTaskByTask
import com.evrinex.core.task.model.UserTask

/**
 * Finds the current user's tasks made from one task, for screens opened with a task id.
 */
class UserTaskListPresenter(private val getUserTaskByTask: GetUserTaskByTask) {

    private var view: UserTaskView? = null

    fun attachView(view: UserTaskView) {
        this.view = view
    }

    /**
     * Call this when the screen goes away; a result that arrives afterwards finds no view and is
     * dropped, and an error reaches ErrorUtils with a null view.
     */
    fun detachView() {
        view = null
        getUserTaskByTask.dispose()
    }

    fun loadUserTasks(taskId: Long) {
        getUserTaskByTask.execute(object : DefaultObserver<BaseHydraCollection<UserTask>>() {
            override fun onNext(userTasks: BaseHydraCollection<UserTask>) {
                // A collection whose member list is null gives the view an empty list, not null.
                view?.onUserTasksReceived(userTasks.hydraCollection.orEmpty())
            }

            override fun onError(exception: Throwable) = ErrorUtils.showError(view, exception)
        }, GetUserTaskByTask.Params.forTask(taskId))
    }
}
