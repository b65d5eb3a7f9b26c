/*
 * Holds a program's task counters for a widget and maps them to the core model.
 */
package com.evrinex.data.widget.entity

import com.evrinex.core.widget.model.ProgramsWidgetData

data class ProgramsWidgetDataEntity(
    val id: Long,
    val title: String,
    val cover: String?,
    val task_count: Int,
    val completed_task_count: Int,
    val completed_user_task_count: Int,
    val not_failed_user_task_count: Int,
) {
    /**
     * Arguments are positional, so swapping two Int counters would still compile but silently mix
     * up the values.
     */
    fun toModel() = ProgramsWidgetData(
        id,
        title,
        cover,
        task_count,
        completed_task_count,
        completed_user_task_count,
        not_failed_user_task_count
    )
}
