/*
 * Wires a VideoField to its inflated layout. The constructor finds each view by id, stores it in
 * the field's protected members, and hooks four clickable views to the add, open, cancel and
 * discard handlers. The color and both drawables are resolved from the view's context at the end.
 * unbind may run only once: it nulls the view fields and detaches the four click listeners, using
 * the references kept for that purpose.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class VideoField_ViewBinding implements Unbinder {
  private VideoField target;

  /**
   * The four clickable views are kept only so that unbind can remove their listeners.
   */
  private View addVideoButtonView;

  private View valueRootView;

  private View cancelView;

  private View discardView;

  public VideoField_ViewBinding(final VideoField target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root_video, "field 'root'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_video, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description_video, "field 'description'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.value_video, "field 'imageView'", ImageView.class);
    // Clickable views are found untyped first and then cast, so one lookup serves both the
    // listener and the typed field; the description names both for error messages.
    view = Utils.findRequiredView(source, R.id.add_video_button, "field 'addVideoButton' and method 'onAddVideoButtonClick'");
    target.addVideoButton = Utils.castView(view, R.id.add_video_button, "field 'addVideoButton'", RelativeLayout.class);
    addVideoButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, which keeps a double tap from
    // calling the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddVideoButtonClick();
      }
    });
    target.iconPlus = Utils.findRequiredViewAsType(source, R.id.add_icon, "field 'iconPlus'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.value_video_root, "field 'valueVideoRoot' and method 'onValueRootClick'");
    target.valueVideoRoot = Utils.castView(view, R.id.value_video_root, "field 'valueVideoRoot'", RelativeLayout.class);
    valueRootView = view;
    // A thumbnail tap goes to onValueRootClick, which opens the video only when an upload is held.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onValueRootClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.progress_view, "field 'progressView' and method 'onCancelClick'");
    target.progressView = Utils.castView(view, R.id.progress_view, "field 'progressView'", RelativeLayout.class);
    cancelView = view;
    // The progress overlay also serves as the cancel control.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.iconClose = Utils.findRequiredViewAsType(source, R.id.icon_close, "field 'iconClose'", ImageView.class);
    target.iconPlay = Utils.findRequiredViewAsType(source, R.id.play_icon, "field 'iconPlay'", ImageView.class);
    target.addButtonCircle = Utils.findRequiredViewAsType(source, R.id.button_circle_background, "field 'addButtonCircle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.button_discard_root, "field 'buttonDiscard' and method 'onDiscardClick'");
    target.buttonDiscard = Utils.castView(view, R.id.button_discard_root, "field 'buttonDiscard'", RelativeLayout.class);
    discardView = view;
    // Discard clears valueId and resets the view state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDiscardClick();
      }
    });
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TranslatableCompatTextView.class);

    // Each getDrawable call returns its own Drawable, but both come from one resource, which is
    // why VideoField mutates them before tinting.
    Context context = source.getContext();
    target.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color);
    target.buttonBackground = ContextCompat.getDrawable(context, R.drawable.rounded_background_corner_16);
    target.buttonForeground = ContextCompat.getDrawable(context, R.drawable.rounded_background_corner_16);
  }

  @Override
  public void unbind() {
    VideoField target = this.target;
    // A second unbind throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views are dropped; the color and drawable fields stay set.
    target.root = null;
    target.title = null;
    target.description = null;
    target.imageView = null;
    target.addVideoButton = null;
    target.iconPlus = null;
    target.valueVideoRoot = null;
    target.progressView = null;
    target.progressBar = null;
    target.iconClose = null;
    target.iconPlay = null;
    target.addButtonCircle = null;
    target.buttonDiscard = null;
    target.errorText = null;

    // Removing the listeners drops the anonymous classes that hold the field, so the views no
    // longer keep it reachable.
    addVideoButtonView.setOnClickListener(null);
    addVideoButtonView = null;
    valueRootView.setOnClickListener(null);
    valueRootView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    discardView.setOnClickListener(null);
    discardView = null;
  }
}
