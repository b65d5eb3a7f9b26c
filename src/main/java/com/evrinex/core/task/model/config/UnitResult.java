/*
 * Carries one unit result: its ids, timestamps kept as plain strings, points, a status string, a
 * free-form data map, UI flags, the workflow transitions offered and the retries left. The class
 * fixes the string values for status and workflow actions as constants, and toRefactoredModel
 * hands the whole object to the constructor of the same-named class in the refactor package.
 */
package com.evrinex.core.task.model.config;

import com.evrinex.core.task.model.DashboardUnitConfig;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

@Deprecated
public class UnitResult implements Serializable {

    /**
     * Kept only in source and dropped at compile time, so it marks which strings belong in status
     * without any runtime check; the STATUS_ constants are its values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UnitResultStatus {
    }

    /**
     * Source-only marker for the WF_ action names; no field in this class carries it.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WorkFlowStatus {
    }


    public static final String STATUS_NEW = "new";
    /**
     * The constant name and its value differ, so comparisons must use the value in_review, not the
     * word pending.
     */
    public static final String STATUS_PENDING = "in_review";
    public static final String STATUS_APPROVED = "approved";
    public static final String STATUS_REJECTED = "rejected";
    public static final String STATUS_DRAFT = "draft";

    public static final String WF_SUBMIT = "submit";
    public static final String WF_RETRY = "retry";
    public static final String WF_APPROVE = "approve";
    public static final String WF_REJECT = "reject";
    public static final String WF_SAVE_DRAFT = "save_draft";
    public static final String WF_APPROVE_BY_CURRENT_USER = "approve_by_current_user";
    public static final String WF_REJECT_BY_CURRENT_USER = "reject_by_current_user";
    public static final String WF_REJECT_BY_TASK = "reject_by_task";


    private String createdAt;
    private String updatedAt;
    private long id;
    private String userTaskHydraId;
    private int points;
    @UnitResultStatus
    private String status;
    private DashboardUnitConfig dashboardUnitConfig;
    /**
     * Values are typed as Object, so readers must cast each entry themselves and nothing here
     * checks its keys or types.
     */
    private Map<String, Object> data;
    private boolean isEditable;
    private boolean isCollapsed;
    private List<String> workflowTransitions;
    /**
     * Boxed so it can be null, which getRetryAttemptsLeft returns as is; unboxing a null into an
     * int throws NullPointerException.
     */
    private Integer retryAttemptsLeft;

    public String getCreatedAt() {
        return createdAt;
    }

    public DashboardUnitConfig getDashboardUnitConfig() {
        return dashboardUnitConfig;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public long getId() {
        return id;
    }

    public int getPoints() {
        return points;
    }

    public Integer getRetryAttemptsLeft() {
        return retryAttemptsLeft;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public String getUserTaskHydraId() {
        return userTaskHydraId;
    }

    public List<String> getWorkflowTransitions() {
        return workflowTransitions;
    }

    public boolean isCollapsed() {
        return isCollapsed;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setCollapsed(boolean collapsed) {
        isCollapsed = collapsed;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDashboardUnitConfig(DashboardUnitConfig dashboardUnitConfig) {
        this.dashboardUnitConfig = dashboardUnitConfig;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setRetryAttemptsLeft(Integer retryAttemptsLeft) {
        this.retryAttemptsLeft = retryAttemptsLeft;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUserTaskHydraId(String userTaskHydraId) {
        this.userTaskHydraId = userTaskHydraId;
    }

    public void setWorkflowTransitions(List<String> workflowTransitions) {
        this.workflowTransitions = workflowTransitions;
    }

    /**
     * Each call builds a new instance by passing this object to that constructor, so repeated
     * calls never return the same object.
     */
    public com.evrinex.core.task.refactor.model.config.UnitResult toRefactoredModel() {
        return new com.evrinex.core.task.refactor.model.config.UnitResult(this);
    }
}
