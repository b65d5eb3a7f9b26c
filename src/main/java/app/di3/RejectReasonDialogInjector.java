/*
 * Single entry point that fills a RejectReasonDialog's injected members.
 */
package app.di3;

import com.evrinex.evrinex.core.review.view.ui.RejectReasonDialog;

public interface RejectReasonDialogInjector {
    void injectRejectReasonDialog(RejectReasonDialog instance);
}
