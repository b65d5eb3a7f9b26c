/*
 * Holds one task as Gson reads it from JSON, each field taking the value under the key named in
 * its @SerializedName. The id and hydra values come from BaseHydraEntityItem, which
 * TaskEntityDataMapper reads through getHydraId, getHydraType and getId. The mapper turns the
 * entity into a core Task, and UserTaskEntity nests one under its task key.
 */
package com.evrinex.data.task.entity;

import com.google.gson.annotations.SerializedName;
import com.evrinex.data.common.entity.BaseHydraEntityItem;
import com.evrinex.data.program.refactor.entity.TaskProgramEntity;
import com.evrinex.data.task.refactor.entity.ActionTitleEntity;
import com.evrinex.data.task.refactor.entity.StatusTitleEntity;

import java.util.List;

@Deprecated
public class TaskEntity extends BaseHydraEntityItem {

    @SerializedName("action_titles")
    private List<ActionTitleEntity> actionTitles;

    /**
     * Has no setter, so only deserialization fills it, and a missing key leaves 0.
     */
    @SerializedName("comments_count")
    private int commentsCount;

    @SerializedName("status_titles")
    private List<StatusTitleEntity> statusTitles;

    @SerializedName("task_program")
    private TaskProgramEntity taskProgramEntity;

    /**
     * Raw status text. TaskEntityDataMapper matches it exactly against expired, active, draft and
     * archived, and maps any other non-null text to UNKNOWN.
     */
    @SerializedName("task_status")
    private String taskStatus;

    @SerializedName("title")
    private String title;

    public List<ActionTitleEntity> getActionTitles() {
        return actionTitles;
    }

    public int getCommentsCount() {
        return commentsCount;
    }

    public List<StatusTitleEntity> getStatusTitles() {
        return statusTitles;
    }

    public TaskProgramEntity getTaskProgramEntity() {
        return taskProgramEntity;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public String getTitle() {
        return title;
    }

    public void setActionTitles(List<ActionTitleEntity> actionTitles) {
        this.actionTitles = actionTitles;
    }

    public void setStatusTitles(List<StatusTitleEntity> statusTitles) {
        this.statusTitles = statusTitles;
    }

    public void setTaskProgramEntity(TaskProgramEntity taskProgramEntity) {
        this.taskProgramEntity = taskProgramEntity;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
