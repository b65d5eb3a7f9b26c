/*
 * Turns nullable stored unit configurations into domain UnitConfig models, with one entity subtype
 * per unit kind. Each toModel turns a null list into an empty one, a null count into 0 and a null
 * string into an empty string. Nested quiz, identity and report entities convert through their own
 * toModel. Because the class is sealed, a when over the subtypes can be exhaustive.
 */
package com.evrinex.data.task.refactor.entity.config

import com.evrinex.core.task.refactor.model.config.UnitConfig
import com.evrinex.data.identity.refactor.entity.IdentityEntity
import com.evrinex.data.task.refactor.entity.config.form.ReportEntity
import com.evrinex.data.task.refactor.entity.config.quiz.QuizEntity

/**
 * Each subtype narrows the return type of toModel to its matching UnitConfig variant.
 */
sealed class UnitConfigEntity {
    abstract fun toModel(): UnitConfig

    data class QuizUnitConfigEntity(
        val questions: List<QuizEntity>? = mutableListOf(),
        val requiredCorrectAnswersCount: Int? = 0,
        val showsCorrectAnswersAfterSubmitIfPassed: Boolean = false,
        val showsCorrectAnswersAfterSubmitIfFailed: Boolean = false,
    ) : UnitConfigEntity() {
        /**
         * A null question list gives an empty quiz, and a null required count gives 0, so such a
         * quiz needs no correct answers.
         */
        override fun toModel(): UnitConfig.QuizUnitConfig = UnitConfig.QuizUnitConfig(
            quizQuestions = questions?.map { it.toModel() } ?: emptyList(),
            requiredCorrectAnswersCount = requiredCorrectAnswersCount ?: 0,
            showCorrectAnswersIfPassed = showsCorrectAnswersAfterSubmitIfPassed,
            showsCorrectAnswersIfFailed = showsCorrectAnswersAfterSubmitIfFailed,
        )
    }

    data class EmailUnitConfigEntity(
        val recipients: MutableList<String>? = mutableListOf(),
        val subject: String? = null,
        val body: String? = null,
        val attachment: String? = null,
        val userIdentity: IdentityEntity? = null,
    ) : UnitConfigEntity() {
        /**
         * userIdentity is the only field left nullable in the model, so an absent identity stays
         * null and gets no default.
         */
        override fun toModel(): UnitConfig.EmailUnitConfig = UnitConfig.EmailUnitConfig(
            recipients = recipients ?: emptyList(),
            subject = subject ?: "",
            body = body ?: "",
            attachment = attachment ?: "",
            userIdentity = userIdentity?.toModel(),
        )
    }

    data class ScormUnitConfigEntity(
        val course_id: String? = null,
    ) : UnitConfigEntity() {
        /**
         * The snake_case course_id maps to courseId, and a null value becomes an empty string.
         */
        override fun toModel(): UnitConfig.ScormUnitConfig = UnitConfig.ScormUnitConfig(
            courseId = course_id ?: "",
        )
    }

    data class ReportUnitConfigEntity(
        val fields: List<ReportEntity?>? = mutableListOf(),
    ) : UnitConfigEntity() {
        /**
         * Null entries inside fields are dropped and the order is kept; a null list becomes empty.
         */
        override fun toModel(): UnitConfig.ReportUnitConfig = UnitConfig.ReportUnitConfig(
            fields = fields?.mapNotNull { it?.toModel() } ?: emptyList(),
        )
    }
}
