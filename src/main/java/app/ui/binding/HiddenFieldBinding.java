/*
 * Inflates item_sign_up_hidden or wraps a given root, and holds only the root FrameLayout, since
 * bind looks up no child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of item_sign_up_hidden.
 */
public final class HiddenFieldBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private HiddenFieldBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HiddenFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HiddenFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView below, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_sign_up_hidden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HiddenFieldBinding bind(@NonNull View rootView) {
    // No lookup can fail here, so no missing-view exception is possible. The only failure is
    // ClassCastException when rootView is not a FrameLayout.
    return new HiddenFieldBinding((FrameLayout) rootView);
  }
}
