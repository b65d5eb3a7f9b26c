/*
 * Inflates fragment_sign_up, or wraps an existing view of it, and exposes a RecyclerView and a
 * ShimmerFrameLayout named disabledScreen. Both inflate overloads end in bind. bind looks up
 * sign_up_rv, then disabled_screen, and throws naming the first missing ID, so a constructed
 * binding always has both views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of fragment_sign_up.
 */
public final class SignUpBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView signUpRv;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  /**
   * Private; only bind constructs it, after both children were found.
   */
  private SignUpBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView signUpRv,
      @NonNull ShimmerFrameLayout disabledScreen) {
    this.rootView = rootView;
    this.signUpRv = signUpRv;
    this.disabledScreen = disabledScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. attachToParent adds the root afterwards, and then a
    // non-null parent is required.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    int id;
    // id records the ID being looked up, so a break reports sign_up_rv if the list is missing even
    // when disabled_screen is missing too.
    missingId: {
      id = R.id.sign_up_rv;
      RecyclerView signUpRv = ViewBindings.findChildViewById(rootView, id);
      if (signUpRv == null) {
        break missingId;
      }

      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new SignUpBinding((ConstraintLayout) rootView, signUpRv, disabledScreen);
    }
    // Only a break reaches here; the missing ID is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
