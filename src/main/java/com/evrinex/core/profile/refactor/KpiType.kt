/*
 * Four KPI kinds; declaration order fixes each constant's ordinal and values() order.
 */
package com.evrinex.core.profile.refactor

enum class KpiType {
    KPI_TYPE_POINTS,
    KPI_TYPE_COMPLETED_TASKS,
    KPI_TYPE_BADGE,
    KPI_TYPE_UNKNOWN
}
