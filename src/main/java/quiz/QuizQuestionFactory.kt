package quiz

import android.content.Context
import com.evrinex.core.task.model.config.quiz.Quiz
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView
import com.evrinex.evrinex.core.task.view.ui.details.unit.quiz.type.MultipleAnswer
import com.evrinex.evrinex.core.task.view.ui.details.unit.quiz.type.SingleAnswer

/**
 * Builds the view of one quiz question: check boxes when several answers may be right, radio
 * buttons otherwise. Questions are numbered from 1.
 */
class QuizQuestionFactory(private val context: Context) {

    fun create(
        quiz: Quiz,
        showAnswersIfPassed: Boolean,
        showAnswersIfFailed: Boolean,
        questionNumber: Int,
    ): BaseUnitView =
        if (quiz.isMultiple) {
            MultipleAnswer(context, quiz, showAnswersIfPassed, showAnswersIfFailed, questionNumber)
        } else {
            SingleAnswer(context, quiz, showAnswersIfPassed, showAnswersIfFailed, questionNumber)
        }
}
