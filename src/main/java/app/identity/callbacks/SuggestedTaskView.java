/*
 * Suggested tasks arrive through showTasks; failures arrive through the inherited ErrorView
 * callbacks.
 */
package app.identity.callbacks;

import com.evrinex.core.task.model.UserTask;

import java.util.List;

import app.callback.ErrorView;

public interface SuggestedTaskView extends ErrorView {
    void showTasks(List<UserTask> tasks);
}
