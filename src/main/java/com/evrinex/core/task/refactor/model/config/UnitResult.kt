/*
 * Holds one unit's result in the refactored model and derives status checks from its status and
 * allowed workflow transitions. A secondary constructor and toLegacyModel convert to and from the
 * legacy UnitResult class, translating Status and Workflow through their keys. writeToParcel
 * writes each field in a fixed order, and CREATOR reads them back in that same order. The parcel
 * form stores status and transitions by enum name rather than by key.
 */
package com.evrinex.core.task.refactor.model.config

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.task.refactor.model.DashboardUnitConfig
import com.evrinex.core.task.refactor.model.Status
import com.evrinex.core.task.refactor.model.Workflow

data class UnitResult(
    val userTaskHydraId: String,
    val id: Long,
    val data: Map<String, Any?>,
    val status: Status,
    val points: Int,
    val isEditable: Boolean,
    val workflowTransitions: List<Workflow>,
    val createdAt: String?,
    val updatedAt: String?,
    val dashboardUnitConfig: DashboardUnitConfig?,
    val retryAttemptsLeft: Int,
    val isCollapsed: Boolean = false,
) : Parcelable {

    val isNew: Boolean
        get() = status == Status.NEW

    val isDrafted: Boolean
        get() = status == Status.DRAFT

    val isPending: Boolean
        get() = status == Status.IN_REVIEW

    val isApproved: Boolean
        get() = status == Status.APPROVED

    val isRejected: Boolean
        get() = status == Status.REJECTED

    val canSaveDraft: Boolean
        get() = workflowTransitions.contains(Workflow.SAVE_DRAFT)

    /**
     * Retry needs both a rejected status and a RETRY transition, so a rejected unit without that
     * transition reports false.
     */
    val canRetry: Boolean
        get() = isRejected && workflowTransitions.contains(Workflow.RETRY)

    /**
     * Nullable legacy fields get defaults: a missing hydra id or timestamp becomes an empty
     * string, data and transitions become empty collections, and a missing retry count becomes 0,
     * so createdAt and updatedAt are never null after this conversion.
     */
    constructor(legacyUnitResult: com.evrinex.core.task.model.config.UnitResult) : this(
        userTaskHydraId = legacyUnitResult.userTaskHydraId.orEmpty(),
        id = legacyUnitResult.id,
        data = legacyUnitResult.data ?: emptyMap(),
        status = Status.fromKey(legacyUnitResult.status),
        points = legacyUnitResult.points,
        isEditable = legacyUnitResult.isEditable,
        workflowTransitions = legacyUnitResult.workflowTransitions?.map { Workflow.fromKey(it) } ?: emptyList(),
        createdAt = legacyUnitResult.createdAt.orEmpty(),
        updatedAt = legacyUnitResult.updatedAt.orEmpty(),
        dashboardUnitConfig = legacyUnitResult.dashboardUnitConfig?.toRefactoredModel(),
        retryAttemptsLeft = legacyUnitResult.retryAttemptsLeft?.toInt() ?: 0,
        isCollapsed = legacyUnitResult.isCollapsed,
    )

    /**
     * Fills a fresh legacy instance field by field; status and transitions go back as their keys,
     * and the nested config is converted only when present.
     */
    fun toLegacyModel(): com.evrinex.core.task.model.config.UnitResult {
        return com.evrinex.core.task.model.config.UnitResult().apply {
            userTaskHydraId = this@UnitResult.userTaskHydraId
            id = this@UnitResult.id
            data = this@UnitResult.data
            status = this@UnitResult.status.key
            points = this@UnitResult.points
            isEditable = this@UnitResult.isEditable
            workflowTransitions = this@UnitResult.workflowTransitions.map { it.key }
            createdAt = this@UnitResult.createdAt
            updatedAt = this@UnitResult.updatedAt
            dashboardUnitConfig = this@UnitResult.dashboardUnitConfig?.toLegacyModel()
            retryAttemptsLeft = this@UnitResult.retryAttemptsLeft
            isCollapsed = this@UnitResult.isCollapsed
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The order of writes here is the parcel format and must match createFromParcel exactly,
     * because adding or moving a field on one side only shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userTaskHydraId)
        out.writeLong(id)
        // The map is written as a count followed by key/value pairs, and writeValue accepts only
        // value types that Parcel can write.
        out.writeInt(data.size)
        data.forEach { (key, value) ->
            out.writeString(key)
            out.writeValue(value)
        }
        // Stored by enum name, not key, so renaming a Status constant changes what is written and
        // what valueOf can read back.
        out.writeString(status.name)
        out.writeInt(points)
        // Booleans travel as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if (isEditable) 1 else 0)
        out.writeInt(workflowTransitions.size)
        workflowTransitions.forEach { out.writeString(it.name) }
        out.writeString(createdAt)
        out.writeString(updatedAt)
        // writeParcelable also handles null, and readParcelable then returns null for the nullable
        // config.
        out.writeParcelable(dashboardUnitConfig, flags)
        out.writeInt(retryAttemptsLeft)
        out.writeInt(if (isCollapsed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<UnitResult> {
        override fun createFromParcel(parcel: Parcel): UnitResult {
            val userTaskHydraId = parcel.readString()
            val id = parcel.readLong()
            val dataSize = parcel.readInt()
            // A LinkedHashMap sized to the written count keeps the pairs in their written order.
            val data = LinkedHashMap<String, Any?>(dataSize)
            for (i in 0 until dataSize) {
                val key = parcel.readString()!!
                // UnitResult's class loader is used to resolve any Parcelable or other class-typed
                // values stored in the map.
                val value = parcel.readValue(UnitResult::class.java.classLoader)
                data[key] = value
            }
            // valueOf throws IllegalArgumentException if the stored name matches no Status
            // constant.
            val status = Status.valueOf(parcel.readString()!!)
            val points = parcel.readInt()
            val isEditable = parcel.readInt() != 0
            val workflowTransitionsSize = parcel.readInt()
            val workflowTransitions = ArrayList<Workflow>(workflowTransitionsSize)
            for (i in 0 until workflowTransitionsSize) {
                workflowTransitions.add(Workflow.valueOf(parcel.readString()!!))
            }
            val createdAt = parcel.readString()
            val updatedAt = parcel.readString()
            val dashboardUnitConfig =
                parcel.readParcelable<DashboardUnitConfig>(UnitResult::class.java.classLoader)
            val retryAttemptsLeft = parcel.readInt()
            val isCollapsed = parcel.readInt() != 0

            // The non-null assertion holds because writeToParcel always writes the non-null
            // userTaskHydraId, while createdAt and updatedAt may stay null.
            return UnitResult(
                userTaskHydraId = userTaskHydraId!!,
                id = id,
                data = data,
                status = status,
                points = points,
                isEditable = isEditable,
                workflowTransitions = workflowTransitions,
                createdAt = createdAt,
                updatedAt = updatedAt,
                dashboardUnitConfig = dashboardUnitConfig,
                retryAttemptsLeft = retryAttemptsLeft,
                isCollapsed = isCollapsed,
            )
        }

        override fun newArray(size: Int): Array<UnitResult?> {
            return arrayOfNulls(size)
        }
    }
}
