/*
 * A raw KPI whose fields are all optional. toModel builds the domain Kpi, passing value, icon and
 * tooltip through unchanged and mapping the type string to a KpiType.
 */
package com.evrinex.data.profile.refactor

import com.evrinex.core.profile.refactor.Kpi
import com.evrinex.core.profile.refactor.KpiType

data class KpiEntity(
    val value: String? = null,
    val type: String? = null,
    val icon: String? = null,
    val tooltip: String? = null
) {
    fun toModel(): Kpi {
        return Kpi(
            value, when (type) {
                "kpi.type.earned_points" -> {
                    KpiType.KPI_TYPE_POINTS
                }
                "kpi.type.completed_tasks" -> {
                    KpiType.KPI_TYPE_COMPLETED_TASKS
                }
                "kpi.type.unlocked_badges" -> {
                    KpiType.KPI_TYPE_BADGE
                }
                else -> {
                    // A null or unrecognised type string maps to UNKNOWN instead of failing.
                    KpiType.KPI_TYPE_UNKNOWN
                }
            }, icon, tooltip
        )
    }
}
