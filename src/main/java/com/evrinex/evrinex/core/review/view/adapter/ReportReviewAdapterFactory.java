package com.evrinex.evrinex.core.review.view.adapter;

import android.content.Context;

import app.ui.ReviewDateFormatter;
import dagger.internal.Factory;

/**
 * The adapter constructor is package-private, so code in other packages creates adapters through
 * this factory.
 */
public final class ReportReviewAdapterFactory implements Factory {
  public static ReportReviewAdapter create(Context context, ReviewDateFormatter dateFormatter) {
    return new ReportReviewAdapter(context, dateFormatter);
  }
}
