/*
 * Exposes the package-private ReportReviewView constructor through one public static method.
 */
package com.evrinex.evrinex.core.review.view.ui;



public final class ReportReviewViewFactory {
    public static ReportReviewView create() {
        return new ReportReviewView();
    }
}
