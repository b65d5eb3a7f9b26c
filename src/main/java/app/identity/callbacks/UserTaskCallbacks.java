/*
 * Callback with one method each for a user task being loaded, updated or clicked.
 */
package app.identity.callbacks;

import com.evrinex.core.task.model.UserTask;

import app.callback.BaseListener;

public interface UserTaskCallbacks extends BaseListener {

    void onTaskLoaded(UserTask userTask);
    void onTaskUpdated(UserTask userTask);
    void onTaskClicked(UserTask userTask);

}
