/*
 * Mutable bean for one quiz question: uuid, question text, a list of QuizOption answers and a flag
 * for multiple answers, with getters and setters; toRefactoredModel passes this object to the
 * refactored Quiz constructor.
 */
package com.evrinex.core.task.model.config.quiz;

import java.io.Serializable;
import java.util.List;

/**
 * Legacy model of Quiz; kept for the screens that still use it.
 */
public class Quiz implements Serializable {

    private String uuid;
    /**
     * Returned as stored, not copied; null until setOptions runs.
     */
    private List<QuizOption> options;
    /**
     * Defaults to false until setMultiple runs.
     */
    private boolean isMultiple;
    private String questionText;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public List<QuizOption> getOptions() {
        return options;
    }

    public void setOptions(List<QuizOption> options) {
        this.options = options;
    }

    public boolean isMultiple() {
        return isMultiple;
    }

    public void setMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setQuestionText(String questionText) {
        this.questionText = questionText;
    }

    public com.evrinex.core.task.refactor.model.config.quiz.Quiz toRefactoredModel() {
        return new com.evrinex.core.task.refactor.model.config.quiz.Quiz(this);
    }
}
