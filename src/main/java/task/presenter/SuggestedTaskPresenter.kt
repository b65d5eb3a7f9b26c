/*
 * Fetches suggested tasks for one task id through the GetSuggestedUserTaskList use case and hands
 * them to a view. setView must run before results arrive. Each loadSuggestedTasks call passes a
 * new observer, and that observer reads the view field when a result or error comes in, so it
 * reaches whichever view was set last.
 */
package task.presenter

import com.evrinex.core.common.model.BaseHydraCollection
import com.evrinex.core.common.observer.DefaultObserver
import com.evrinex.core.task.interactor.GetSuggestedUserTaskList
import com.evrinex.core.task.model.UserTask
import app.identity.callbacks.SuggestedTaskView
import app.ui.ErrorUtils

class SuggestedTaskPresenter(private val getUserTaskList: GetSuggestedUserTaskList) {
    /**
     * Nullable; if no view is set, the safe call in onNext drops the task list without a word.
     */
    private var view: SuggestedTaskView? = null

    fun setView(viewInterface: SuggestedTaskView) {
        this.view = viewInterface
    }

    fun loadSuggestedTasks(taskId: Long) {
        getUserTaskList.execute(
            TaskListObserver(),
            GetSuggestedUserTaskList.Params.forTask(taskId)
        )
    }

    private inner class TaskListObserver : DefaultObserver<BaseHydraCollection<UserTask>>() {
        override fun onNext(response: BaseHydraCollection<UserTask>) {
            view?.showTasks(response.hydraCollection)
        }

        override fun onError(e: Throwable) {
            ErrorUtils.showError(view, e)
        }

        override fun onComplete() {}
    }
}
