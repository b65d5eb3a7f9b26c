/*
 * Holds a unit's settings as a sealed set of four immutable variants (quiz, email, report, SCORM).
 * Each variant is built from the mutable legacy UnitConfig through a secondary constructor that
 * turns nulls into empty values. It is turned back through toLegacyModel, which creates a fresh
 * legacy object. Each variant also writes itself to an Android Parcel by hand, and its companion
 * CREATOR must read the fields back in exactly the same order. Changing one side without the other
 * corrupts every later read from that parcel.
 */
package com.evrinex.core.task.refactor.model.config

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import android.os.Parcelable
import com.evrinex.core.identity.refactor.model.Identity
import com.evrinex.core.task.refactor.model.config.form.Report
import com.evrinex.core.task.refactor.model.config.quiz.Quiz

/**
 * The sealed parent has no CREATOR of its own, so whoever reads a parcel must use the CREATOR of
 * the concrete subclass that wrote it.
 */
sealed class UnitConfig : Parcelable {

    data class QuizUnitConfig(
        val quizQuestions: List<Quiz>,
        val requiredCorrectAnswersCount: Int = 0,
        val showCorrectAnswersIfPassed: Boolean = false,
        val showsCorrectAnswersIfFailed: Boolean = false,
    ) : UnitConfig() {
        /**
         * A null legacy question list becomes an empty list, and each question is converted with
         * toRefactoredModel. The two legacy "after submit" getters map to the two show flags.
         */
        constructor(
            legacyUnitConfig: com.evrinex.core.task.model.config.UnitConfig,
        ) : this(
            quizQuestions = legacyUnitConfig.quizQuestions?.map { it.toRefactoredModel() } ?: emptyList(),
            requiredCorrectAnswersCount = legacyUnitConfig.requiredCorrectAnswersCount,
            showCorrectAnswersIfPassed = legacyUnitConfig.isShowsCorrectAnswersAfterSubmitIfPassed,
            showsCorrectAnswersIfFailed = legacyUnitConfig.isShowsCorrectAnswersAfterSubmitIfFailed,
        )

        /**
         * Starts from a default legacy instance and sets only the quiz fields. The email, report
         * and SCORM fields keep whatever the legacy no-arg constructor gives them.
         */
        override fun toLegacyModel(): com.evrinex.core.task.model.config.UnitConfig {
            val legacyConfig = com.evrinex.core.task.model.config.UnitConfig()
            with(legacyConfig) {
                requiredCorrectAnswersCount = this@QuizUnitConfig.requiredCorrectAnswersCount
                setShowsCorrectAnswersAfterSubmitIfPassed(this@QuizUnitConfig.showCorrectAnswersIfPassed)
                setShowsCorrectAnswersAfterSubmitIfFailed(this@QuizUnitConfig.showsCorrectAnswersIfFailed)
                quizQuestions = this@QuizUnitConfig.quizQuestions.map { it.toLegacyModel() }
            }
            return legacyConfig
        }

        /**
         * Layout: question count, then each Quiz inline with no type marker, then the required
         * count, then both flags as 1 or 0. For example, two questions with 3 required, shown if
         * passed but not if failed, gives 2, quiz, quiz, 3, 1, 0.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(quizQuestions.size)
            quizQuestions.forEach { quiz ->
                quiz.writeToParcel(out, flags)
            }
            out.writeInt(requiredCorrectAnswersCount)
            out.writeInt(if (showCorrectAnswersIfPassed) 1 else 0)
            out.writeInt(if (showsCorrectAnswersIfFailed) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<QuizUnitConfig> {
            override fun createFromParcel(parcel: Parcel) : QuizUnitConfig {
                val questionsSize = parcel.readInt()
                // The count read first tells how many times to call Quiz.CREATOR. This works only
                // because writeToParcel wrote each quiz's own fields directly, not through
                // writeParcelable.
                val questions = List(questionsSize) {
                    Quiz.CREATOR.createFromParcel(parcel)
                }
                val requiredCorrectAnswersCount = parcel.readInt()
                // Any nonzero int reads as true, matching the 1/0 written above.
                val showCorrectAnswersIfPassed = parcel.readInt() != 0
                val showsCorrectAnswersIfFailed = parcel.readInt() != 0
                return QuizUnitConfig(
                    quizQuestions = questions,
                    requiredCorrectAnswersCount = requiredCorrectAnswersCount,
                    showCorrectAnswersIfPassed = showCorrectAnswersIfPassed,
                    showsCorrectAnswersIfFailed = showsCorrectAnswersIfFailed,
                )
            }

            override fun newArray(size: Int): Array<QuizUnitConfig?> = arrayOfNulls(size)
        }
    }

    data class EmailUnitConfig(
        val recipients: List<String>,
        val subject: String,
        val body: String,
        val attachment: String,
        val userIdentity: Identity? = null,
    ) : UnitConfig() {
        /**
         * Null legacy strings become "" and null recipients become an empty list. A legacy object
         * with null fields therefore comes back from toLegacyModel with "" and an empty list
         * instead.
         */
        constructor(
            legacyUnitConfig: com.evrinex.core.task.model.config.UnitConfig,
        ) : this(
            recipients = legacyUnitConfig.recipients ?: emptyList(),
            subject = legacyUnitConfig.subject ?: "",
            body = legacyUnitConfig.body ?: "",
            attachment = legacyUnitConfig.attachment ?: "",
            userIdentity = legacyUnitConfig.userIdentity?.toRefactoredModel(),
        )

        override fun toLegacyModel(): com.evrinex.core.task.model.config.UnitConfig {
            val legacyConfig = com.evrinex.core.task.model.config.UnitConfig()
            with(legacyConfig) {
                recipients = this@EmailUnitConfig.recipients
                subject = this@EmailUnitConfig.subject
                body = this@EmailUnitConfig.body
                attachment = this@EmailUnitConfig.attachment
                userIdentity = this@EmailUnitConfig.userIdentity?.toLegacyModel()
            }
            return legacyConfig
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeStringList(recipients)
            out.writeString(subject)
            out.writeString(body)
            out.writeString(attachment)
            // A 0/1 marker comes first so the reader knows whether identity data follows. Without
            // it, a missing identity could not be told apart from the next bytes.
            if (userIdentity == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                userIdentity.writeToParcel(out, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<EmailUnitConfig> {
            override fun createFromParcel(parcel: Parcel) : EmailUnitConfig {
                // writeToParcel always writes a non-null list and non-null strings, so these reads
                // expect values in that same order.
                val recipients = parcel.createStringArrayList()!!
                val subject = parcel.readString()!!
                val body = parcel.readString()!!
                val attachment = parcel.readString()!!
                val hasUserIdentity = parcel.readInt() != 0
                val userIdentity = if (hasUserIdentity) {
                    // Reads the identity inline with Identity's CREATOR, mirroring
                    // userIdentity.writeToParcel above.
                    parcelableCreator<Identity>().createFromParcel(parcel)
                } else null
                return EmailUnitConfig(
                    recipients = recipients,
                    subject = subject,
                    body = body,
                    attachment = attachment,
                    userIdentity = userIdentity,
                )
            }

            override fun newArray(size: Int): Array<EmailUnitConfig?> = arrayOfNulls(size)
        }
    }

    data class ReportUnitConfig(
        val fields: List<Report>,
    ) : UnitConfig() {
        constructor(
            legacyUnitConfig: com.evrinex.core.task.model.config.UnitConfig,
        ) : this(
            fields = legacyUnitConfig.fields?.map { it.toRefactoredModel() } ?: emptyList()
        )

        override fun toLegacyModel(): com.evrinex.core.task.model.config.UnitConfig {
            val legacyConfig = com.evrinex.core.task.model.config.UnitConfig()
            // Only the fields list is set, with each Report converted to its legacy form.
            legacyConfig.fields = this@ReportUnitConfig.fields.map { it?.toLegacyModel() }
            return legacyConfig
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Unlike quizzes, each report goes through writeParcelable, which writes the class
            // name before the data. The reader must therefore use readParcelable, not a CREATOR
            // call.
            out.writeInt(fields.size)
            fields.forEach { field ->
                out.writeParcelable(field, flags)
            }
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ReportUnitConfig> {
            override fun createFromParcel(parcel: Parcel) : ReportUnitConfig {
                val size = parcel.readInt()
                val fields = List(size) {
                    // The class name stored by writeParcelable is resolved through this class's
                    // loader, and the result is cast to Report.
                    parcel.readParcelable(ReportUnitConfig::class.java.classLoader) as Report
                }
                return ReportUnitConfig(fields = fields)
            }
            override fun newArray(size: Int): Array<ReportUnitConfig?> = arrayOfNulls(size)
        }
    }

    data class ScormUnitConfig(
        val courseId: String,
    ) : UnitConfig() {
        /**
         * A null legacy course id becomes "".
         */
        constructor(
            legacyUnitConfig: com.evrinex.core.task.model.config.UnitConfig,
        ) : this(courseId = legacyUnitConfig.courseId.orEmpty())

        override fun toLegacyModel(): com.evrinex.core.task.model.config.UnitConfig {
            val legacyConfig = com.evrinex.core.task.model.config.UnitConfig()
            legacyConfig.courseId = this@ScormUnitConfig.courseId
            return legacyConfig
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The course id is the only value written, and createFromParcel reads exactly one
            // string back.
            out.writeString(courseId)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<ScormUnitConfig> {
            override fun createFromParcel(parcel: Parcel) : ScormUnitConfig {
                val courseId = parcel.readString()!!
                return ScormUnitConfig(courseId = courseId)
            }

            override fun newArray(size: Int): Array<ScormUnitConfig?> = arrayOfNulls(size)
        }
    }

    /**
     * Each variant fills only its own fields on a new legacy object. Converting a legacy config
     * and back keeps only the fields that belong to the chosen variant.
     */
    abstract fun toLegacyModel(): com.evrinex.core.task.model.config.UnitConfig
}
