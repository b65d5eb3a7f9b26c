/*
 * Binds a header layout that nests a second binding: the child found under default_view_header is
 * wrapped by UserCoverBinding.bind, and a ShimmerFrameLayout is found beside it. Callers reach the
 * nested views through defaultViewHeader rather than through fields here.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of item_edit_profile_header.
 */
public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object, not a view; its own root is the child found under default_view_header.
   */
  @NonNull
  public final UserCoverBinding defaultViewHeader;

  @NonNull
  public final ShimmerFrameLayout shimmerViewHeader;

  private ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull UserCoverBinding defaultViewHeader, @NonNull ShimmerFrameLayout shimmerViewHeader) {
    this.rootView = rootView;
    this.defaultViewHeader = defaultViewHeader;
    this.shimmerViewHeader = shimmerViewHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_profile_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.default_view_header;
      // Found as a plain View because it is only passed on to UserCoverBinding.bind, which builds
      // the typed wrapper.
      View viewDefaultViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewDefaultViewHeader == null) {
        break missingId;
      }
      // Runs after the null check, so it only receives a found view; any exception it throws
      // propagates out of this bind unchanged.
      UserCoverBinding defaultViewHeader = UserCoverBinding.bind(viewDefaultViewHeader);

      // id moves on here, so a later break reports the shimmer view's id, not the header's.
      id = R.id.shimmer_view_header;
      ShimmerFrameLayout shimmerViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewHeader == null) {
        break missingId;
      }

      return new ProfileHeaderBinding((ConstraintLayout) rootView, defaultViewHeader,
          shimmerViewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
