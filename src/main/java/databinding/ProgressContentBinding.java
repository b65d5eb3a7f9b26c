/*
 * Inflates layout_progress_content, or wraps an existing view of it, and exposes its ProgressBar
 * as progressIndicator. All creation goes through bind, which throws with the ID's resource name
 * if the progress bar is missing, so an instance always holds it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of layout_progress_content.
 */
public final class ProgressContentBinding implements ViewBinding {
  /**
   * Root from bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * Private; bind reaches it only after the progress bar lookup succeeded.
   */
  private ProgressContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressIndicator) {
    this.rootView = rootView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressContentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_progress_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressContentBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup, so a break always means progressIndicator was absent.
    missingId: {
      id = R.id.progressIndicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new ProgressContentBinding((ConstraintLayout) rootView, progressIndicator);
    }
    // Builds the error from the resource name of the progressIndicator ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
