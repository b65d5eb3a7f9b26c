/*
 * Builds a ReportReviewAdapter from outside its package, since its constructor is package-private.
 */
package com.evrinex.evrinex.core.review.view.adapter;

import android.content.Context;

import app.ui.ReviewDateFormatter;

public final class ReportReviewAdapterFactory {
  public static ReportReviewAdapter create(Context context, ReviewDateFormatter dateFormatter) {
    return new ReportReviewAdapter(context, dateFormatter);
  }
}
