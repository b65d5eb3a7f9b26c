/*
 * Wraps a to-do loading placeholder whose whole layout is one ShimmerFrameLayout, with no child
 * lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.Layout;

public final class TodoLoaderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout root;

  private TodoLoaderBinding(@NonNull ShimmerFrameLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TodoLoaderBinding bind(@NonNull View rootView) {
    // bind only checks for null and then casts; a root of any other type fails with
    // ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TodoLoaderBinding((ShimmerFrameLayout) rootView);
  }

  @NonNull
  public static TodoLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent's layout params, and added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(Layout.item_todo_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
