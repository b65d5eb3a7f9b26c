/*
 * Inflates layout_activity_profile_screen, or wraps an existing view of it, and exposes only its
 * ConstraintLayout root. This binding declares no child fields, so bind performs no lookups and
 * cannot raise a missing-view error; its only failure is the cast.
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
 * Holds the views of layout_activity_profile_screen.
 */
public final class ProfileScreenBinding implements ViewBinding {
  /**
   * Sole field; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private ProfileScreenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView attaches afterwards only on request and needs parent to
    // be non-null then.
    View root = inflater.inflate(R.layout.layout_activity_profile_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileScreenBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if rootView is not a ConstraintLayout.
    return new ProfileScreenBinding((ConstraintLayout) rootView);
  }
}
