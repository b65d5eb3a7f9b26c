/*
 * Wraps a root view that was already inflated, looks up two required child views by ID and keeps
 * them with the root in final fields. There is no inflate method, so callers inflate the layout
 * themselves and pass its root to bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yanbal.android.maya.pe.R;

/**
 * Binds a layout with a RecyclerView and a ShimmerFrameLayout named disabledScreen; both are
 * required.
 */
public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final RecyclerView signUpRv;

  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout disabledScreen, @NonNull RecyclerView signUpRv) {
    this.rootView = rootView;
    this.disabledScreen = disabledScreen;
    this.signUpRv = signUpRv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. If both views are absent, only disabled_screen is reported.
    missingId: {
      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.sign_up_rv;
      RecyclerView signUpRv = ViewBindings.findChildViewById(rootView, id);
      if (signUpRv == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups succeed, so a root of another
      // type fails with ClassCastException.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, disabledScreen, signUpRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
