/*
 * Static setters that place collaborators into the package-visible fields of a UserTaskUnitView,
 * such as the URL provider, title binder, quiz and report field factories, date formatter and
 * result presenter. Each method only assigns the field, so a later call replaces the earlier
 * value. Nothing checks for null, and nothing enforces an order.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import presenter.UnitResultPresenter;
import quiz.QuizQuestionFactory;
import report.ReportFieldFactory;
import app.ui.BaseUrlProvider;
import app.ui.OptionalTitleBinder;
import app.ui.ReviewDateFormatter;

public final class UserTaskUnitViewInjector {

    public static void injectUrlProvider(UserTaskUnitView adapter, BaseUrlProvider baseUrlProvider) {
        adapter.urlProvider = baseUrlProvider;
    }

    public static void injectTitleRenderer(UserTaskUnitView adapter, OptionalTitleBinder optionalTitleBinder) {
        adapter.titleRenderer = optionalTitleBinder;
    }

    public static void injectQuizFieldFactory(UserTaskUnitView adapter, QuizQuestionFactory quizQuestionFactory) {
        adapter.quizFieldFactory = quizQuestionFactory;
    }

    public static void injectReportFieldFactory(UserTaskUnitView adapter, ReportFieldFactory reportFieldFactory) {
        adapter.reportFieldFactory = reportFieldFactory;
    }

    public static void injectDateFormatter(UserTaskUnitView adapter, ReviewDateFormatter reviewDateFormatter) {
        adapter.dateFormatter = reviewDateFormatter;
    }

    public static void injectResultPresenter(UserTaskUnitView adapter, UnitResultPresenter unitResultPresenter) {
        adapter.resultPresenter = unitResultPresenter;
    }
}
