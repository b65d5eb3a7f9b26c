package com.evrinex.evrinex.core.review.view.ui;

import dagger.internal.Factory;


/**
 * The constructor is package-private. This returns a fresh instance whose factories and title
 * renderer still need to be injected.
 */
public final class ReportReviewViewFactory implements Factory {
    public static ReportReviewView create() {
        return new ReportReviewView();
    }
}
