/*
 * Converts answer option entities into core QuizOption objects by copying the correctness flag and
 * text. The list form drops null entries and turns null input into an empty list.
 */
package com.evrinex.data.task.entity.mapper

import com.evrinex.core.task.model.config.quiz.QuizOption
import com.evrinex.data.task.refactor.entity.config.quiz.QuizOptionEntity

/**
 * Maps the answer options of a quiz question.
 */
class QuizOptionsEntityDataMapper {

    fun transform(entity: QuizOptionEntity?): QuizOption? = entity?.let {
        QuizOption().apply {
            isCorrect = it.is_correct
            optionText = it.option_text
        }
    }

    fun transform(entities: Collection<QuizOptionEntity?>?): List<QuizOption> =
        entities?.mapNotNull { transform(it) }.orEmpty()
}
