/*
 * Binds the leaderboard details section: a ranks list, a title, a description, a show-more button,
 * an empty state and a nested shimmer loader binding. inflate builds the tree and hands the root
 * to bind, which looks up each child by id in a fixed order and stops at the first one missing.
 * The loader is found as a plain view and then wrapped by ShimmerListBinding.bind, so this binding
 * holds a second binding for that included layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;

import app.R;

/**
 * Holds the views of layout_community_leaderboard_details.
 */
public final class LayoutCommunityLeaderboardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableMaterialButton btnShowMore;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RecyclerView rvRanks;

  @NonNull
  public final TranslatableCompatTextView tvEmptyTitle;

  @NonNull
  public final TranslatableCompatTextView tvEmptyMessage;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  /**
   * A nested binding rather than a view; the loader's own root view is reached through
   * loader.getRoot().
   */
  @NonNull
  public final ShimmerListBinding loader;

  private LayoutCommunityLeaderboardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableMaterialButton btnShowMore, @NonNull TextView tvDescription,
      @NonNull TextView tvTitle, @NonNull RecyclerView rvRanks,
      @NonNull TranslatableCompatTextView tvEmptyTitle,
      @NonNull TranslatableCompatTextView tvEmptyMessage,
      @NonNull ConstraintLayout emptyStateContainer, @NonNull ShimmerListBinding loader) {
    this.rootView = rootView;
    this.btnShowMore = btnShowMore;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.rvRanks = rvRanks;
    this.tvEmptyTitle = tvEmptyTitle;
    this.tvEmptyMessage = tvEmptyMessage;
    this.emptyStateContainer = emptyStateContainer;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommunityLeaderboardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, so the root's layout width
    // and height from XML are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommunityLeaderboardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_community_leaderboard_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommunityLeaderboardDetailsBinding bind(@NonNull View rootView) {
    // id is set just before each lookup so that, after a break, it names the view that failed;
    // with btn_show_more present but tvDescription absent, the message names tvDescription and no
    // later lookup runs.
    int id;
    missingId: {
      id = R.id.btn_show_more;
      TranslatableMaterialButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.rvRanks;
      RecyclerView rvRanks = ViewBindings.findChildViewById(rootView, id);
      if (rvRanks == null) {
        break missingId;
      }

      id = R.id.tvEmptyTitle;
      TranslatableCompatTextView tvEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvEmptyMessage;
      TranslatableCompatTextView tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      ConstraintLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.loader;
      // Looked up as a plain View because the included layout is wrapped by its own binding class
      // rather than used as a widget here.
      View viewLoader = ViewBindings.findChildViewById(rootView, id);
      if (viewLoader == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives the included root.
      ShimmerListBinding loader = ShimmerListBinding.bind(viewLoader);

      // The cast requires the root to be a ConstraintLayout; any other type throws
      // ClassCastException, and only after all lookups have succeeded.
      return new LayoutCommunityLeaderboardDetailsBinding((ConstraintLayout) rootView, btnShowMore,
          tvDescription, tvTitle, rvRanks, tvEmptyTitle, tvEmptyMessage, emptyStateContainer,
          loader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
