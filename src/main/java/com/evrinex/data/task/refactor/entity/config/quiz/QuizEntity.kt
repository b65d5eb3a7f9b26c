/*
 * Parsed quiz question; toModel builds the core Quiz, turning a null uuid or question text into an
 * empty string and converting each option in order.
 */
package com.evrinex.data.task.refactor.entity.config.quiz

import com.evrinex.core.task.refactor.model.config.quiz.Quiz

data class QuizEntity(
    val uuid: String? = null,
    val options: List<QuizOptionEntity> = ArrayList(),
    val is_multiple: Boolean = false,
    val question_text: String? = null
) {
    fun toModel(): Quiz {
        return Quiz(uuid ?: "", options.map { it.toModel() }, is_multiple, question_text ?: "")
    }
}
