/*
 * Assigns the quiz factory, report field factory and title binder into a ReportReviewView's
 * package-private fields. All three should be set before render, which uses the title binder and,
 * depending on unit type, one of the factories.
 */
package com.evrinex.evrinex.core.review.view.ui;

import app.ui.OptionalTitleBinder;
import quiz.QuizQuestionFactory;
import report.ReportFieldFactory;

public final class ReportReviewViewInjector {
    public static void injectQuizFactory(ReportReviewView instance, QuizQuestionFactory quizQuestionFactory) {
        instance.quizQuestionFactory = quizQuestionFactory;
    }

    public static void injectReportFieldFactory(ReportReviewView instance, ReportFieldFactory reportFieldFactory) {
        instance.reportFieldFactory = reportFieldFactory;
    }

    public static void injectUnitTitleRenderer(ReportReviewView instance, OptionalTitleBinder unitTitleRenderer) {
        instance.unitTitleRenderer = unitTitleRenderer;
    }
}
