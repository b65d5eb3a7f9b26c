/*
 * Sets a RejectReasonDialog's rejectReason by assigning the field directly from outside the
 * dialog.
 */
package com.evrinex.evrinex.core.review.view.ui;

import presenter.RejectReason;

public final class RejectReasonDialogInjector {
    public static void injectRejectReason(RejectReasonDialog instance, RejectReason rejectReason) {
        instance.rejectReason = rejectReason;
    }
}
