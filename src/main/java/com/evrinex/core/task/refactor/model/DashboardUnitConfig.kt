/*
 * Models one dashboard unit as a sealed Parcelable with three variants, quiz, report and SCORM,
 * that differ only in the concrete type of their nested unit config. Each variant can be built
 * from the legacy `com.evrinex.core.task.model.DashboardUnitConfig`. Each also writes and rebuilds
 * itself through a Parcel using one fixed field order. `toLegacyModel` turns any variant back into
 * a legacy object and chooses its type string from the variant. The legacy constructors never read
 * the legacy type field, so the caller decides the variant by choosing which constructor to call.
 */
package com.evrinex.core.task.refactor.model

import android.os.Parcel
import android.os.Parcelable
import com.evrinex.core.task.refactor.model.config.UnitConfig

/**
 * Every subclass overrides all of these open properties, so reading a property through this base
 * type returns the subclass's value.
 */
sealed class DashboardUnitConfig(
    open val unitTitle: String,
    open val unitSummary: String,
    open val scores: Int,
    open val isArchival: Boolean,
    open val isRequired: Boolean,
    open val unitConfig: UnitConfig?,
    open val maxResultsCount: Int,
    open val additionalUnitPoints: Int,
    open val isEditable: Boolean = false
) : Parcelable {

    /**
     * Narrows `unitConfig` to `QuizUnitConfig`. Because it is a data class, `equals`, `hashCode`
     * and `copy` use the nine constructor parameters below.
     */
    data class QuizDashboardUnitConfig(
        override val unitTitle: String,
        override val unitSummary: String,
        override val scores: Int,
        override val isArchival: Boolean,
        override val isRequired: Boolean,
        override val unitConfig: UnitConfig.QuizUnitConfig?,
        override val maxResultsCount: Int,
        override val additionalUnitPoints: Int,
        override val isEditable: Boolean = false
    ): DashboardUnitConfig(
        unitTitle = unitTitle,
        unitSummary = unitSummary,
        scores = scores,
        isArchival = isArchival,
        isRequired = isRequired,
        unitConfig = unitConfig,
        maxResultsCount = maxResultsCount,
        additionalUnitPoints = additionalUnitPoints
    ) {
        /**
         * Null legacy title and summary become empty strings, and a non-null legacy `unitConfig`
         * is wrapped in a `QuizUnitConfig`. All other fields are copied unchanged. A legacy object
         * converted here and then sent through `toLegacyModel` comes back with type "quiz",
         * whatever type it had before.
         */
        constructor(legacyDashboardUnitConfig: com.evrinex.core.task.model.DashboardUnitConfig) : this(
            unitTitle = legacyDashboardUnitConfig.unitTitle ?: "",
            unitSummary = legacyDashboardUnitConfig.unitSummary ?: "",
            scores = legacyDashboardUnitConfig.scores,
            isArchival = legacyDashboardUnitConfig.isArchival,
            isRequired = legacyDashboardUnitConfig.isRequired,
            unitConfig = legacyDashboardUnitConfig.unitConfig?.let { UnitConfig.QuizUnitConfig(it) },
            maxResultsCount = legacyDashboardUnitConfig.maxResultsCount,
            additionalUnitPoints = legacyDashboardUnitConfig.additionalUnitPoints,
            isEditable = legacyDashboardUnitConfig.isEditable,
        )

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        override fun describeContents(): Int = 0

        /**
         * Writes the fields in this order: title, summary, scores, archival flag, required flag, a
         * config presence marker plus the config itself, maxResultsCount, additionalUnitPoints and
         * editable flag. Booleans are written as 1 or 0. `Creator.createFromParcel` reads them
         * back in exactly this order, so reordering or adding a field here without the same change
         * there shifts every later read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(unitTitle)
            dest.writeString(unitSummary)
            dest.writeInt(scores)
            dest.writeInt(if (isArchival) 1 else 0)
            dest.writeInt(if (isRequired) 1 else 0)
            // Copies the property into a local value so the null check smart-casts. Kotlin does
            // not smart-cast an overridden property.
            val unitConfig = this.unitConfig
            if (unitConfig == null) {
                // A marker of 0 tells the reader to use null and skip the nested read. The next
                // int it reads is then `maxResultsCount`.
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                // The nested config writes its own fields into the same parcel right after the
                // marker of 1. Its layout must therefore match what `QuizUnitConfig.CREATOR`
                // reads.
                unitConfig.writeToParcel(dest, flags)
            }
            dest.writeInt(maxResultsCount)
            dest.writeInt(additionalUnitPoints)
            dest.writeInt(if (isEditable) 1 else 0)
        }

        /**
         * The `!!` on each string read throws if a null string was written. `writeToParcel` always
         * writes non-null title and summary, because their types are non-null. Flags are read as
         * true for any nonzero int.
         */
        class Creator : Parcelable.Creator<QuizDashboardUnitConfig> {
            /**
             * Named arguments are evaluated in source order, which matches the write order. For
             * example, reading a presence marker of 1 makes the code consume the nested quiz
             * config before it reads `maxResultsCount`.
             */
            override fun createFromParcel(parcel: Parcel): QuizDashboardUnitConfig = QuizDashboardUnitConfig(
                unitTitle = parcel.readString()!!,
                unitSummary = parcel.readString()!!,
                scores = parcel.readInt(),
                isArchival = parcel.readInt() != 0,
                isRequired = parcel.readInt() != 0,
                unitConfig = if (parcel.readInt() == 0) null else com.evrinex.core.task.refactor.model.config.UnitConfig.QuizUnitConfig.CREATOR.createFromParcel(parcel),
                maxResultsCount = parcel.readInt(),
                additionalUnitPoints = parcel.readInt(),
                isEditable = parcel.readInt() != 0,
            )

            /**
             * Creates an empty typed array for Parcelable array reads.
             */
            override fun newArray(size: Int): Array<QuizDashboardUnitConfig?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<QuizDashboardUnitConfig> = Creator()
        }
    }

    /**
     * Report variant. It has the same fields, parcel layout and legacy mapping as the quiz
     * variant, but its config is narrowed to `ReportUnitConfig`.
     */
    data class ReportDashboardUnitConfig(
        override val unitTitle: String,
        override val unitSummary: String,
        override val scores: Int,
        override val isArchival: Boolean,
        override val isRequired: Boolean,
        override val unitConfig: UnitConfig.ReportUnitConfig?,
        override val maxResultsCount: Int,
        override val additionalUnitPoints: Int,
        override val isEditable: Boolean = false
    ): DashboardUnitConfig(
        unitTitle = unitTitle,
        unitSummary = unitSummary,
        scores = scores,
        isArchival = isArchival,
        isRequired = isRequired,
        unitConfig = unitConfig,
        maxResultsCount = maxResultsCount,
        additionalUnitPoints = additionalUnitPoints
    ) {
        /**
         * Wraps a non-null legacy config in a `ReportUnitConfig` and turns null strings into empty
         * ones. A later `toLegacyModel` call gives type "report".
         */
        constructor(legacyDashboardUnitConfig: com.evrinex.core.task.model.DashboardUnitConfig) : this(
            unitTitle = legacyDashboardUnitConfig.unitTitle ?: "",
            unitSummary = legacyDashboardUnitConfig.unitSummary ?: "",
            scores = legacyDashboardUnitConfig.scores,
            isArchival = legacyDashboardUnitConfig.isArchival,
            isRequired = legacyDashboardUnitConfig.isRequired,
            unitConfig = legacyDashboardUnitConfig.unitConfig?.let { UnitConfig.ReportUnitConfig(it) },
            maxResultsCount = legacyDashboardUnitConfig.maxResultsCount,
            additionalUnitPoints = legacyDashboardUnitConfig.additionalUnitPoints,
            isEditable = legacyDashboardUnitConfig.isEditable,
        )

        override fun describeContents(): Int = 0

        /**
         * Uses the same field order and 1/0 encoding as the quiz variant. This reader is the
         * matching `Creator` below.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(unitTitle)
            dest.writeString(unitSummary)
            dest.writeInt(scores)
            dest.writeInt(if (isArchival) 1 else 0)
            dest.writeInt(if (isRequired) 1 else 0)
            // Local copy so the null check smart-casts.
            val unitConfig = this.unitConfig
            if (unitConfig == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                unitConfig.writeToParcel(dest, flags)
            }
            dest.writeInt(maxResultsCount)
            dest.writeInt(additionalUnitPoints)
            dest.writeInt(if (isEditable) 1 else 0)
        }

        /**
         * Reads the fields in write order. The nested config is decoded by
         * `ReportUnitConfig.CREATOR` only when the marker is nonzero.
         */
        class Creator : Parcelable.Creator<ReportDashboardUnitConfig> {
            override fun createFromParcel(parcel: Parcel): ReportDashboardUnitConfig = ReportDashboardUnitConfig(
                unitTitle = parcel.readString()!!,
                unitSummary = parcel.readString()!!,
                scores = parcel.readInt(),
                isArchival = parcel.readInt() != 0,
                isRequired = parcel.readInt() != 0,
                unitConfig = if (parcel.readInt() == 0) null else com.evrinex.core.task.refactor.model.config.UnitConfig.ReportUnitConfig.CREATOR.createFromParcel(parcel),
                maxResultsCount = parcel.readInt(),
                additionalUnitPoints = parcel.readInt(),
                isEditable = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<ReportDashboardUnitConfig?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * Static field that the Parcelable machinery looks up.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ReportDashboardUnitConfig> = Creator()
        }
    }

    /**
     * SCORM variant, with `unitConfig` narrowed to `ScormUnitConfig`. Its other behaviour matches
     * the quiz and report variants.
     */
    data class ScormDashboardUnitConfig(
        override val unitTitle: String,
        override val unitSummary: String,
        override val scores: Int,
        override val isArchival: Boolean,
        override val isRequired: Boolean,
        override val unitConfig: UnitConfig.ScormUnitConfig?,
        override val maxResultsCount: Int,
        override val additionalUnitPoints: Int,
        override val isEditable: Boolean = false
    ): DashboardUnitConfig(
        unitTitle = unitTitle,
        unitSummary = unitSummary,
        scores = scores,
        isArchival = isArchival,
        isRequired = isRequired,
        unitConfig = unitConfig,
        maxResultsCount = maxResultsCount,
        additionalUnitPoints = additionalUnitPoints
    ) {
        /**
         * A non-null legacy config becomes a `ScormUnitConfig`. A later `toLegacyModel` call gives
         * type "scorm_course".
         */
        constructor(legacyDashboardUnitConfig: com.evrinex.core.task.model.DashboardUnitConfig) : this(
            unitTitle = legacyDashboardUnitConfig.unitTitle ?: "",
            unitSummary = legacyDashboardUnitConfig.unitSummary ?: "",
            scores = legacyDashboardUnitConfig.scores,
            isArchival = legacyDashboardUnitConfig.isArchival,
            isRequired = legacyDashboardUnitConfig.isRequired,
            unitConfig = legacyDashboardUnitConfig.unitConfig?.let { UnitConfig.ScormUnitConfig(it) },
            maxResultsCount = legacyDashboardUnitConfig.maxResultsCount,
            additionalUnitPoints = legacyDashboardUnitConfig.additionalUnitPoints,
            isEditable = legacyDashboardUnitConfig.isEditable,
        )

        override fun describeContents(): Int = 0

        /**
         * Uses the same layout as the other two variants. Only the nested config's own encoding
         * differs.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(unitTitle)
            dest.writeString(unitSummary)
            dest.writeInt(scores)
            dest.writeInt(if (isArchival) 1 else 0)
            dest.writeInt(if (isRequired) 1 else 0)
            // Local copy so the null check smart-casts.
            val unitConfig = this.unitConfig
            if (unitConfig == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                unitConfig.writeToParcel(dest, flags)
            }
            dest.writeInt(maxResultsCount)
            dest.writeInt(additionalUnitPoints)
            dest.writeInt(if (isEditable) 1 else 0)
        }

        /**
         * Reads the fields in write order. The nested `ScormUnitConfig` is decoded only after a
         * nonzero marker.
         */
        class Creator : Parcelable.Creator<ScormDashboardUnitConfig> {
            override fun createFromParcel(parcel: Parcel): ScormDashboardUnitConfig = ScormDashboardUnitConfig(
                unitTitle = parcel.readString()!!,
                unitSummary = parcel.readString()!!,
                scores = parcel.readInt(),
                isArchival = parcel.readInt() != 0,
                isRequired = parcel.readInt() != 0,
                unitConfig = if (parcel.readInt() == 0) null else com.evrinex.core.task.refactor.model.config.UnitConfig.ScormUnitConfig.CREATOR.createFromParcel(parcel),
                maxResultsCount = parcel.readInt(),
                additionalUnitPoints = parcel.readInt(),
                isEditable = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<ScormDashboardUnitConfig?> = arrayOfNulls(size)
        }

        companion object {
            /**
             * Static field that the Parcelable machinery looks up.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<ScormDashboardUnitConfig> = Creator()
        }
    }

    /**
     * Builds a fresh legacy object with its no-argument constructor and sets each field from this
     * instance. The qualified `this@DashboardUnitConfig` keeps `apply`'s receiver, which has
     * properties with the same names, from being used instead.
     */
    fun toLegacyModel(): com.evrinex.core.task.model.DashboardUnitConfig = com.evrinex.core.task.model.DashboardUnitConfig().apply {
        unitTitle = this@DashboardUnitConfig.unitTitle
        unitSummary = this@DashboardUnitConfig.unitSummary
        scores = this@DashboardUnitConfig.scores
        // Because the class is sealed, this `when` covers every variant with no else branch.
        // Adding a new subclass will not compile until it is given a type string here.
        type = when (this@DashboardUnitConfig) {
            is QuizDashboardUnitConfig -> "quiz"
            is ReportDashboardUnitConfig -> "report"
            is ScormDashboardUnitConfig -> "scorm_course"
        }
        isArchival = this@DashboardUnitConfig.isArchival
        isRequired = this@DashboardUnitConfig.isRequired
        // Delegates to the nested config's own conversion. A null config stays null.
        unitConfig = this@DashboardUnitConfig.unitConfig?.toLegacyModel()
        maxResultsCount = this@DashboardUnitConfig.maxResultsCount
        additionalUnitPoints = this@DashboardUnitConfig.additionalUnitPoints
        // This reads the overriding property, so the subclass's editable value reaches the legacy
        // object.
        isEditable = this@DashboardUnitConfig.isEditable
    }
}
