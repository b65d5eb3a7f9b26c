/*
 * Converts TaskEntity objects read from JSON into core Task models. It delegates action titles,
 * status titles and the task program to their own mappers and turns the raw status string into a
 * TaskStatus. The single-item transform returns null for null input. The collection overload
 * builds on it, dropping nulls and returning an empty list rather than null.
 */
package com.evrinex.data.task.entity.mapper;

import com.evrinex.core.task.model.Task;
import com.evrinex.core.task.refactor.model.TaskStatus;
import com.evrinex.data.program.entity.mapper.TaskProgramEntityDataMapper;
import com.evrinex.data.task.entity.TaskEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TaskEntityDataMapper {

    private final ActionTitleEntityDataMapper actionTitlesMapper;
    private final StatusTitleEntityDataMapper statusTitlesMapper;
    private final TaskProgramEntityDataMapper taskProgramEntityDataMapper;

    /**
     * Package-private, so only code in this package can construct it directly.
     */
    TaskEntityDataMapper(
            ActionTitleEntityDataMapper actionTitlesMapper,
            StatusTitleEntityDataMapper statusTitlesMapper,
            TaskProgramEntityDataMapper taskProgramEntityDataMapper
    ) {
        this.actionTitlesMapper = actionTitlesMapper;
        this.statusTitlesMapper = statusTitlesMapper;
        this.taskProgramEntityDataMapper = taskProgramEntityDataMapper;
    }

    /**
     * Matching is exact and case-sensitive: "active" gives ACTIVE, while "Active" or any unlisted
     * value gives UNKNOWN. The status must be non-null, since switching on a null String throws
     * NullPointerException.
     */
    private TaskStatus mapTaskStatus(String status) {
        switch (status) {
            case "expired":
                return TaskStatus.EXPIRED;

            case "active":
                return TaskStatus.ACTIVE;

            case "draft":
                return TaskStatus.DRAFT;

            case "archived":
                return TaskStatus.ARCHIVED;

            default:
                return TaskStatus.UNKNOWN;
        }
    }

    public Task transform(TaskEntity taskEntity) {
        // Stays null when taskEntity is null, so callers of this overload must check the result.
        Task task = null;

        if (taskEntity != null) {
            task = new Task();
            task.setHydraId(taskEntity.getHydraId());
            task.setHydraType(taskEntity.getHydraType());
            task.setId(taskEntity.getId());
            task.setTitle(taskEntity.getTitle());
            task.setActionTitles(actionTitlesMapper.transform(taskEntity.getActionTitles()));
            task.setStatusTitles(statusTitlesMapper.transform(taskEntity.getStatusTitles()));
            task.setTaskProgram(taskProgramEntityDataMapper.transform(taskEntity.getTaskProgramEntity()));
            task.setCommentsCount(taskEntity.getCommentsCount());
            task.setTaskStatus(mapTaskStatus(taskEntity.getTaskStatus()));
        }

        return task;
    }

    /**
     * For a collection holding a, null and b, the result has two Tasks, and a null collection
     * gives an empty list.
     */
    public List<Task> transform(Collection<TaskEntity> taskEntityCollection) {
        final List<Task> tasks = new ArrayList<>();
        Task task;

        if (taskEntityCollection != null) {
            for (TaskEntity taskEntity : taskEntityCollection) {
                task = transform(taskEntity);
                if (task != null) {
                    tasks.add(task);
                }
            }
        }

        return tasks;
    }
}
