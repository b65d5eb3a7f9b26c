/*
 * Binds a shimmer loading placeholder whose root is a ShimmerFrameLayout with a header view and
 * two included group item layouts. For each include, bind finds its root view by id and hands it
 * to GroupItemBinding.bind, so the fields hold nested bindings, not raw views. A missing header or
 * include root makes bind throw a NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yanbal.android.maya.pe.R;

public final class ShimmerCommunitiesBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final View shimmerHeader;

  /**
   * A nested binding for the first included group item. Its views are reached through this object
   * rather than through fields of this class.
   */
  @NonNull
  public final GroupItemBinding featuredCommunity1;

  @NonNull
  public final GroupItemBinding featuredCommunity2;

  private ShimmerCommunitiesBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull View shimmerHeader, @NonNull GroupItemBinding featuredCommunity1,
      @NonNull GroupItemBinding featuredCommunity2) {
    this.rootView = rootView;
    this.shimmerHeader = shimmerHeader;
    this.featuredCommunity1 = featuredCommunity1;
    this.featuredCommunity2 = featuredCommunity2;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerCommunitiesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.shimmer_view_header;
      View shimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (shimmerHeader == null) {
        break missingId;
      }

      // Only the include's own root is looked up here; its inner views are resolved by
      // GroupItemBinding.bind on the next step.
      id = R.id.view_featured_community_1;
      View viewFeaturedCommunity1 = ViewBindings.findChildViewById(rootView, id);
      if (viewFeaturedCommunity1 == null) {
        break missingId;
      }
      // Any failure inside the nested bind surfaces from GroupItemBinding.bind itself, not from
      // the missing-view path of this method.
      GroupItemBinding featuredCommunity1 = GroupItemBinding.bind(viewFeaturedCommunity1);

      id = R.id.view_featured_community_2;
      View viewFeaturedCommunity2 = ViewBindings.findChildViewById(rootView, id);
      if (viewFeaturedCommunity2 == null) {
        break missingId;
      }
      GroupItemBinding featuredCommunity2 = GroupItemBinding.bind(viewFeaturedCommunity2);

      // The root must be a ShimmerFrameLayout, or this cast throws ClassCastException.
      return new ShimmerCommunitiesBinding((ShimmerFrameLayout) rootView, shimmerHeader,
          featuredCommunity1, featuredCommunity2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
