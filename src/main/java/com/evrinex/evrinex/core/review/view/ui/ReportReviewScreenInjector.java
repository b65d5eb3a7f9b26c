/*
 * Writes a ReportReviewPresenter or a ReportReviewAdapter straight into the matching
 * ReportReviewScreen field; each static method sets one field, so either may run first.
 */
package com.evrinex.evrinex.core.review.view.ui;

import com.evrinex.evrinex.core.review.view.adapter.ReportReviewAdapter;

import presenter.ReportReviewPresenter;

public final class ReportReviewScreenInjector {
    public static void injectPresenter(ReportReviewScreen instance, ReportReviewPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectAdapter(ReportReviewScreen instance, ReportReviewAdapter adapter) {
        instance.adapter = adapter;
    }
}
