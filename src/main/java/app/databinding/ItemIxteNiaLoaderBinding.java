/*
 * Wraps the ShimmerFrameLayout root of Layout.item_sale_script_loader with no child references;
 * inflate creates the view, and bind only checks and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.resources.Layout;

import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemIxteNiaLoaderBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ItemIxteNiaLoaderBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIxteNiaLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(Layout.item_sale_script_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIxteNiaLoaderBinding bind(@NonNull View rootView) {
    // The only check bind makes, as there are no child ids to look up; a null root throws here
    // with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException.
    return new ItemIxteNiaLoaderBinding((ShimmerFrameLayout) rootView);
  }
}
