/*
 * Parsed quiz answer; toModel copies the correctness flag and turns a null option text into an
 * empty string.
 */
package com.evrinex.data.task.refactor.entity.config.quiz

import com.evrinex.core.task.refactor.model.config.quiz.QuizOption

data class QuizOptionEntity(
    val is_correct: Boolean = false,
    val option_text: String? = null
) {
    fun toModel(): QuizOption {
        return QuizOption(is_correct, option_text ?: "")
    }
}
