/*
 * Binds the leaderboard list layout's children to fields: two empty-state texts, the RecyclerView,
 * the empty-state container and an included shimmer loader. The loader is wrapped in
 * ShimmerListBinding instead of being kept as a raw view. inflate creates the view and calls bind.
 * bind checks the five ids in order and either returns a complete binding or throws a
 * NullPointerException naming the first id missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_community_leaderboards_list.
 */
public final class CommunityLeaderboardsListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView tvEmptyTitle;

  @NonNull
  public final TranslatableCompatTextView tvEmptyDescription;

  @NonNull
  public final RecyclerView rvLeaderboards;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  /**
   * Nested binding for the included loader, made by ShimmerListBinding.bind on the view found
   * under id loader, so the loader's own children are reached through it.
   */
  @NonNull
  public final ShimmerListBinding loader;

  private CommunityLeaderboardsListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView tvEmptyTitle,
      @NonNull TranslatableCompatTextView tvEmptyDescription, @NonNull RecyclerView rvLeaderboards,
      @NonNull ConstraintLayout emptyStateContainer, @NonNull ShimmerListBinding loader) {
    this.rootView = rootView;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyDescription = tvEmptyDescription;
    this.rvLeaderboards = rvLeaderboards;
    this.emptyStateContainer = emptyStateContainer;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityLeaderboardsListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityLeaderboardsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; attaching happens only through addView
    // when attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_community_leaderboards_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityLeaderboardsListBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress, so on a break the code after the block can
    // name exactly the view that was not found.
    missingId: {
      id = R.id.tvEmptyTitle;
      TranslatableCompatTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyDescription;
      TranslatableCompatTextView tvEmptyDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDescription == null) {
        break missingId;
      }

      id = R.id.rvLeaderboards;
      RecyclerView rvLeaderboards = ViewBindings.findChildViewById(rootView, id);
      if (rvLeaderboards == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      ConstraintLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      View viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }
      // This runs only after the loader view itself was found, so the included layout is bound
      // only when its container exists.
      ShimmerListBinding loader = ShimmerListBinding.bind(viewLoader);

      // Casting the root means this layout's top-level view must be a ConstraintLayout. The loader
      // passed in is the nested binding, not the raw view.
      return new CommunityLeaderboardsListBinding((ConstraintLayout) rootView, tvEmptyTitle,
          tvEmptyDescription, rvLeaderboards, emptyStateContainer, loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
