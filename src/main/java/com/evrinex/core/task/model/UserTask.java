/*
 * Carries one user's view of a task as mutable bean properties over BaseHydraItem: status,
 * progress, points, dates, units, results, history, tags and allowed workflow actions. The String
 * constants give the status, fail-reason and workflow values that the status, failReason and
 * workflowTransitions fields hold, and the source-only annotations mark the getters that return
 * them. No method validates these fields or links them to each other. toRefactoredModel passes the
 * whole object to the refactored UserTask constructor, which is where conversion happens.
 */
package com.evrinex.core.task.model;

import com.evrinex.core.common.model.BaseHydraItem;
import com.evrinex.core.program.model.TaskProgram;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.user.model.User;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * @deprecated Outdated model after refactoring
 */
@Deprecated
public class UserTask extends BaseHydraItem {

    /**
     * Source retention drops this marker at compile time, so it is only a hint on getStatus that
     * the value is one of the STATUS_ constants; it is a different type from the refactored
     * TaskStatus that Task uses.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskStatus {
    }

    /** Status value in {@link TaskStatus} */
    public static final String STATUS_AVAILABLE = "available";
    /** Status value in {@link TaskStatus} */
    public static final String STATUS_ACTIVE = "in_progress";
    /** Status value in {@link TaskStatus} */
    public static final String STATUS_COMPLETED = "completed";
    /** Status value in {@link TaskStatus} */
    public static final String STATUS_FAILED = "failed";
    /** Fail reason value in {@link #failReason} field */
    public static final String FAIL_REASON_EXPIRED = "expired";
    /**
     * Workflow action keys, the values that the TaskWorkFlowStatus marker on
     * getWorkflowTransitions refers to; nothing checks that the list holds only these.
     */
    public static final String WF_COMPLETE = "complete";
    public static final String WF_START = "start";
    public static final String WF_STOP = "stop";

    /**
     * Also source-only, so it has no runtime effect beyond documenting the list returned by
     * getWorkflowTransitions.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TaskWorkFlowStatus {
    }

    private List<ActionTitle> actionTitles;
    private String coverUrl;
    private String descriptionHtml;
    /**
     * Primitive flags default to false and int counters to 0 when never set, so an unset value
     * can't be told apart from a real false or zero.
     */
    private boolean displayWhenLocked;
    /**
     * Dates here are kept as raw strings and are never parsed in this class, so their format is
     * whatever the setter received.
     */
    private String dueDate;
    /** Time when the max time to complete the task expires. */
    private long expiresAt;
    /** Information about the reason of failure, e.g. {@link #FAIL_REASON_EXPIRED}. */
    private String failReason;
    private boolean featured;
    /**
     * A flag separate from status; setFinished does not touch status, and setStatus does not touch
     * finished, so the two can differ.
     */
    private boolean finished;
    private String globalUserProgress;
    private List<HistoryRecord> historyRecords;
    /**
     * isFromFeaturedBlock and setFromFeaturedBlock pair up as the bean property fromFeaturedBlock,
     * and isRecurring with setRecurring likewise.
     */
    private boolean isFromFeaturedBlock;
    private boolean isRecurring;
    private String lastUpdatedDate;
    /**
     * The min and max completion points and pointsAwarded are independent ints; nothing here keeps
     * min at or below max or the award within that range.
     */
    private int maxPointsForCompletion;
    private int minPointsForCompletion;
    private int pointsAwarded;
    private int progressByUnits;
    private String recurringIntervalValue;
    private int scores;
    /**
     * Boxed Boolean so it can be null when unset, giving three states unlike the primitive flags;
     * callers that unbox it must handle null.
     */
    private Boolean showUnlockingClues;
    /** {@link #STATUS_ACTIVE}, {@link #STATUS_AVAILABLE}, {@link #STATUS_FAILED},
     * {@link #STATUS_COMPLETED} */
    private String status;
    private List<StatusTitle> statusTitles;
    private String summary;
    private List<String> tags;
    private Task task;
    private int taskParticipantsCount;
    private TaskProgram taskProgram;
    private String title;
    private List<UnitResult> unitResults;
    /**
     * units and unitResults are separate lists set independently; nothing here pairs a TaskUnit
     * with its UnitResult, and each TaskUnit also has its own unitsResults list.
     */
    private List<TaskUnit> units;
    private String unlockingClues;
    private User user;
    private String userTaskItemType;
    /**
     * Available workflow action keys for user task allowed to be performed by current user.
     */
    private List<String> workflowTransitions;

    public List<ActionTitle> getActionTitles() {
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

    /**
     * Returns 0 when expiresAt was never set, since the field is a primitive long.
     */
    public long getExpiresAt() {
        return expiresAt;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getGlobalUserProgress() {
        return globalUserProgress;
    }

    public List<HistoryRecord> getHistoryRecords() {
        return historyRecords;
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

    public Boolean getShowUnlockingClues() {
        return showUnlockingClues;
    }

    /**
     * Return value may be as following:
     * <ul>
     * <li>{@link #STATUS_ACTIVE}</li>
     * <li>{@link #STATUS_AVAILABLE}</li>
     * <li>{@link #STATUS_FAILED}</li>
     * <li>{@link #STATUS_COMPLETED}</li>
     * </ul>
     *
     * @return status of the task
     */
    @TaskStatus
    public String getStatus() {
        // Returns the raw string as set, so an active task reads "in_progress" (STATUS_ACTIVE),
        // and any other value passed to setStatus comes back unchanged.
        return status;
    }

    public List<StatusTitle> getStatusTitles() {
        return statusTitles;
    }

    public String getSummary() {
        return summary;
    }

    public List<String> getTags() {
        return tags;
    }

    public Task getTask() {
        return task;
    }

    public int getTaskParticipantsCount() {
        return taskParticipantsCount;
    }

    public TaskProgram getTaskProgram() {
        return taskProgram;
    }

    public String getTitle() {
        return title;
    }

    public List<UnitResult> getUnitResults() {
        return unitResults;
    }

    public List<TaskUnit> getUnits() {
        return units;
    }

    public String getUnlockingClues() {
        return unlockingClues;
    }

    public User getUser() {
        return user;
    }

    public String getUserTaskItemType() {
        return userTaskItemType;
    }

    /**
     * Returned value may be {@code null}.
     *
     * @return available workflow action keys for user task allowed to be performed by
     *         current user
     */
    @TaskWorkFlowStatus
    public List<String> getWorkflowTransitions() {
        // Returns the stored list itself, which may be null as documented, so check for null
        // before looking for a WF_ key.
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

    public boolean isFromFeaturedBlock() {
        return isFromFeaturedBlock;
    }

    public boolean isRecurring() {
        return isRecurring;
    }

    /**
     * List setters like this one keep the caller's list rather than copying it, so later edits to
     * that list are visible through the matching getter.
     */
    public void setActionTitles(List<ActionTitle> actionTitles) {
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

    public void setFromFeaturedBlock(boolean fromFeaturedBlock) {
        isFromFeaturedBlock = fromFeaturedBlock;
    }

    public void setGlobalUserProgress(String globalUserProgress) {
        this.globalUserProgress = globalUserProgress;
    }

    public void setHistoryRecords(List<HistoryRecord> historyRecords) {
        this.historyRecords = historyRecords;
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

    public void setRecurring(boolean recurring) {
        isRecurring = recurring;
    }

    public void setRecurringIntervalValue(String recurringIntervalValue) {
        this.recurringIntervalValue = recurringIntervalValue;
    }

    public void setScores(int scores) {
        this.scores = scores;
    }

    public void setShowUnlockingClues(Boolean showUnlockingClues) {
        this.showUnlockingClues = showUnlockingClues;
    }

    public void setStatus(String status) {
        // No check against the STATUS_ constants; any string, including null, is stored as given.
        this.status = status;
    }

    public void setStatusTitles(List<StatusTitle> statusTitles) {
        this.statusTitles = statusTitles;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public void setTask(Task task) {
        this.task = task;
    }

    public void setTaskParticipantsCount(int taskParticipantsCount) {
        this.taskParticipantsCount = taskParticipantsCount;
    }

    public void setTaskProgram(TaskProgram taskProgram) {
        this.taskProgram = taskProgram;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnitResults(List<UnitResult> unitResults) {
        this.unitResults = unitResults;
    }

    public void setUnits(List<TaskUnit> units) {
        this.units = units;
    }

    public void setUnlockingClues(String unlockingClues) {
        this.unlockingClues = unlockingClues;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setUserTaskItemType(String userTaskItemType) {
        this.userTaskItemType = userTaskItemType;
    }

    public void setWorkflowTransitions(List<String> workflowTransitions) {
        // Null is accepted and kept as it is, which is why getWorkflowTransitions documents a
        // possible null.
        this.workflowTransitions = workflowTransitions;
    }

    // REFACTORING -----------------------------------------------------------------------------------------------------

    public com.evrinex.core.task.refactor.model.UserTask toRefactoredModel() {
        // Hands over the whole object, so fields never set reach the refactored UserTask as null,
        // false or 0.
        return new com.evrinex.core.task.refactor.model.UserTask(this);
    }

}
