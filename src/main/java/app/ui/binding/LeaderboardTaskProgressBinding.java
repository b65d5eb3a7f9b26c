/*
 * Binds a task progress widget item: a title, a description web view with its frame, an overall
 * progress bar with its text and label, and a container for further progress bars. inflate creates
 * the tree, and bind looks up seven children in order, requires each of them, and then casts the
 * root to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_widget_leaderboard_task_progress.
 */
public final class LeaderboardTaskProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * descriptionWebView and descriptionContainer are separate fields; bind does not check that the
   * web view lies inside the frame, only that both ids exist.
   */
  @NonNull
  public final WebView descriptionWebView;

  @NonNull
  public final FrameLayout descriptionContainer;

  @NonNull
  public final ProgressBar totalProgressBar;

  @NonNull
  public final TextView totalProgressText;

  @NonNull
  public final TranslatableCompatTextView totalProgressLabel;

  /**
   * Only the container is bound; any per-task bars inside it are not fields and must be reached or
   * added through this LinearLayout.
   */
  @NonNull
  public final LinearLayout progressBarsContainer;

  private LeaderboardTaskProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull WebView descriptionWebView,
      @NonNull FrameLayout descriptionContainer, @NonNull ProgressBar totalProgressBar,
      @NonNull TextView totalProgressText, @NonNull TranslatableCompatTextView totalProgressLabel,
      @NonNull LinearLayout progressBarsContainer) {
    this.rootView = rootView;
    this.title = title;
    this.descriptionWebView = descriptionWebView;
    this.descriptionContainer = descriptionContainer;
    this.totalProgressBar = totalProgressBar;
    this.totalProgressText = totalProgressText;
    this.totalProgressLabel = totalProgressLabel;
    this.progressBarsContainer = progressBarsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardTaskProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the root's layout params from XML are not applied until a
    // parent is involved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardTaskProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_leaderboard_task_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardTaskProgressBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error can name it; with title and description_web_view
    // present but description_container absent, the break happens at the third lookup and the
    // message names description_container.
    int id;
    missingId: {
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

      // A view of another class with this id makes the lookup's implicit cast to ProgressBar throw
      // ClassCastException rather than the missing-id NullPointerException.
      id = R.id.total_progress_bar;
      ProgressBar totalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressBar == null) {
        break missingId;
      }

      id = R.id.total_progress_text;
      TextView totalProgressText = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressText == null) {
        break missingId;
      }

      id = R.id.total_progress_label;
      TranslatableCompatTextView totalProgressLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalProgressLabel == null) {
        break missingId;
      }

      id = R.id.progress_bars_container;
      LinearLayout progressBarsContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressBarsContainer == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null; the root must be a
      // ConstraintLayout, or the cast throws.
      return new LeaderboardTaskProgressBinding((ConstraintLayout) rootView, title,
          descriptionWebView, descriptionContainer, totalProgressBar, totalProgressText,
          totalProgressLabel, progressBarsContainer);
    }
    // The failure is reported as NullPointerException with the resource name appended by concat,
    // so the message ends in the id's package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
