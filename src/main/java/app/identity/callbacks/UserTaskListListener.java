/*
 * Callback that receives the whole list of user tasks once they are loaded.
 */
package app.identity.callbacks;

import com.evrinex.core.task.model.UserTask;

import java.util.List;

import app.callback.BaseListener;

public interface UserTaskListListener extends BaseListener {

    void onUserTasksLoaded(List<UserTask> userTaskList);

}
