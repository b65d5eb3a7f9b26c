/*
 * Static setters that write the injected adapter and presenter straight into a
 * PreviousCompletionsScreen; both must be set before onCreate goes on to use them.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import com.evrinex.evrinex.core.task.view.adapter.UnitAdapter;

import presenter.UnitResultPresenter;

public final class PreviousCompletionsScreenInjector {
  public static void setAdapter(PreviousCompletionsScreen instance, UnitAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void setPresenter(PreviousCompletionsScreen instance,
      UnitResultPresenter presenter) {
    instance.presenter = presenter;
  }
}
