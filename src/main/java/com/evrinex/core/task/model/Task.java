/*
 * Holds a task's title, status, program, comment count and title lists as mutable bean properties
 * over BaseHydraItem, and hands itself to the refactored Task constructor for conversion.
 */
package com.evrinex.core.task.model;

import com.evrinex.core.common.model.BaseHydraItem;
import com.evrinex.core.program.model.TaskProgram;
import com.evrinex.core.task.refactor.model.TaskStatus;

import java.util.List;

/**
 * @deprecated Outdated model after refactoring
 */
@Deprecated
public class Task extends BaseHydraItem {

    private List<ActionTitle> actionTitles;
    private int commentsCount;
    private List<StatusTitle> statusTitles;
    private TaskProgram taskProgram;
    /**
     * Typed with the TaskStatus imported from the refactor package, which is not the String status
     * field or the nested TaskStatus annotation that UserTask uses.
     */
    private TaskStatus taskStatus;
    private String title;

    public List<ActionTitle> getActionTitles() {
        return actionTitles;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public List<StatusTitle> getStatusTitles() {
        return statusTitles;
    }

    public TaskProgram getTaskProgram() {
        return taskProgram;
    }

    public TaskStatus getTaskStatus() {
        return taskStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setActionTitles(List<ActionTitle> actionTitles) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // through getActionTitles; setStatusTitles works the same way.
        this.actionTitles = actionTitles;
    }

    public void setCommentsCount(int commentsCount) {
        this.commentsCount = commentsCount;
    }

    public void setStatusTitles(List<StatusTitle> statusTitles) {
        this.statusTitles = statusTitles;
    }

    public void setTaskProgram(TaskProgram taskProgram) {
        this.taskProgram = taskProgram;
    }

    public void setTaskStatus(TaskStatus taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // REFACTORING -----------------------------------------------------------------------

    public com.evrinex.core.task.refactor.model.Task toRefactoredModel() {
        // Passes the whole object, so the refactored Task sees whatever the setters left,
        // including null for fields never set.
        return new com.evrinex.core.task.refactor.model.Task(this);
    }

}
