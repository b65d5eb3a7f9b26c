package app.identity.callbacks;

import com.evrinex.core.task.model.UserTask;

import java.util.List;

import app.callback.ErrorView;

/**
 * The task details screen as its task presenters see it.
 */
public interface UserTaskView extends ErrorView {
    /** The task was loaded. */
    void onTaskClicked(UserTask userTask);

    /** The task was started. */
    void onUserTaskReceived(UserTask userTask);

    /** The task was completed. */
    void onFinishedReceived(UserTask userTask);

    /** The user tasks of a task were loaded. */
    void onUserTasksReceived(List<UserTask> userTasks);
}
