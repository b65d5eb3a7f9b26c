/*
 * Converts data-layer UserTaskEntity objects into core UserTask models, either one at a time or as
 * a list. The single-entity transform copies plain values straight across. It hands nested
 * structures (task, units, history records, unit results, task program, action titles and status
 * titles) to the injected mappers, while the user is converted by the entity's own toModel. The
 * collection transform loops over its input, reuses the single-entity transform and drops null
 * results. Apart from its final mapper references, the class keeps no state of its own, so one
 * instance can serve repeated calls.
 */
package com.evrinex.data.task.entity.mapper;

import com.evrinex.core.task.model.UserTask;
import com.evrinex.data.program.entity.mapper.TaskProgramEntityDataMapper;
import com.evrinex.data.task.entity.UserTaskEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class UserTaskEntityDataMapper {

    private final TaskEntityDataMapper taskEntityDataMapper;
    private final TaskUnitEntityDataMapper taskUnitEntityDataMapper;
    private final HistoryRecordEntityDataMapper historyRecordEntityDataMapper;
    private final UnitResultEntityDataMapper unitResultEntityDataMapper;
    private final TaskProgramEntityDataMapper taskProgramEntityDataMapper;
    private final ActionTitleEntityDataMapper actionTitlesMapper;
    private final StatusTitleEntityDataMapper statusTitlesMapper;

    /**
     * Package-private, so instances are created inside this package, for example through
     * UserTaskEntityDataMapper_Factory.newInstance. The seven mappers are stored as given, without
     * null checks.
     */
    UserTaskEntityDataMapper(
            TaskEntityDataMapper taskEntityDataMapper,
            TaskUnitEntityDataMapper taskUnitEntityDataMapper,
            HistoryRecordEntityDataMapper historyRecordEntityDataMapper,
            UnitResultEntityDataMapper unitResultEntityDataMapper,
            TaskProgramEntityDataMapper taskProgramEntityDataMapper,
            ActionTitleEntityDataMapper actionTitlesMapper,
            StatusTitleEntityDataMapper statusTitlesMapper
    ) {
        this.taskEntityDataMapper = taskEntityDataMapper;
        this.taskUnitEntityDataMapper = taskUnitEntityDataMapper;
        this.historyRecordEntityDataMapper = historyRecordEntityDataMapper;
        this.unitResultEntityDataMapper = unitResultEntityDataMapper;
        this.taskProgramEntityDataMapper = taskProgramEntityDataMapper;
        this.actionTitlesMapper = actionTitlesMapper;
        this.statusTitlesMapper = statusTitlesMapper;
    }

    /**
     * Returns null for a null entity. Otherwise it returns a new UserTask whose values come from
     * the entity or from the matching nested mapper.
     */
    public UserTask transform(UserTaskEntity userTaskEntity) {
        UserTask userTask = null;
        if (userTaskEntity != null) {
            userTask = new UserTask();
            userTask.setHydraId(userTaskEntity.getHydraId());
            userTask.setId(userTaskEntity.getId());
            userTask.setHydraType(userTaskEntity.getHydraType());
            // The nested task goes to TaskEntityDataMapper without a null check, so handling of a
            // missing task is left to that mapper.
            userTask.setTask(taskEntityDataMapper.transform(userTaskEntity.getTask()));
            userTask.setTitle(userTaskEntity.getTitle());
            userTask.setSummary(userTaskEntity.getSummary());
            userTask.setDescriptionHtml(userTaskEntity.getDescriptionHtml());
            userTask.setScores(userTaskEntity.getScores());
            userTask.setDueDate(userTaskEntity.getDueDate());
            userTask.setStatus(userTaskEntity.getStatus());
            // Units and history records are also passed unchecked to their mappers, which then
            // decide what a null input becomes.
            userTask.setUnits(taskUnitEntityDataMapper.transform(userTaskEntity.getUnits()));
            userTask.setMinPointsForCompletion(userTaskEntity.getMinPointsForCompletion());
            userTask.setMaxPointsForCompletion(userTaskEntity.getMaxPointsForCompletion());
            userTask.setPointsAwarded(userTaskEntity.getPointsAwarded());
            userTask.setProgressByUnits(userTaskEntity.getProgressByUnits());
            userTask.setCoverUrl(userTaskEntity.getCoverUrl());
            userTask.setTags(userTaskEntity.getTags());
            userTask.setWorkflowTransitions(userTaskEntity.getWorkflowTransitions());
            userTask.setTaskParticipantsCount(userTaskEntity.getTaskParticipantsCount());
            userTask.setGlobalUserProgress(userTaskEntity.getGlobalUserProgress());
            userTask.setRecurring(userTaskEntity.isRecurring());
            userTask.setRecurringIntervalValue(userTaskEntity.getRecurringIntervalValue());
            userTask.setExpiresAt(userTaskEntity.getExpiresAt());
            userTask.setFinished(userTaskEntity.isFinished());
            userTask.setFailReason(userTaskEntity.getFailReason());
            userTask.setHistoryRecords(historyRecordEntityDataMapper.transform(userTaskEntity.getHistoryRecordEntities()));
            // The check is needed because toModel is called on the user entity itself, so a
            // missing user would otherwise throw NullPointerException. When the user is absent,
            // setUser is never called.
            if (userTaskEntity.getUserEntity() != null) {
                userTask.setUser(userTaskEntity.getUserEntity().toModel());
            }
            // Unit results are mapped only when present. A null collection therefore skips
            // setUnitResults, and the model keeps whatever UserTask holds by default instead of
            // receiving the mapper's result for null.
            if (userTaskEntity.getUnitResultEntities() != null) {
                userTask.setUnitResults(unitResultEntityDataMapper.transform(userTaskEntity.getUnitResultEntities()));
            }
            // Unlike the user and unit results, the task program, action titles and status titles
            // are handed to their mappers without a check, so those mappers receive null when the
            // entity has none.
            userTask.setTaskProgram(taskProgramEntityDataMapper.transform(userTaskEntity.getTaskProgramEntity()));
            userTask.setActionTitles(actionTitlesMapper.transform(userTaskEntity.getActionTitles()));
            userTask.setStatusTitles(statusTitlesMapper.transform(userTaskEntity.getStatusTitles()));
            userTask.setDisplayWhenLocked(userTaskEntity.isDisplayWhenLocked());
            userTask.setFeatured(userTaskEntity.isFeatured());
            userTask.setLastUpdatedDate(userTaskEntity.getLastUpdatedDate());
            userTask.setShowUnlockingClues(userTaskEntity.getShowUnlockingClues());
            userTask.setUnlockingClues(userTaskEntity.getUnlockingClues());
        }
        return userTask;
    }

    /**
     * Never returns null: a null collection gives an empty ArrayList, and entries keep the
     * collection's iteration order. For example, [a, null, b] becomes a two-element list, because
     * the single-entity transform returns null for the null element and the loop skips it.
     */
    public List<UserTask> transform(Collection<UserTaskEntity> userTaskEntityCollection) {
        List<UserTask> userTaskList = new ArrayList<>();
        UserTask userTask;
        if (userTaskEntityCollection != null) {
            for (UserTaskEntity userTaskEntity : userTaskEntityCollection) {
                userTask = transform(userTaskEntity);
                if (userTask != null) {
                    userTaskList.add(userTask);
                }
            }
        }
        return userTaskList;
    }
}
