package ui;

import app.ui.ReviewDateFormatter;

/**
 * Hands the components the date formatter of tasks, results and reviews.
 */
public final class DateFormatterFactory {
  private DateFormatterFactory() {
  }

  public static ReviewDateFormatter create() {
    return ReviewDateFormatter.INSTANCE;
  }
}
