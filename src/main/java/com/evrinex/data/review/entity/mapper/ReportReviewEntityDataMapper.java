/*
 * Turns one ReportReviewEntity into a core ReportReview: scalars, the data map and the workflow
 * list are set straight from the getters, and each nested part goes through its own injected
 * mapper.
 */
package com.evrinex.data.review.entity.mapper;

import com.evrinex.core.review.model.ReportReview;
import com.evrinex.data.profile.entity.mapper.ProfileEntityDataMapper;
import com.evrinex.data.review.entity.ReportReviewEntity;
import com.evrinex.data.task.entity.mapper.TaskUnitEntityDataMapper;
import com.evrinex.data.task.entity.mapper.UserTaskEntityDataMapper;

/**
 * Maps one result under review; the embedded user task, unit and author go through their own
 * mappers, and a missing one stays null.
 */
public class ReportReviewEntityDataMapper {

  private final UserTaskEntityDataMapper userTaskEntityDataMapper;
  private final TaskUnitEntityDataMapper taskUnitEntityDataMapper;
  private final ProfileEntityDataMapper profileEntityDataMapper;

  ReportReviewEntityDataMapper(UserTaskEntityDataMapper userTaskEntityDataMapper,
      TaskUnitEntityDataMapper taskUnitEntityDataMapper, ProfileEntityDataMapper profileEntityDataMapper) {
    this.userTaskEntityDataMapper = userTaskEntityDataMapper;
    this.taskUnitEntityDataMapper = taskUnitEntityDataMapper;
    this.profileEntityDataMapper = profileEntityDataMapper;
  }

  public ReportReview transform(ReportReviewEntity entity) {
    // A null entity gives null, which ReportReviewCollectionDataMapper uses to drop entries from a
    // page.
    if (entity == null) {
      return null;
    }
    ReportReview review = new ReportReview();
    review.setHydraId(entity.getHydraId());
    review.setHydraType(entity.getHydraType());
    review.setId(entity.getId());
    review.setStatus(entity.getStatus());
    review.setData(entity.getData());
    review.setEditable(entity.isEditable());
    review.setPoints(entity.getPoints());
    review.setWorkflow(entity.getWorkflow());
    review.setCreatedAt(entity.getCreatedAt());
    review.setUpdatedAt(entity.getUpdatedAt());
    // Each nested mapper is called only with a non-null value; when the part is missing, its
    // setter is skipped and ReportReview keeps whatever it started with.
    if (entity.getUserTask() != null) {
      review.setUserTask(userTaskEntityDataMapper.transform(entity.getUserTask()));
    }
    if (entity.getTaskUnit() != null) {
      review.setTaskUnit(taskUnitEntityDataMapper.transform(entity.getTaskUnit()));
    }
    // The author, read from the user key, lands in the profile field through the same
    // ProfileEntityDataMapper that MyProfileManager uses for the cached profile.
    if (entity.getUser() != null) {
      review.setProfile(profileEntityDataMapper.transform(entity.getUser()));
    }
    return review;
  }
}
