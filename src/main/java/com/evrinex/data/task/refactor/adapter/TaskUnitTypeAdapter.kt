/*
 * Builds two Gson factories that pick a subclass from the JSON "type" field: one for
 * TaskUnitEntity and one for DashboardUnitConfigEntity. Both use the same label constants, so
 * changing a label changes both wire formats.
 */
package com.evrinex.data.task.refactor.adapter

import com.google.gson.TypeAdapterFactory
import com.evrinex.data.task.refactor.entity.DashboardUnitConfigEntity
import com.evrinex.data.task.refactor.entity.TaskUnitEntity
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory

/**
 * These labels are shared by both factories below. TASK_UNIT_EMAIL has the same text as EMAIL in
 * the report adapter, which is allowed because the two are separate factories.
 */
const val TASK_UNIT_REPORT = "report"
const val TASK_UNIT_QUIZ = "quiz"
const val TASK_UNIT_SCORM = "scorm_course"
const val TASK_UNIT_EMAIL = "email"
/**
 * Registers four subtypes, so a task unit whose "type" is any other label throws
 * JsonParseException on read.
 */
fun createTaskUnitTypeAdapter(): TypeAdapterFactory = RuntimeTypeAdapterFactory.of(TaskUnitEntity::class.java, "type")
    .registerSubtype(TaskUnitEntity.ReportTaskUnitEntity::class.java, TASK_UNIT_REPORT)
    .registerSubtype(TaskUnitEntity.ScormTaskUnitEntity::class.java, TASK_UNIT_SCORM)
    .registerSubtype(TaskUnitEntity.QuizTaskUnitEntity::class.java, TASK_UNIT_QUIZ)
    .registerSubtype(TaskUnitEntity.EmailTaskUnitEntity::class.java, TASK_UNIT_EMAIL)

/**
 * Registers only report, SCORM and quiz. A dashboard config labelled "email", or anything else,
 * throws JsonParseException on read.
 */
fun createDashboardUnitConfigTypeAdapter(): TypeAdapterFactory =
    RuntimeTypeAdapterFactory.of(DashboardUnitConfigEntity::class.java, "type")
        .registerSubtype(
            DashboardUnitConfigEntity.ReportDashboardUnitConfigEntity::class.java, TASK_UNIT_REPORT
        )
        .registerSubtype(
            DashboardUnitConfigEntity.ScormDashboardUnitConfigEntity::class.java, TASK_UNIT_SCORM
        )
        .registerSubtype(
            DashboardUnitConfigEntity.QuizDashboardUnitConfigEntity::class.java, TASK_UNIT_QUIZ
        )
