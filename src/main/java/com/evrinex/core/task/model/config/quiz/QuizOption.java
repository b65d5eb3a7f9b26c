/*
 * Mutable bean for one quiz answer: its text and whether it is correct. toRefactoredModel passes
 * this object to the refactored QuizOption constructor, giving a new instance per call.
 */
package com.evrinex.core.task.model.config.quiz;

import java.io.Serializable;

/**
 * Legacy model of QuizOption; kept for the screens that still use it.
 */
public class QuizOption implements Serializable {

    /**
     * Defaults to false, so an unset option counts as incorrect.
     */
    private boolean isCorrect;
    private String optionText;

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public String getOptionText() {
        return optionText;
    }

    public void setOptionText(String optionText) {
        this.optionText = optionText;
    }

    public com.evrinex.core.task.refactor.model.config.quiz.QuizOption toRefactoredModel() {
        return new com.evrinex.core.task.refactor.model.config.quiz.QuizOption(this);
    }
}
