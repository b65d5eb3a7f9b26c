/*
 * Sets a FileField's uploader from outside the class, writing the handler straight into its field.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import task.presenter.FileFieldHandler;

public final class FileFieldInjector {
  public static void inject(FileField target, FileFieldHandler uploader) {
    target.uploader = uploader;
  }
}
