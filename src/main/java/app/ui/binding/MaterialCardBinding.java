/*
 * Wraps a layout whose root is a MaterialCardView and has no child views to bind. bind only checks
 * for null and casts, and getRoot returns that card.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

public final class MaterialCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  private MaterialCardBinding(@NonNull MaterialCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialCardBinding bind(@NonNull View rootView) {
    // Throws at once with the parameter name instead of storing a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MaterialCardBinding((MaterialCardView) rootView);
  }
}
