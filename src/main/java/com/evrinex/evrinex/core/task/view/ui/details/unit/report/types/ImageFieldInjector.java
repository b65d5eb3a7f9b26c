/*
 * Sets an ImageField's presenter from outside the class by assigning the handler straight to its
 * field.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import task.presenter.ImageFieldHandler;

public final class ImageFieldInjector {
  public static void inject(ImageField target, ImageFieldHandler presenter) {
    target.presenter = presenter;
  }
}
