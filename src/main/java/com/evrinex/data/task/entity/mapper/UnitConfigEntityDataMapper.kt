/*
 * Converts a unit settings entity into the core UnitConfig by branching on its subclass. Quiz
 * questions go through QuizEntityDataMapper, report fields through ReportEntityDataMapper and the
 * e-mail sender identity through IdentityEntityDataMapper. SCORM settings carry only the course
 * id.
 */
package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.config.UnitConfig
import com.evrinex.data.identity.entity.mapper.IdentityEntityDataMapper
import com.evrinex.data.task.refactor.entity.config.UnitConfigEntity

/**
 * Maps the settings of a unit. Only the fields of the entity's kind (quiz, e-mail, SCORM course or
 * report form) are set; the others keep their defaults.
 */
class UnitConfigEntityDataMapper(
    private val quizEntityDataMapper: QuizEntityDataMapper,
    private val reportEntityDataMapper: ReportEntityDataMapper,
    private val identityEntityDataMapper: IdentityEntityDataMapper
) {

    fun transform(entity: UnitConfigEntity?): UnitConfig? = entity?.let { e ->
        UnitConfig().apply {
            when (e) {
                is UnitConfigEntity.QuizUnitConfigEntity -> {
                    quizQuestions = quizEntityDataMapper.transform(e.questions)
                    // A missing required count becomes 0; for example, a quiz entity with
                    // requiredCorrectAnswersCount null ends with 0 here.
                    requiredCorrectAnswersCount = e.requiredCorrectAnswersCount ?: 0
                    isShowsCorrectAnswersAfterSubmitIfPassed = e.showsCorrectAnswersAfterSubmitIfPassed
                    isShowsCorrectAnswersAfterSubmitIfFailed = e.showsCorrectAnswersAfterSubmitIfFailed
                }
                is UnitConfigEntity.EmailUnitConfigEntity -> {
                    // Recipients, subject, body and attachment are copied as they are, without any
                    // conversion.
                    recipients = e.recipients
                    subject = e.subject
                    body = e.body
                    attachment = e.attachment
                    userIdentity = identityEntityDataMapper.transform(e.userIdentity)
                }
                is UnitConfigEntity.ScormUnitConfigEntity -> courseId = e.course_id
                is UnitConfigEntity.ReportUnitConfigEntity -> fields = reportEntityDataMapper.transform(e.fields)
            }
        }
    }
}
