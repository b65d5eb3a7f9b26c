/*
 * Binds a full leaderboard details screen with a toolbar, a title, a leaderboards list, a shimmer
 * loader and an empty state with a title and a message. inflate builds the tree, and bind looks up
 * seven children in order and then casts the root to ConstraintLayout. The loader here is taken
 * directly as a ShimmerFrameLayout view and is not wrapped in a nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_activity_leaderboard_details.
 */
public final class LeaderboardDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final TranslatableCompatTextView emptyStateTitle;

  @NonNull
  public final TranslatableCompatTextView emptyStateMessage;

  @NonNull
  public final RecyclerView leaderboardsList;

  /**
   * This is the appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar with this id
   * would fail the implicit cast at the lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShimmerFrameLayout loader;

  private LeaderboardDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyStateContainer,
      @NonNull TranslatableCompatTextView emptyStateTitle,
      @NonNull TranslatableCompatTextView emptyStateMessage,
      @NonNull RecyclerView leaderboardsList, @NonNull Toolbar toolbar, @NonNull TextView title,
      @NonNull ShimmerFrameLayout loader) {
    this.rootView = rootView;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateMessage = emptyStateMessage;
    this.leaderboardsList = leaderboardsList;
    this.toolbar = toolbar;
    this.title = title;
    this.loader = loader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the returned root is detached and the caller must attach it, for
    // example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the parent is used only for layout
    // params, and bind receives the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.layout_activity_leaderboard_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_state_container;
      ConstraintLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.empty_state_title;
      TranslatableCompatTextView emptyStateTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateTitle == null) {
        break missingId;
      }

      id = R.id.empty_state_message;
      TranslatableCompatTextView emptyStateMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateMessage == null) {
        break missingId;
      }

      id = R.id.leaderboards_list;
      RecyclerView leaderboardsList = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardsList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Found by a full descendant search, so this view may sit inside the toolbar; if the id
      // appears more than once, the first match in child order is returned.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.loader;
      ShimmerFrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      return new LeaderboardDetailsBinding((ConstraintLayout) rootView, emptyStateContainer,
          emptyStateTitle, emptyStateMessage, leaderboardsList, toolbar, title, loader);
    }
    // Reached only through a break; id at this point is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
