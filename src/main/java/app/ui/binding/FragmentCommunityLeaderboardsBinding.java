/*
 * Binds fragment_community_leaderboards. Its two children are included layouts, not plain views,
 * so each one is wrapped in its own binding. bind finds each include's root by id and passes it to
 * that binding's bind, which does its own lookups inside the include. The details include is
 * resolved and bound before the leaderboards list is even looked up.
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

import app.R;

/**
 * Holds the views of fragment_community_leaderboards.
 */
public final class FragmentCommunityLeaderboardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutCommunityLeaderboardDetailsBinding layoutLeaderboardDetails;

  @NonNull
  public final CommunityLeaderboardsListBinding layoutLeaderboards;

  private FragmentCommunityLeaderboardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutCommunityLeaderboardDetailsBinding layoutLeaderboardDetails,
      @NonNull CommunityLeaderboardsListBinding layoutLeaderboards) {
    this.rootView = rootView;
    this.layoutLeaderboardDetails = layoutLeaderboardDetails;
    this.layoutLeaderboards = layoutLeaderboards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityLeaderboardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityLeaderboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_community_leaderboards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityLeaderboardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_leaderboard_details;
      // Typed as plain View because only the nested binding knows the included layout's inner
      // structure.
      View viewLayoutLeaderboardDetails = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutLeaderboardDetails == null) {
        break missingId;
      }
      // The nested bind runs before the second lookup. Any exception it throws propagates
      // unchanged, so it bypasses the missingId handler below and layout_leaderboards is never
      // checked.
      LayoutCommunityLeaderboardDetailsBinding layoutLeaderboardDetails =
          LayoutCommunityLeaderboardDetailsBinding.bind(viewLayoutLeaderboardDetails);

      id = R.id.layout_leaderboards;
      View viewLayoutLeaderboards = ViewBindings.findChildViewById(rootView, id);
      if (viewLayoutLeaderboards == null) {
        break missingId;
      }
      // Same pattern as the details include. Each nested binding shares its views with this
      // binding's tree rather than inflating new ones.
      CommunityLeaderboardsListBinding layoutLeaderboards = CommunityLeaderboardsListBinding.bind(viewLayoutLeaderboards);

      return new FragmentCommunityLeaderboardsBinding((ConstraintLayout) rootView,
          layoutLeaderboardDetails, layoutLeaderboards);
    }
    // Reached only through a break, that is, when one of the two include roots is absent here.
    // Failures inside the includes leave by their own exceptions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
