package com.evrinex.core.profile.refactor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * KPI model class.
 */
@Parcelize
data class Kpi(
        val value: String? = null,
        val type: KpiType? = null,
        val icon: String? = null,
        val tooltip: String? = null,
) : Parcelable
