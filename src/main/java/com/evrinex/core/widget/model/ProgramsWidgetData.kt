/*
 * Holds one program's id, title, optional cover and four task counters, two of them per-user.
 */
package com.evrinex.core.widget.model

data class ProgramsWidgetData(
        val id: Long,
        val title: String,
        val cover: String?,
        val taskCount: Int,
        val completedTaskCount: Int,
        val completedUserTaskCount: Int,
        val notFailedUserTaskCount: Int
)
