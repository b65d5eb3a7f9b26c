/*
 * Builds a UnitAdapter by passing the context and its five collaborators to the constructor
 * unchanged and in the same order. No argument is checked, so nulls reach UnitAdapter as given.
 */
package com.evrinex.evrinex.core.task.view.adapter;

import android.content.Context;

import com.evrinex.data.config.manager.ConfigurationsManager;

import quiz.QuizQuestionFactory;
import report.ReportFieldFactory;
import app.ui.OptionalTitleBinder;
import app.ui.ReviewDateFormatter;

public final class UnitAdapterFactory {
  public static UnitAdapter create(Context context, ReportFieldFactory reportFieldFactory,
      QuizQuestionFactory quizQuestionFactory, ConfigurationsManager configurationManager,
      ReviewDateFormatter reviewDateFormatter, OptionalTitleBinder optionalTitleBinder) {
    return new UnitAdapter(context, reportFieldFactory, quizQuestionFactory, configurationManager, reviewDateFormatter, optionalTitleBinder);
  }
}
