/*
 * Connects a RejectReasonDialog to its views. The constructor looks up nine required views under
 * the source view and stores them in the dialog's fields. It also gives the editor and the cancel
 * button debounced click handlers that call onEditorClick and onCancelClick. Both clickable views
 * are kept here so unbind can remove their listeners after nulling every field. A lookup throws if
 * an id is missing or has another view type, and unbind throws if it runs twice.
 */
package com.evrinex.evrinex.core.review.view.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class RejectReasonDialog_ViewBinding implements Unbinder {
  private RejectReasonDialog target;

  /**
   * Held only so unbind can detach the editor's click listener.
   */
  private View editorView;

  private View buttonCancelView;

  @UiThread
  public RejectReasonDialog_ViewBinding(final RejectReasonDialog target, View source) {
    this.target = target;

    View view;
    target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.loading_screen, "field 'loadingScreen'", ShimmerFrameLayout.class);
    target.dialogTitle = Utils.findRequiredViewAsType(source, R.id.dialog_title, "field 'dialogTitle'", TranslatableCompatTextView.class);
    target.dialogSubTitle = Utils.findRequiredViewAsType(source, R.id.dialog_subtitle, "field 'dialogSubTitle'", TranslatableCompatTextView.class);
    // Fetched untyped once and then cast, because the same view serves as a field and as a click
    // target.
    view = Utils.findRequiredView(source, R.id.editor, "field 'editor' and method 'onEditorClick'");
    target.editor = Utils.castView(view, R.id.editor, "field 'editor'", EditText.class);
    editorView = view;
    // Tapping the text field calls onEditorClick; the debouncing listener drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEditorClick();
      }
    });
    // The withhold button is bound as a field only and gets no click handler from this binding.
    target.buttonWithhold = Utils.findRequiredViewAsType(source, R.id.button_withhold, "field 'buttonWithhold'", RelativeLayout.class);
    target.iconWithhold = Utils.findRequiredViewAsType(source, R.id.icon_withhold, "field 'iconWithhold'", ImageView.class);
    target.labelWithhold = Utils.findRequiredViewAsType(source, R.id.label_withhold, "field 'labelWithhold'", TranslatableCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.button_cancel, "field 'buttonCancel' and method 'onCancelClick'");
    target.buttonCancel = Utils.castView(view, R.id.button_cancel, "field 'buttonCancel'", RelativeLayout.class);
    buttonCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCancelClick();
      }
    });
    target.labelCancel = Utils.findRequiredViewAsType(source, R.id.label_cancel, "field 'labelCancel'", TranslatableCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RejectReasonDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.loadingScreen = null;
    target.dialogTitle = null;
    target.dialogSubTitle = null;
    target.editor = null;
    target.buttonWithhold = null;
    target.iconWithhold = null;
    target.labelWithhold = null;
    target.buttonCancel = null;
    target.labelCancel = null;

    // Only the two views that were given listeners need clearing here; the dialog's fields were
    // nulled above.
    editorView.setOnClickListener(null);
    editorView = null;
    buttonCancelView.setOnClickListener(null);
    buttonCancelView = null;
  }
}
