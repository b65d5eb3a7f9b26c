/*
 * Mutable bean for one review entry: the related TaskUnit, UserTask and Profile, a status string,
 * a free-form data map, an editable flag, points, a workflow list and two timestamp strings, each
 * with a getter and setter. GetReportsForReview, ApproveReport and WithholdReport emit it through
 * ReportReviewRepository.
 */
package com.evrinex.core.review.model;

import com.evrinex.core.common.model.BaseHydraItem;
import com.evrinex.core.profile.model.Profile;
import com.evrinex.core.task.model.TaskUnit;
import com.evrinex.core.task.model.UserTask;

import java.util.List;
import java.util.Map;

/**
 * A unit result waiting for a manager's decision, with the unit, the user task and the author it
 * belongs to. Passed between screens as a Serializable extra.
 */
public class ReportReview extends BaseHydraItem {

    private TaskUnit taskUnit;
    private UserTask userTask;
    private Profile profile;
    private String status;
    /**
     * Values are untyped Objects, so readers must cast them; getData returns the stored map
     * itself, so changes made through it show in this object.
     */
    private Map<String, Object> data;
    /**
     * Defaults to false until setEditable runs.
     */
    private boolean isEditable;
    /**
     * Defaults to 0 until setPoints runs.
     */
    private int points;
    /**
     * getWorkflow returns the stored list itself, not a copy; null until set.
     */
    private List<String> workflow;
    private String createdAt;
    private String updatedAt;

    public TaskUnit getTaskUnit() {
        return taskUnit;
    }

    public void setTaskUnit(TaskUnit taskUnit) {
        this.taskUnit = taskUnit;
    }

    public UserTask getUserTask() {
        return userTask;
    }

    public void setUserTask(UserTask userTask) {
        this.userTask = userTask;
    }

    public Profile getProfile() {
        return profile;
    }

    public void setProfile(Profile profile) {
        this.profile = profile;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Map<String, Object> getData() {
        return data;
    }

    public void setData(Map<String, Object> data) {
        this.data = data;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public List<String> getWorkflow() {
        return workflow;
    }

    public void setWorkflow(List<String> workflow) {
        this.workflow = workflow;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
