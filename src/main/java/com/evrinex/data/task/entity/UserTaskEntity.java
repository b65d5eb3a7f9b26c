/*
 * Holds one user's copy of a task as Gson reads it from JSON. It combines display text, progress
 * and points, unit configs and results, history records and a user object. It nests the shared
 * TaskEntity under the task key, yet repeats title, action titles, status titles and task program
 * at its own level. Gson fills the fields by reflection. The getters and setters only pass values
 * through, with no checks or copies, so any list handed in or out is the same object the caller
 * holds.
 */
package com.evrinex.data.task.entity;

import com.google.gson.annotations.SerializedName;
import com.evrinex.data.common.entity.BaseHydraEntityItem;
import com.evrinex.data.program.refactor.entity.TaskProgramEntity;
import com.evrinex.data.task.refactor.entity.ActionTitleEntity;
import com.evrinex.data.task.refactor.entity.HistoryRecordEntity;
import com.evrinex.data.task.refactor.entity.StatusTitleEntity;
import com.evrinex.data.task.refactor.entity.TaskUnitEntity;
import com.evrinex.data.task.refactor.entity.config.UnitResultEntity;
import com.evrinex.data.user.entity.UserEntity;

import java.util.List;

@Deprecated
public class UserTaskEntity extends BaseHydraEntityItem {

    @SerializedName("action_titles")
    private List<ActionTitleEntity> actionTitles;

    /**
     * The JSON key is background while the field is coverUrl, and likewise description feeds
     * descriptionHtml. Renaming a field keeps the key it reads, but editing an annotation changes
     * which key is read.
     */
    @SerializedName("background")
    private String coverUrl;

    @SerializedName("description")
    private String descriptionHtml;

    @SerializedName("display_when_locked")
    private boolean displayWhenLocked;

    /**
     * Dates stay as raw strings from JSON, so parsing and format are left to callers, unlike
     * expiresAt, which is a long.
     */
    @SerializedName("due_date")
    private String dueDate;

    private long expiresAt;

    @SerializedName("fail_reason")
    private String failReason;

    @SerializedName("featured")
    private boolean featured;

    /**
     * The finished flag and the status text are read from separate keys, and neither is derived
     * from the other here.
     */
    @SerializedName("finished")
    private boolean finished;

    /**
     * Read from users_complete_percent and kept as a String, so any numeric use must parse it and
     * cope with null or non-numeric text.
     */
    @SerializedName("users_complete_percent")
    private String globalUserProgress;

    @SerializedName("history_records")
    private List<HistoryRecordEntity> historyRecordEntities;

    /**
     * The key is recurring while the field is isRecurring, and its accessors are isRecurring and
     * setRecurring.
     */
    @SerializedName("recurring")
    private boolean isRecurring;

    @SerializedName("last_updated_date")
    private String lastUpdatedDate;

    /**
     * Both point bounds are plain ints read from separate keys, and no ordering between min and
     * max is enforced here. An absent key gives 0.
     */
    @SerializedName("max_points_for_completion")
    private int maxPointsForCompletion;

    @SerializedName("min_points_for_completion")
    private int minPointsForCompletion;

    @SerializedName("points_awarded")
    private int pointsAwarded;

    @SerializedName("progress_by_units")
    private int progressByUnits;

    /**
     * Interval kept as raw text from recurring_interval, read independently of the recurring flag.
     */
    @SerializedName("recurring_interval")
    private String recurringIntervalValue;

    @SerializedName("scores")
    private int scores;

    /**
     * A boxed Boolean, unlike the other flags, so an absent key leaves null. Unboxing the getter's
     * result into a boolean then throws NullPointerException.
     */
    @SerializedName("show_unlocking_clues")
    private Boolean showUnlockingClues;

    @SerializedName("status")
    private String status;

    @SerializedName("status_titles")
    private List<StatusTitleEntity> statusTitles;

    @SerializedName("summary")
    private String summary;

    @SerializedName("tags")
    private List<String> tags;

    /**
     * The nested task definition. Title, action titles, status titles and task program can be read
     * either here or from this object, and the two copies are independent fields.
     */
    @SerializedName("task")
    private TaskEntity task;

    /**
     * Read from users_count, and the field name differs from the key.
     */
    @SerializedName("users_count")
    private int taskParticipantsCount;

    @SerializedName("task_program")
    private TaskProgramEntity taskProgramEntity;

    @SerializedName("title")
    private String title;

    /**
     * Results and configs come from unit_results and unit_configs as separate lists, and nothing
     * here pairs one with the other.
     */
    @SerializedName("unit_results")
    private List<UnitResultEntity> unitResultEntities;

    @SerializedName("unit_configs")
    private List<TaskUnitEntity> units;

    @SerializedName("unlocking_clues")
    private String unlockingClues;

    @SerializedName("user")
    private UserEntity userEntity;

    @SerializedName("@workflow_transitions")
    private List<String> workflowTransitions;

    public List<ActionTitleEntity> getActionTitles() {
        return actionTitles;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDescriptionHtml() {
        return descriptionHtml;
    }

    public String getDueDate() {
        return dueDate;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getGlobalUserProgress() {
        return globalUserProgress;
    }

    public List<HistoryRecordEntity> getHistoryRecordEntities() {
        return historyRecordEntities;
    }

    public String getLastUpdatedDate() {
        return lastUpdatedDate;
    }

    public int getMaxPointsForCompletion() {
        return maxPointsForCompletion;
    }

    public int getMinPointsForCompletion() {
        return minPointsForCompletion;
    }

    public int getPointsAwarded() {
        return pointsAwarded;
    }

    public int getProgressByUnits() {
        return progressByUnits;
    }

    public String getRecurringIntervalValue() {
        return recurringIntervalValue;
    }

    public int getScores() {
        return scores;
    }

    /**
     * May return null when the key was absent, as described on the field.
     */
    public Boolean getShowUnlockingClues() {
        return showUnlockingClues;
    }

    public String getStatus() {
        return status;
    }

    public List<StatusTitleEntity> getStatusTitles() {
        return statusTitles;
    }

    public String getSummary() {
        return summary;
    }

    /**
     * Returns the stored list itself, or null when the key was absent, as do the other list
     * getters.
     */
    public List<String> getTags() {
        return tags;
    }

    public TaskEntity getTask() {
        return task;
    }

    public int getTaskParticipantsCount() {
        return taskParticipantsCount;
    }

    public TaskProgramEntity getTaskProgramEntity() {
        return taskProgramEntity;
    }

    public String getTitle() {
        return title;
    }

    public List<UnitResultEntity> getUnitResultEntities() {
        return unitResultEntities;
    }

    public List<TaskUnitEntity> getUnits() {
        return units;
    }

    public String getUnlockingClues() {
        return unlockingClues;
    }

    public UserEntity getUserEntity() {
        return userEntity;
    }

    public List<String> getWorkflowTransitions() {
        return workflowTransitions;
    }

    public boolean isDisplayWhenLocked() {
        return displayWhenLocked;
    }

    public boolean isFeatured() {
        return featured;
    }

    public boolean isFinished() {
        return finished;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    public void setActionTitles(List<ActionTitleEntity> actionTitles) {
        this.actionTitles = actionTitles;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDescriptionHtml(String descriptionHtml) {
        this.descriptionHtml = descriptionHtml;
    }

    public void setDisplayWhenLocked(boolean displayWhenLocked) {
        this.displayWhenLocked = displayWhenLocked;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public void setExpiresAt(long expiresAt) {
        this.expiresAt = expiresAt;
    }

    public void setFailReason(String failReason) {
        this.failReason = failReason;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setGlobalUserProgress(String globalUserProgress) {
        this.globalUserProgress = globalUserProgress;
    }

    public void setHistoryRecordEntities(List<HistoryRecordEntity> historyRecordEntities) {
        this.historyRecordEntities = historyRecordEntities;
    }

    public void setLastUpdatedDate(String lastUpdatedDate) {
        this.lastUpdatedDate = lastUpdatedDate;
    }

    public void setMaxPointsForCompletion(int maxPointsForCompletion) {
        this.maxPointsForCompletion = maxPointsForCompletion;
    }

    public void setMinPointsForCompletion(int minPointsForCompletion) {
        this.minPointsForCompletion = minPointsForCompletion;
    }

    public void setPointsAwarded(int pointsAwarded) {
        this.pointsAwarded = pointsAwarded;
    }

    public void setProgressByUnits(int progressByUnits) {
        this.progressByUnits = progressByUnits;
    }

    /**
     * Writes isRecurring, and the parameter name drops the is prefix.
     */
    public void setRecurring(boolean recurring) {
        isRecurring = recurring;
    }

    public void setRecurringIntervalValue(String recurringIntervalValue) {
        this.recurringIntervalValue = recurringIntervalValue;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusTitles(List<StatusTitleEntity> statusTitles) {
        this.statusTitles = statusTitles;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTask(TaskEntity task) {
        this.task = task;
    }

    public void setTaskParticipantsCount(int taskParticipantsCount) {
        this.taskParticipantsCount = taskParticipantsCount;
    }

    public void setTaskProgramEntity(TaskProgramEntity taskProgramEntity) {
        this.taskProgramEntity = taskProgramEntity;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitResultEntities(List<UnitResultEntity> unitResultEntities) {
        this.unitResultEntities = unitResultEntities;
    }

    public void setUnits(List<TaskUnitEntity> units) {
        this.units = units;
    }

    public void setUserEntity(UserEntity userEntity) {
        this.userEntity = userEntity;
    }

    public void setWorkflowTransitions(List<String> workflowTransitions) {
        this.workflowTransitions = workflowTransitions;
    }
}
