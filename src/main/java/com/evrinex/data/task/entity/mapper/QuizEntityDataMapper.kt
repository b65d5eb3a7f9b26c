/*
 * Converts quiz question entities into core Quiz objects and passes each question's options to
 * QuizOptionsEntityDataMapper. A null question gives null, and the list form drops null questions
 * while keeping their order.
 */
package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.config.quiz.Quiz
import com.evrinex.data.task.refactor.entity.config.quiz.QuizEntity

/**
 * Maps the questions of a quiz unit with their options.
 */
class QuizEntityDataMapper(
    private val quizOptionsEntityDataMapper: QuizOptionsEntityDataMapper
) {

    fun transform(entity: QuizEntity?): Quiz? = entity?.let {
        Quiz().apply {
            uuid = it.uuid
            options = quizOptionsEntityDataMapper.transform(it.options)
            isMultiple = it.is_multiple
            questionText = it.question_text
        }
    }

    fun transform(entities: Collection<QuizEntity?>?): List<Quiz> =
        entities?.mapNotNull { transform(it) }.orEmpty()
}
