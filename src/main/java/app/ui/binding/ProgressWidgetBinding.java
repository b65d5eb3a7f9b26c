/*
 * Binds a RelativeLayout-rooted widget to its description container, web view, title, progress
 * holder and inner wrapper, each found once in bind. containerLayout is not looked up: it is the
 * root view itself, so it and getRoot refer to the same object. bind returns a binding only when
 * all five looked-up ids are present. Otherwise it throws with the resource name of the first
 * missing id, in the order the lookups appear.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressWidgetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final WebView descriptionWebView;

  /**
   * Same object as rootView; no separate view with its own id backs this field.
   */
  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final LinearLayout progressViewHolder;

  @NonNull
  public final RelativeLayout wrapper;

  private ProgressWidgetBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout descriptionContainer, @NonNull WebView descriptionWebView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView programTitle,
      @NonNull LinearLayout progressViewHolder, @NonNull RelativeLayout wrapper) {
    this.rootView = rootView;
    this.descriptionContainer = descriptionContainer;
    this.descriptionWebView = descriptionWebView;
    this.containerLayout = containerLayout;
    this.programTitle = programTitle;
    this.progressViewHolder = progressViewHolder;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressWidgetBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      // The cast happens here, before the remaining lookups. If the root is not a RelativeLayout,
      // it throws ClassCastException even when the title, holder or wrapper is also missing, and
      // the missing-id message is then never produced.
      RelativeLayout containerLayout = (RelativeLayout) rootView;

      // The title field comes from program_progress_widget_title, and that id's name is what a
      // failure here reports.
      id = R.id.program_progress_widget_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.progress_view_holder;
      LinearLayout progressViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (progressViewHolder == null) {
        break missingId;
      }

      id = R.id.wrapper;
      // wrapper is a separate RelativeLayout found by its own id, unlike containerLayout, which is
      // the root.
      RelativeLayout wrapper = ViewBindings.findChildViewById(rootView, id);
      if (wrapper == null) {
        break missingId;
      }

      // The root is cast a second time here for the rootView field, giving the same reference as
      // containerLayout.
      return new ProgressWidgetBinding((RelativeLayout) rootView, descriptionContainer,
          descriptionWebView, containerLayout, programTitle, progressViewHolder, wrapper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
