/*
 * Wraps an inflated layout_activity_widget_details tree whose root must be a ConstraintLayout.
 * inflate builds the tree and hands it to bind. bind only casts the root and looks up no children,
 * so it cannot fail over a missing child.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of layout_activity_widget_details.
 */
public final class ActivityWidgetDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityWidgetDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it. Attaching is
    // always false here and is done by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_activity_widget_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetDetailsBinding bind(@NonNull View rootView) {
    // Throws ClassCastException if the given view is not a ConstraintLayout.
    return new ActivityWidgetDetailsBinding((ConstraintLayout) rootView);
  }
}
