/*
 * Binds the level widget layout: a ProgressBar, a title, a WebView and a FrameLayout for the
 * description, a SegmentedProgressBar ring, and four texts for the current and next level and
 * their progress. Both inflate overloads end in bind, which resolves all nine children in a fixed
 * order. It stops at the first missing id and throws with that id's resource name; otherwise it
 * builds a binding whose fields are all non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.SegmentedProgressBar;

import app.R;

/**
 * Holds the views of item_widget_level.
 */
public final class ItemWidgetLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * progressBar is a platform ProgressBar, separate from the SegmentedProgressBar in levelRing;
   * the two are found under different ids.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView title;

  /**
   * The WebView is created during inflation like any other view in the layout, so each inflation
   * of this row constructs one.
   */
  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final FrameLayout descriptionContainer;

  /**
   * The level_ring view must be a SegmentedProgressBar or a subclass, or the typed assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final SegmentedProgressBar levelRing;

  @NonNull
  public final TextView topLevelTitle;

  @NonNull
  public final TextView nextLevelTitle;

  @NonNull
  public final TextView topLevelProgressText;

  @NonNull
  public final TextView nextLevelProgressText;

  private ItemWidgetLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView title,
      @NonNull WebView descriptionWebView, @NonNull FrameLayout descriptionContainer,
      @NonNull SegmentedProgressBar levelRing,
      @NonNull TextView topLevelTitle, @NonNull TextView nextLevelTitle,
      @NonNull TextView topLevelProgressText, @NonNull TextView nextLevelProgressText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.title = title;
    this.descriptionWebView = descriptionWebView;
    this.descriptionContainer = descriptionContainer;
    this.levelRing = levelRing;
    this.topLevelTitle = topLevelTitle;
    this.nextLevelTitle = nextLevelTitle;
    this.topLevelProgressText = topLevelProgressText;
    this.nextLevelProgressText = nextLevelProgressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_widget_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWidgetLevelBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order. For example, if level_ring is missing, progress_bar, title,
    // description_web_view and description_container are found first, id is left at
    // R.id.level_ring, and the four level texts are never searched.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description_web_view;
      WebView descriptionWebView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionWebView == null) {
        break missingId;
      }

      id = R.id.description_container;
      FrameLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.level_ring;
      SegmentedProgressBar levelRing = ViewBindings.findChildViewById(rootView, id);
      if (levelRing == null) {
        break missingId;
      }

      id = R.id.top_level_title;
      TextView topLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (topLevelTitle == null) {
        break missingId;
      }

      id = R.id.next_level_title;
      TextView nextLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelTitle == null) {
        break missingId;
      }

      id = R.id.top_level_progress_text;
      TextView topLevelProgressText = ViewBindings.findChildViewById(rootView, id);
      if (topLevelProgressText == null) {
        break missingId;
      }

      id = R.id.next_level_progress_text;
      TextView nextLevelProgressText = ViewBindings.findChildViewById(rootView, id);
      if (nextLevelProgressText == null) {
        break missingId;
      }

      // All nine views are known non-null here; only the ConstraintLayout cast of the root can
      // still fail.
      return new ItemWidgetLevelBinding((ConstraintLayout) rootView, progressBar, title,
          descriptionWebView, descriptionContainer, levelRing, topLevelTitle, nextLevelTitle,
          topLevelProgressText, nextLevelProgressText);
    }
    // The resource name carries the package and entry, so the exception identifies exactly which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
