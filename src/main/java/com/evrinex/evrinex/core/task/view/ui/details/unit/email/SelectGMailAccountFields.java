/*
 * Static helpers that assign an IdentityPresenter and a SelectGoogleIdentityAdapter directly into
 * SelectGMailAccount's package-visible presenter and adapter fields.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.email;

import com.evrinex.evrinex.bundleIdentity.view.adapter.SelectGoogleIdentityAdapter;

import identity.IdentityPresenter;

public final class SelectGMailAccountFields {
  public static void injectPresenter(SelectGMailAccount target, IdentityPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectAdapter(SelectGMailAccount target, SelectGoogleIdentityAdapter adapter) {
    target.adapter = adapter;
  }
}
