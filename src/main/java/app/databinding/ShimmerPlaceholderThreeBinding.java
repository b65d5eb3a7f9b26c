/*
 * Wraps a ShimmerFrameLayout root with no bound children; getRoot returns that same view.
 */
package app.databinding;

import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ShimmerPlaceholderThreeBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerPlaceholderThreeBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerPlaceholderThreeBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds and would yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException for any view that is not a ShimmerFrameLayout.
    return new ShimmerPlaceholderThreeBinding((ShimmerFrameLayout) rootView);
  }
}
