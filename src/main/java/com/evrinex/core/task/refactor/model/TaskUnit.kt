/*
 * Models a task unit as a sealed family: quiz, report and SCORM kinds, each carrying its own
 * config type, plus an UnknownTaskUnit singleton placeholder. Each kind writes its fields to a
 * Parcel in a fixed order, and its Creator reads them back in that same order, so the writer and
 * the reader must change together. Secondary constructors build each kind from the legacy
 * TaskUnit, and toLegacyModel converts back and tags the kind with a type string. clone edits any
 * kind through its data-class copy. The read-only flags at the end are derived only from the first
 * entry of unitsResults and from the list's size.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcel
import android.os.Parcelable

import com.evrinex.core.task.refactor.model.config.UnitConfig
import com.evrinex.core.task.refactor.model.config.UnitResult

/**
 * Being sealed lets the `when` in clone and toLegacyModel cover every kind without extra branches.
 */
sealed class TaskUnit : Parcelable {

    /**
     * hydraId and id are the only mutable properties, so they can be changed in place on a unit
     * that other code already holds; every other field changes only through clone.
     */
    abstract var hydraId: String
    abstract var id: Long
    abstract val unitTitle: String
    abstract val unitSummary: String
    abstract val scores: Int
    abstract val isArchival: Boolean
    abstract val isRequired: Boolean
    abstract val maxResultsCount: Int
    abstract val additionalUnitPoints: Int
    abstract val actionTitle: String
    abstract val allowedAttemptsCount: Int
    abstract val isEditable: Boolean
    abstract val unitsResults: List<UnitResult>
    /**
     * Declared as the base UnitConfig here, but each concrete kind narrows it to its own config
     * subtype.
     */
    abstract val unitConfig: UnitConfig?

    object UnknownTaskUnit : TaskUnit() {

        // Neutral defaults for the placeholder: id -1, title "unknown", no results and no config.
        // The derived flags then give canRetry false, lastIsCompleted false and isLimitReached
        // true, because 0 >= 0.
        override var hydraId: String = ""
        override var id: Long = -1
        override val unitTitle: String = "unknown"
        override val unitSummary: String = ""
        override val scores: Int = 0
        override val isArchival: Boolean = false
        override val isRequired: Boolean = false
        override val maxResultsCount: Int = 0
        override val additionalUnitPoints: Int = 0
        override val actionTitle: String = ""
        override val allowedAttemptsCount: Int = 0
        override val isEditable: Boolean = false
        override val unitsResults: List<UnitResult> = emptyList()
        override val unitConfig: UnitConfig? = null

        // The only payload is a single int 1, so the parcel is never empty for this kind; the
        // Creator reads that int back and discards it.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<UnknownTaskUnit> {
            /**
             * Reads the marker int before returning the shared instance, so later reads from the
             * same Parcel stay aligned.
             */
            override fun createFromParcel(parcel: Parcel): UnknownTaskUnit {
                @Suppress("UNUSED_VARIABLE")
                val dummy = parcel.readInt()
                return UnknownTaskUnit // Singleton object
            }

            override fun newArray(size: Int): Array<UnknownTaskUnit?> = arrayOfNulls(size)
        }

        // With @JvmField on an object property, CREATOR becomes a static field on the class, which
        // is where Parcelable lookup expects to find it.
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UnknownTaskUnit> = Creator()
    }

    /**
     * SCORM kind; its config is restricted to ScormUnitConfig. Like the other kinds, isEditable
     * defaults to false.
     */
    data class ScormTaskUnit(
        override var hydraId: String,
        override var id: Long,
        override val unitTitle: String,
        override val unitSummary: String,
        override val scores: Int,
        override val isArchival: Boolean,
        override val isRequired: Boolean,
        override val maxResultsCount: Int,
        override val additionalUnitPoints: Int,
        override val actionTitle: String,
        override val allowedAttemptsCount: Int,
        override val isEditable: Boolean = false,
        override val unitsResults: List<UnitResult>,
        override val unitConfig: UnitConfig.ScormUnitConfig?
    ) : TaskUnit() {

        /**
         * Converts a legacy unit by replacing missing values: a null title, summary or action
         * title becomes "", a null attempt count becomes 0, and null results become an empty list.
         * Any legacy config present is wrapped as ScormUnitConfig, whatever its original kind.
         */
        constructor(legacyTaskUnit: com.evrinex.core.task.model.TaskUnit) : this(
            hydraId = legacyTaskUnit.hydraId,
            id = legacyTaskUnit.id,
            unitTitle = legacyTaskUnit.unitTitle ?: "",
            unitSummary = legacyTaskUnit.unitSummary ?: "",
            scores = legacyTaskUnit.scores,
            isArchival = legacyTaskUnit.isArchival,
            isRequired = legacyTaskUnit.isRequired,
            maxResultsCount = legacyTaskUnit.maxResultsCount,
            additionalUnitPoints = legacyTaskUnit.additionalUnitPoints,
            actionTitle = legacyTaskUnit.actionTitle ?: "",
            allowedAttemptsCount = legacyTaskUnit.allowedAttemptsCount ?: 0,
            isEditable = legacyTaskUnit.isEditable,
            unitsResults = legacyTaskUnit.unitsResults?.map { it.toRefactoredModel() } ?: emptyList(),
            unitConfig = legacyTaskUnit.unitConfig?.let { UnitConfig.ScormUnitConfig(it) },
        )

        /**
         * Wire order: hydraId, id, three strings and ints interleaved as listed, booleans as 1 or
         * 0, then the results block, then the config block. The Creator below reads in exactly
         * this order, so reordering any one line on one side corrupts every field after it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(hydraId)
                writeLong(id)
                writeString(unitTitle)
                writeString(unitSummary)
                writeInt(scores)
                writeInt(if (isArchival) 1 else 0)
                writeInt(if (isRequired) 1 else 0)
                writeInt(maxResultsCount)
                writeInt(additionalUnitPoints)
                writeString(actionTitle)
                writeInt(allowedAttemptsCount)
                writeInt(if (isEditable) 1 else 0)
                // The results list has a count prefix. For example, two results are written as int
                // 2 followed by each result's own parcel data.
                writeInt(unitsResults.size)
                unitsResults.forEach { it.writeToParcel(out, flags) }
                // The config has a presence flag: 1 followed by the config's data, or just 0 when
                // unitConfig is null.
                unitConfig?.let {
                    writeInt(1)
                    it.writeToParcel(out, flags)
                } ?: writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ScormTaskUnit> {
            /**
             * Mirrors writeToParcel step by step. List(n) runs the result creator n times, in
             * order, on the same Parcel. Each `!!` requires that a non-null string was written;
             * otherwise reading fails with a NullPointerException.
             */
            override fun createFromParcel(parcel: Parcel): ScormTaskUnit {
                return ScormTaskUnit(
                    hydraId = parcel.readString()!!,
                    id = parcel.readLong(),
                    unitTitle = parcel.readString()!!,
                    unitSummary = parcel.readString()!!,
                    scores = parcel.readInt(),
                    isArchival = parcel.readInt() != 0,
                    isRequired = parcel.readInt() != 0,
                    maxResultsCount = parcel.readInt(),
                    additionalUnitPoints = parcel.readInt(),
                    actionTitle = parcel.readString()!!,
                    allowedAttemptsCount = parcel.readInt(),
                    isEditable = parcel.readInt() != 0,
                    unitsResults = List(parcel.readInt()) { UnitResult.CREATOR.createFromParcel(parcel) },
                    unitConfig = if (parcel.readInt() == 0) null else UnitConfig.ScormUnitConfig.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<ScormTaskUnit?> = arrayOfNulls(size)
        }

        /**
         * The static CREATOR that Parcelable requires. It delegates to the nested Creator class.
         */
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ScormTaskUnit> = ScormTaskUnit.Creator()
        }
    }

    /**
     * Quiz kind; same shape as the SCORM kind, but its config is restricted to QuizUnitConfig.
     */
    data class QuizTaskUnit(
        override var hydraId: String,
        override var id: Long,
        override val unitTitle: String,
        override val unitSummary: String,
        override val scores: Int,
        override val isArchival: Boolean,
        override val isRequired: Boolean,
        override val maxResultsCount: Int,
        override val additionalUnitPoints: Int,
        override val actionTitle: String,
        override val allowedAttemptsCount: Int,
        override val isEditable: Boolean = false,
        override val unitsResults: List<UnitResult>,
        override val unitConfig: UnitConfig.QuizUnitConfig?
    ) : TaskUnit() {

        /**
         * Same legacy mapping as the SCORM constructor, except that a present legacy config is
         * wrapped as QuizUnitConfig.
         */
        constructor(legacyTaskUnit: com.evrinex.core.task.model.TaskUnit) : this(
            hydraId = legacyTaskUnit.hydraId,
            id = legacyTaskUnit.id,
            unitTitle = legacyTaskUnit.unitTitle ?: "",
            unitSummary = legacyTaskUnit.unitSummary ?: "",
            scores = legacyTaskUnit.scores,
            isArchival = legacyTaskUnit.isArchival,
            isRequired = legacyTaskUnit.isRequired,
            maxResultsCount = legacyTaskUnit.maxResultsCount,
            additionalUnitPoints = legacyTaskUnit.additionalUnitPoints,
            actionTitle = legacyTaskUnit.actionTitle ?: "",
            allowedAttemptsCount = legacyTaskUnit.allowedAttemptsCount ?: 0,
            isEditable = legacyTaskUnit.isEditable,
            unitsResults = legacyTaskUnit.unitsResults?.map { it.toRefactoredModel() } ?: emptyList(),
            unitConfig = legacyTaskUnit.unitConfig?.let { UnitConfig.QuizUnitConfig(it) },
        )

        /**
         * Same field order, count prefix and config flag as the SCORM writer. The quiz Creator
         * must read in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(hydraId)
                writeLong(id)
                writeString(unitTitle)
                writeString(unitSummary)
                writeInt(scores)
                writeInt(if (isArchival) 1 else 0)
                writeInt(if (isRequired) 1 else 0)
                writeInt(maxResultsCount)
                writeInt(additionalUnitPoints)
                writeString(actionTitle)
                writeInt(allowedAttemptsCount)
                writeInt(if (isEditable) 1 else 0)
                writeInt(unitsResults.size)
                unitsResults.forEach { it.writeToParcel(out, flags) }
                unitConfig?.let {
                    writeInt(1)
                    it.writeToParcel(out, flags)
                } ?: writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<QuizTaskUnit> {
            /**
             * Reads back the layout written by writeToParcel above. The config is rebuilt through
             * QuizUnitConfig.CREATOR only when the flag int is nonzero.
             */
            override fun createFromParcel(parcel: Parcel): QuizTaskUnit {
                return QuizTaskUnit(
                    hydraId = parcel.readString()!!,
                    id = parcel.readLong(),
                    unitTitle = parcel.readString()!!,
                    unitSummary = parcel.readString()!!,
                    scores = parcel.readInt(),
                    isArchival = parcel.readInt() != 0,
                    isRequired = parcel.readInt() != 0,
                    maxResultsCount = parcel.readInt(),
                    additionalUnitPoints = parcel.readInt(),
                    actionTitle = parcel.readString()!!,
                    allowedAttemptsCount = parcel.readInt(),
                    isEditable = parcel.readInt() != 0,
                    unitsResults = List(parcel.readInt()) { UnitResult.CREATOR.createFromParcel(parcel) },
                    unitConfig = if (parcel.readInt() == 0) null else UnitConfig.QuizUnitConfig.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<QuizTaskUnit?> = arrayOfNulls(size)
        }

        /**
         * Static entry point for Parcelable, backed by the nested quiz Creator.
         */
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<QuizTaskUnit> = QuizTaskUnit.Creator()
        }
    }

    /**
     * Report kind; same shape again, with the config restricted to ReportUnitConfig.
     */
    data class ReportTaskUnit(
        override var hydraId: String,
        override var id: Long,
        override val unitTitle: String,
        override val unitSummary: String,
        override val scores: Int,
        override val isArchival: Boolean,
        override val isRequired: Boolean,
        override val maxResultsCount: Int,
        override val additionalUnitPoints: Int,
        override val actionTitle: String,
        override val allowedAttemptsCount: Int,
        override val isEditable: Boolean = false,
        override val unitsResults: List<UnitResult>,
        override val unitConfig: UnitConfig.ReportUnitConfig?
    ) : TaskUnit() {

        /**
         * Same legacy mapping as the other kinds, except that a present legacy config is wrapped
         * as ReportUnitConfig.
         */
        constructor(legacyTaskUnit: com.evrinex.core.task.model.TaskUnit) : this(
            hydraId = legacyTaskUnit.hydraId,
            id = legacyTaskUnit.id,
            unitTitle = legacyTaskUnit.unitTitle ?: "",
            unitSummary = legacyTaskUnit.unitSummary ?: "",
            scores = legacyTaskUnit.scores,
            isArchival = legacyTaskUnit.isArchival,
            isRequired = legacyTaskUnit.isRequired,
            maxResultsCount = legacyTaskUnit.maxResultsCount,
            additionalUnitPoints = legacyTaskUnit.additionalUnitPoints,
            actionTitle = legacyTaskUnit.actionTitle ?: "",
            allowedAttemptsCount = legacyTaskUnit.allowedAttemptsCount ?: 0,
            isEditable = legacyTaskUnit.isEditable,
            unitsResults = legacyTaskUnit.unitsResults?.map { it.toRefactoredModel() } ?: emptyList(),
            unitConfig = legacyTaskUnit.unitConfig?.let { UnitConfig.ReportUnitConfig(it) },
        )

        /**
         * Same layout as the other two kinds. The bytes do not record which kind was written, so
         * the reader has to know it in advance.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                writeString(hydraId)
                writeLong(id)
                writeString(unitTitle)
                writeString(unitSummary)
                writeInt(scores)
                writeInt(if (isArchival) 1 else 0)
                writeInt(if (isRequired) 1 else 0)
                writeInt(maxResultsCount)
                writeInt(additionalUnitPoints)
                writeString(actionTitle)
                writeInt(allowedAttemptsCount)
                writeInt(if (isEditable) 1 else 0)
                writeInt(unitsResults.size)
                unitsResults.forEach { it.writeToParcel(out, flags) }
                unitConfig?.let {
                    writeInt(1)
                    it.writeToParcel(out, flags)
                } ?: writeInt(0)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        class Creator : Parcelable.Creator<ReportTaskUnit> {
            /**
             * Reads back the layout written above. The config is rebuilt as ReportUnitConfig when
             * its flag is nonzero.
             */
            override fun createFromParcel(parcel: Parcel): ReportTaskUnit {
                return ReportTaskUnit(
                    hydraId = parcel.readString()!!,
                    id = parcel.readLong(),
                    unitTitle = parcel.readString()!!,
                    unitSummary = parcel.readString()!!,
                    scores = parcel.readInt(),
                    isArchival = parcel.readInt() != 0,
                    isRequired = parcel.readInt() != 0,
                    maxResultsCount = parcel.readInt(),
                    additionalUnitPoints = parcel.readInt(),
                    actionTitle = parcel.readString()!!,
                    allowedAttemptsCount = parcel.readInt(),
                    isEditable = parcel.readInt() != 0,
                    unitsResults = List(parcel.readInt()) { UnitResult.CREATOR.createFromParcel(parcel) },
                    unitConfig = if (parcel.readInt() == 0) null else UnitConfig.ReportUnitConfig.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<ReportTaskUnit?> = arrayOfNulls(size)
        }

        /**
         * Static entry point for Parcelable, backed by the nested report Creator.
         */
        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<ReportTaskUnit> = ReportTaskUnit.Creator()
        }
    }

    /**
     * Works like copy() on the base type. Every parameter defaults to the current value, so
     * callers pass only what changes, and each concrete kind returns its own data-class copy. The
     * unitConfig argument goes through a safe cast to the kind's own config type, so a mismatched
     * config becomes null. For example, cloning a QuizTaskUnit with a ReportUnitConfig yields a
     * quiz unit whose unitConfig is null.
     */
    fun clone(
        hydraId: String = this.hydraId,
        id: Long = this.id,
        unitTitle: String = this.unitTitle,
        unitSummary: String = this.unitSummary,
        scores: Int = this.scores,
        isArchival: Boolean = this.isArchival,
        isRequired: Boolean = this.isRequired,
        maxResultsCount: Int = this.maxResultsCount,
        additionalUnitPoints: Int = this.additionalUnitPoints,
        actionTitle: String = this.actionTitle,
        allowedAttemptsCount: Int = this.allowedAttemptsCount,
        isEditable: Boolean = this.isEditable,
        unitsResults: List<UnitResult> = this.unitsResults,
        unitConfig: UnitConfig? = this.unitConfig
    ): TaskUnit {
        return when (this) {
            // The singleton cannot be copied, so every argument is ignored here and the same
            // instance is returned.
            UnknownTaskUnit -> this
            is QuizTaskUnit -> copy(
                hydraId = hydraId,
                id = id,
                unitTitle = unitTitle,
                unitSummary = unitSummary,
                scores = scores,
                isArchival = isArchival,
                isRequired = isRequired,
                maxResultsCount = maxResultsCount,
                additionalUnitPoints = additionalUnitPoints,
                actionTitle = actionTitle,
                allowedAttemptsCount = allowedAttemptsCount,
                isEditable = isEditable,
                unitsResults = unitsResults,
                unitConfig = unitConfig as? UnitConfig.QuizUnitConfig?
            )

            is ReportTaskUnit -> copy(
                hydraId = hydraId,
                id = id,
                unitTitle = unitTitle,
                unitSummary = unitSummary,
                scores = scores,
                isArchival = isArchival,
                isRequired = isRequired,
                maxResultsCount = maxResultsCount,
                additionalUnitPoints = additionalUnitPoints,
                actionTitle = actionTitle,
                allowedAttemptsCount = allowedAttemptsCount,
                isEditable = isEditable,
                unitsResults = unitsResults,
                unitConfig = unitConfig as? UnitConfig.ReportUnitConfig?
            )

            is ScormTaskUnit -> copy(
                hydraId = hydraId,
                id = id,
                unitTitle = unitTitle,
                unitSummary = unitSummary,
                scores = scores,
                isArchival = isArchival,
                isRequired = isRequired,
                maxResultsCount = maxResultsCount,
                additionalUnitPoints = additionalUnitPoints,
                actionTitle = actionTitle,
                allowedAttemptsCount = allowedAttemptsCount,
                isEditable = isEditable,
                unitsResults = unitsResults,
                unitConfig = unitConfig as? UnitConfig.ScormUnitConfig?
            )
        }
    }

    /**
     * Builds a fresh legacy object and sets each field from this unit. Results and config are
     * converted through their own toLegacyModel methods.
     */
    fun toLegacyModel(): com.evrinex.core.task.model.TaskUnit {
        return com.evrinex.core.task.model.TaskUnit().also {
            it.hydraId = hydraId
            it.id = id
            it.unitTitle = unitTitle
            it.unitSummary = unitSummary
            it.scores = scores
            // The kind becomes a type string: QuizTaskUnit gives "quiz", ReportTaskUnit gives
            // "report", ScormTaskUnit gives "scorm_course", and UnknownTaskUnit falls through to
            // "unknown".
            it.type = when (this) {
                is QuizTaskUnit -> "quiz"
                is ReportTaskUnit -> "report"
                is ScormTaskUnit -> "scorm_course"
                else -> "unknown"
            }
            it.isArchival = isArchival
            it.isRequired = isRequired
            // Inside map, `it` is each UnitResult rather than the legacy unit from `also`, so each
            // result is converted on its own.
            it.unitsResults = unitsResults.map { it.toLegacyModel() }
            // A null config stays null in the legacy model.
            it.unitConfig = unitConfig?.toLegacyModel()
            it.maxResultsCount = maxResultsCount
            it.additionalUnitPoints = additionalUnitPoints
            it.actionTitle = actionTitle
            it.allowedAttemptsCount = allowedAttemptsCount
            it.isEditable = isEditable
        }
    }

    /**
     * Taken only from the first result. With no results it is false.
     */
    val canRetry: Boolean
        get() = unitsResults.firstOrNull()?.canRetry ?: false

    // A completed last result no longer blocks saving a draft
    val canSaveDraft: Boolean
        get() = this !is ScormTaskUnit && !canRetry && !isCompleted &&
            (takeIf { !lastIsCompleted }?.unitsResults?.firstOrNull()?.canSaveDraft ?: true)

    /**
     * Judges the first result only. A unit with no results never counts as completed.
     */
    val lastIsCompleted: Boolean
        get() = when (val result = unitsResults.firstOrNull()) {
            null -> false
            else -> with(result) {
                // Since && binds tighter than ||, this reads as approved, or rejected with no
                // retry allowed, or pending. For example, a rejected result where canRetry is true
                // gives false, unless it is also approved or pending.
                isApproved || isRejected && !this@TaskUnit.canRetry || isPending
            }
        }

    /**
     * Taken from the first result's isNew flag. It is false when there are no results.
     */
    val lastIsNew: Boolean
        get() = unitsResults.firstOrNull()?.isNew ?: false

    /**
     * Both conditions must hold. For example, with maxResultsCount 3 and three results whose first
     * is approved, it is true; with only two results, it is false.
     */
    val isCompleted: Boolean
        get() = isLimitReached && lastIsCompleted

    /**
     * Uses >=, so a maxResultsCount of 0 counts as reached even with an empty list. isCompleted
     * still stays false in that case, because lastIsCompleted needs at least one result.
     */
    val isLimitReached: Boolean
        get() = unitsResults.size >= maxResultsCount

}
