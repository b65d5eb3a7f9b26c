package reportfield;

import android.content.Context;

import report.ReportFieldFactory;

/**
 * Builds the factory of report form field views on the given context.
 */
public final class ReportFieldFactoryCreator {
  private ReportFieldFactoryCreator() {
  }

  public static ReportFieldFactory create(Context context) {
    return new ReportFieldFactory(context);
  }
}
