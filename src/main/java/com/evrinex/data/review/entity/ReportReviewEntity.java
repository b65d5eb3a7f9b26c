/*
 * Plain Gson bean with getters only, filled from one unit result's JSON;
 * ReportReviewEntityDataMapper reads every getter and passes the three nested objects to their own
 * mappers.
 */
package com.evrinex.data.review.entity;

import com.evrinex.data.profile.entity.ProfileEntity;
import com.evrinex.data.task.entity.UserTaskEntity;
import com.evrinex.data.task.refactor.entity.TaskUnitEntity;
import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/**
 * A unit result as the review endpoints send it: the result itself, with the user task, the unit
 * and the author embedded as objects.
 */
public class ReportReviewEntity {

  @SerializedName("@id")
  private String hydraId;

  @SerializedName("@type")
  private String hydraType;

  /**
   * Boxed Long, so a missing id stays null rather than 0, while editable and points are primitives
   * that default to false and 0.
   */
  private Long id;

  private String status;

  /**
   * Free-form result content; with Gson's default settings nested objects arrive as maps and JSON
   * numbers as Double.
   */
  private Map<String, Object> data;

  private boolean editable;

  private int points;

  /**
   * Names of the workflow transitions the server lists for this result; null when the key is
   * missing.
   */
  @SerializedName("@workflow_transitions")
  private List<String> workflow;

  @SerializedName("created_at")
  private String createdAt;

  @SerializedName("updated_at")
  private String updatedAt;

  @SerializedName("user_task")
  private UserTaskEntity userTask;

  @SerializedName("unit_config")
  private TaskUnitEntity taskUnit;

  private ProfileEntity user;

  public String getHydraId() {
    return hydraId;
  }

  public String getHydraType() {
    return hydraType;
  }

  public Long getId() {
    return id;
  }

  public String getStatus() {
    return status;
  }

  public Map<String, Object> getData() {
    return data;
  }

  public boolean isEditable() {
    return editable;
  }

  public int getPoints() {
    return points;
  }

  public List<String> getWorkflow() {
    return workflow;
  }

  public String getCreatedAt() {
    return createdAt;
  }

  public String getUpdatedAt() {
    return updatedAt;
  }

  public UserTaskEntity getUserTask() {
    return userTask;
  }

  public TaskUnitEntity getTaskUnit() {
    return taskUnit;
  }

  public ProfileEntity getUser() {
    return user;
  }
}
