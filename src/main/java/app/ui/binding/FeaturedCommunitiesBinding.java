/*
 * Gives typed access to the featured-communities layout: two header texts, a list, the header
 * container and a nested shimmer section. Both inflate overloads build the layout and hand its
 * root to bind, which finds each child by ID in turn. The shimmer view is then bound separately
 * through ShimmerCommunitiesBinding.bind, and the resulting binding, not the raw view, is stored.
 * A missing ID at this level ends bind with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_featured_communities.
 */
public final class FeaturedCommunitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView tvSeeAll;

  @NonNull
  public final TranslatableCompatTextView tvFeaturedCommunities;

  @NonNull
  public final RecyclerView rvFeaturedCommunities;

  @NonNull
  public final RelativeLayout rlFeaturedCommunitiesHeader;

  /**
   * Holds a binding for the shimmer_view_container subtree, so its inner views are reached through
   * this object rather than through fields here.
   */
  @NonNull
  public final ShimmerCommunitiesBinding shimmerViewContainer;

  private FeaturedCommunitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView tvSeeAll,
      @NonNull TranslatableCompatTextView tvFeaturedCommunities,
      @NonNull RecyclerView rvFeaturedCommunities,
      @NonNull RelativeLayout rlFeaturedCommunitiesHeader,
      @NonNull ShimmerCommunitiesBinding shimmerViewContainer) {
    this.rootView = rootView;
    this.tvSeeAll = tvSeeAll;
    this.tvFeaturedCommunities = tvFeaturedCommunities;
    this.rvFeaturedCommunities = rvFeaturedCommunities;
    this.rlFeaturedCommunitiesHeader = rlFeaturedCommunitiesHeader;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedCommunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedCommunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the layout's own root. Attaching, if requested, is
    // done on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_featured_communities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedCommunitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvSeeAll;
      TranslatableCompatTextView tvSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      id = R.id.tvFeaturedCommunities;
      TranslatableCompatTextView tvFeaturedCommunities = ViewBindings.findChildViewById(rootView, id);
      if (tvFeaturedCommunities == null) {
        break missingId;
      }

      id = R.id.rvFeaturedCommunities;
      RecyclerView rvFeaturedCommunities = ViewBindings.findChildViewById(rootView, id);
      if (rvFeaturedCommunities == null) {
        break missingId;
      }

      id = R.id.rl_featured_communities_header;
      RelativeLayout rlFeaturedCommunitiesHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlFeaturedCommunitiesHeader == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      // Looked up as a plain View because only the nested binding, built next, needs its concrete
      // views.
      View shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }
      // Any exception thrown inside ShimmerCommunitiesBinding.bind is not caught here, so it
      // leaves this method directly instead of going through the missingId path below.
      ShimmerCommunitiesBinding binding_shimmerViewContainer = ShimmerCommunitiesBinding.bind(shimmerViewContainer);

      return new FeaturedCommunitiesBinding((ConstraintLayout) rootView, tvSeeAll,
          tvFeaturedCommunities, rvFeaturedCommunities, rlFeaturedCommunitiesHeader,
          binding_shimmerViewContainer);
    }
    // id names the first missing top-level view, for example rl_featured_communities_header if the
    // three views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
