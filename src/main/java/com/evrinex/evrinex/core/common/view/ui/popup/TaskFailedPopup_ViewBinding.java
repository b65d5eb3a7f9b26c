/*
 * Connects a TaskFailedPopup to the views found under a source view. The constructor looks up each
 * required view by id, stores it in the popup's fields and wires two debounced click handlers that
 * call back into the popup. The binding keeps the popup and both clickable views so that unbind
 * can later clear every field and remove both listeners. This breaks the references between the
 * view tree and the popup. The constructor must run on the UI thread before any popup code reads
 * these fields, and unbind may run only once.
 */
package com.evrinex.evrinex.core.common.view.ui.popup;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class TaskFailedPopup_ViewBinding implements Unbinder {
  /**
   * The popup whose fields are filled. unbind sets it to null, and that is how a second unbind is
   * detected.
   */
  private TaskFailedPopup target;

  /**
   * Kept only so unbind can detach the click listener installed on it.
   */
  private View openTaskListButtonView;

  private View iconCloseView;

  @UiThread
  public TaskFailedPopup_ViewBinding(final TaskFailedPopup target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, and the quoted text
    // names the field in that error.
    target.mainRoot = Utils.findRequiredViewAsType(source, R.id.main_root, "field 'mainRoot'", LinearLayout.class);
    target.taskDoneIcon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'taskDoneIcon'", ImageView.class);
    target.taskDoneTitle = Utils.findRequiredViewAsType(source, R.id.task_done_title, "field 'taskDoneTitle'", TranslatableCompatTextView.class);
    // One lookup serves both the field and the click handler, so the view is fetched untyped first
    // and then cast.
    view = Utils.findRequiredView(source, R.id.open_task_list_button, "field 'openTaskListButton' and method 'onOpenTaskButtonClick'");
    target.openTaskListButton = Utils.castView(view, R.id.open_task_list_button, "field 'openTaskListButton'", RelativeLayout.class);
    openTaskListButtonView = view;
    // The debouncing listener drops rapid repeat taps before calling doClick, so a double tap
    // reaches onOpenTaskButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenTaskButtonClick();
      }
    });
    target.openTaskListButtonLabel = Utils.findRequiredViewAsType(source, R.id.open_task_list_button_label, "field 'openTaskListButtonLabel'", TranslatableCompatTextView.class);
    target.openTaskListButtonIcon = Utils.findRequiredViewAsType(source, R.id.open_task_list_button_icon, "field 'openTaskListButtonIcon'", ImageView.class);
    target.taskTitle = Utils.findRequiredViewAsType(source, R.id.task_title, "field 'taskTitle'", TextView.class);
    target.pointsIcon = Utils.findRequiredViewAsType(source, R.id.point_icon, "field 'pointsIcon'", ImageView.class);
    target.pointsReceivedTitle = Utils.findRequiredViewAsType(source, R.id.points_received_title, "field 'pointsReceivedTitle'", TranslatableCompatTextView.class);
    // The close icon gets only a handler and no field, so only its view is remembered here.
    view = Utils.findRequiredView(source, R.id.icon_close, "method 'onIconCloseClick'");
    iconCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIconCloseClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFailedPopup target = this.target;
    // A second call fails fast instead of clearing fields on a popup that may have been bound
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRoot = null;
    target.taskDoneIcon = null;
    target.taskDoneTitle = null;
    target.openTaskListButton = null;
    target.openTaskListButtonLabel = null;
    target.openTaskListButtonIcon = null;
    target.taskTitle = null;
    target.pointsIcon = null;
    target.pointsReceivedTitle = null;

    // Removing the listeners stops the views from holding the popup alive, because the anonymous
    // listeners capture target.
    openTaskListButtonView.setOnClickListener(null);
    openTaskListButtonView = null;
    iconCloseView.setOnClickListener(null);
    iconCloseView = null;
  }
}
