/*
 * Wraps a layout whose root is a ShimmerFrameLayout and that exposes no child views, so binding
 * only checks and casts the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.resources.Layout;

public final class ItemDlFileLoaderBinding implements ViewBinding {
  private final ShimmerFrameLayout rootView;

  private ItemDlFileLoaderBinding(ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  public static ItemDlFileLoaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent by hand only when attachToParent is true.
    View root = inflater.inflate(Layout.item_dl_file_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDlFileLoaderBinding bind(View rootView) {
    // With no child lookups to fail, a null root is rejected here explicitly. A non-null root that
    // is not a ShimmerFrameLayout still throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDlFileLoaderBinding((ShimmerFrameLayout) rootView);
  }
}
