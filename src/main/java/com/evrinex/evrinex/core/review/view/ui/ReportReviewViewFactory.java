package com.evrinex.evrinex.core.review.view.ui;

import factory.AdapterFactory;

/**
 * The constructor is package-private. This returns a fresh instance whose factories and title
 * renderer still need to be injected.
 */
public final class ReportReviewViewFactory implements AdapterFactory {
    public static ReportReviewView create() {
        return new ReportReviewView();
    }
}
