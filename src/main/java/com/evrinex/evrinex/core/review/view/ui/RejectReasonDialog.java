/*
 * Bottom sheet that collects a free-text reason and passes it, together with the report from the
 * arguments, to the injected RejectReason presenter. onCreate injects the dependencies and reads
 * the report. onCreateView binds the views and attaches the presenter, and onDestroyView detaches
 * it and unbinds, so the presenter is attached once for each view lifetime. The presenter answers
 * through the ReviewDetailsListener methods. The dialog handles its own loading state and passes
 * results, toasts and errors on to the hosting activity when that activity also implements the
 * interface.
 */
package com.evrinex.evrinex.core.review.view.ui;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.core.review.model.ReportReview;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.BaseThemedActivity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.yanbal.android.maya.pe.R;

import java.util.List;

import app.di.factory.FragmentModule;
import app.di3.RejectReasonComponent;
import listeners.ReviewDetailsListener;
import presenter.RejectReason;

/**
 * Asks the manager why a report is withheld, then withholds it. The report comes in the
 * "review_unit_result_extra" argument; the outcome goes to the host screen, a
 * ReviewDetailsListener.
 */
public class RejectReasonDialog extends BottomSheetDialogFragment implements ReviewDetailsListener {

    ShimmerFrameLayout loadingScreen;
    TranslatableCompatTextView dialogTitle;
    TranslatableCompatTextView dialogSubTitle;
    EditText editor;
    RelativeLayout buttonWithhold;
    ImageView iconWithhold;
    TranslatableCompatTextView labelWithhold;
    RelativeLayout buttonCancel;
    TranslatableCompatTextView labelCancel;

    /**
     * Set by the injection in onCreate, which must happen before onCreateView attaches it.
     */
    RejectReason rejectReason;

    private Unbinder unbinder;
    private ReportReview review;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be a BaseThemedActivity, or this cast throws ClassCastException.
        // Its appDependencies supply the component.
        BaseThemedActivity host = (BaseThemedActivity) requireActivity();
        RejectReasonComponent.builder()
                .setModule(new FragmentModule(this))
                .setDependencies(host.appDependencies)
                .build()
                .injectRejectReasonDialog(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Uses the typed getSerializable on API 33 and later, and casts the untyped result on
            // older versions. Missing arguments leave review null, and onWithholdClick then
            // refuses to send.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                review = arguments.getSerializable("review_unit_result_extra", ReportReview.class);
            } else {
                review = (ReportReview) arguments.getSerializable("review_unit_result_extra");
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_reject_reason, container, false);
        unbinder = ButterKnife.bind(this, view);
        dialogTitle.setTranslatedText(R.string.button_reject_task_unit, -1);
        dialogSubTitle.setTranslatedText(R.string.label_your_message_here, -1);
        labelWithhold.setTranslatedText(R.string.button_reject_task_unit, -1);
        labelCancel.setTranslatedText(R.string.button_cancel, -1);
        // Only the withhold button gets a listener here. The editor and cancel handlers below are
        // plain methods.
        buttonWithhold.setOnClickListener(v -> onWithholdClick());
        // The presenter is attached after the views are ready, because its callbacks change
        // loadingScreen and buttonWithhold.
        rejectReason.attach(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached before the views are unbound, mirroring the attach order in
        // onCreateView.
        rejectReason.detach();
        unbinder.unbind();
    }

    void onEditorClick() {
        // The editor is focused first so the soft keyboard has a target. The service lookup can
        // return null, so it is checked.
        editor.requestFocus();
        InputMethodManager keyboard =
                (InputMethodManager) requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (keyboard != null) {
            keyboard.showSoftInput(editor, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    void onCancelClick() {
        dismiss();
    }

    /**
     * A reason is required; without one, or without a report, nothing is sent.
     */
    private void onWithholdClick() {
        // Trimming makes a reason of only spaces count as empty: "   " becomes "" and is rejected.
        String reason = editor.getText().toString().trim();
        if (review == null || TextUtils.isEmpty(reason)) {
            // The subtitle text, the prompt for a message, is shown as the editor's error.
            editor.setError(dialogSubTitle.getText());
            return;
        }
        // The loading screen and the disabled button stop a second tap from sending another
        // request while one is pending. onError undoes both.
        loadingScreen.setVisibility(View.VISIBLE);
        buttonWithhold.setEnabled(false);
        rejectReason.withhold(review, reason);
    }

    private ReviewDetailsListener host() {
        // Returns null when the fragment has no activity or the activity does not implement the
        // interface. Every forwarding method checks for this, so in that case the outcome is not
        // passed on.
        return getActivity() instanceof ReviewDetailsListener ? (ReviewDetailsListener) getActivity() : null;
    }

    @Override
    public void onWithheld() {
        // The host hears about the withholding before the dialog closes.
        ReviewDetailsListener host = host();
        if (host != null) host.onWithheld();
        dismiss();
    }

    @Override
    public void onApproved() {
        // Approval is not passed to the host; the dialog only closes.
        dismiss();
    }

    @Override
    public void onError(String message) {
        // Undoes the pending state set in onWithholdClick so the user can try again, then reports
        // the message to the host.
        loadingScreen.setVisibility(View.GONE);
        buttonWithhold.setEnabled(true);
        ReviewDetailsListener host = host();
        if (host != null) host.onError(message);
    }

    @Override
    public void showToast(String message, int duration) {
        ReviewDetailsListener host = host();
        if (host != null) host.showToast(message, duration);
    }

    @Override
    public void showErrors(List<String> errors) {
        ReviewDetailsListener host = host();
        if (host != null) host.showErrors(errors);
    }
}
