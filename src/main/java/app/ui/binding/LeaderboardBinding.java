/*
 * Binds the leaderboard header item: a cover image, a name and participants row, a description
 * with a show-more control, and a communities filter with its arrow. bind looks up eleven children
 * in a fixed order, each of which must exist, and then casts the root to ConstraintLayout; inflate
 * only creates the tree and defers to bind. The show-more text, arrow and container are separate
 * fields, as are the filter root, arrow and text.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_leaderboard_header.
 */
public final class LeaderboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leaderboardDescription;

  @NonNull
  public final TranslatableCompatTextView showMoreButton;

  @NonNull
  public final ImageView showMoreArrow;

  /**
   * Looked up independently of showMoreButton and showMoreArrow; bind does not require them to be
   * its children, only that all three exist somewhere under the root.
   */
  @NonNull
  public final LinearLayout showMoreContainer;

  @NonNull
  public final TranslatableCompatTextView nameLabel;

  @NonNull
  public final TranslatableCompatTextView participantsLabel;

  @NonNull
  public final LinearLayout participantsContainer;

  @NonNull
  public final ImageView leaderboardCover;

  /**
   * Typed as RelativeLayout; if this id sits on another kind of view, the generic lookup returns
   * it unchecked and the assignment throws ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public final RelativeLayout communitiesFilterRoot;

  @NonNull
  public final ImageView communitiesArrowIcon;

  @NonNull
  public final TranslatableCompatTextView communitiesFilter;

  /**
   * Private and called only from bind after every lookup has returned non-null, so all public
   * fields stay non-null for the binding's lifetime.
   */
  private LeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leaderboardDescription, @NonNull TranslatableCompatTextView showMoreButton,
      @NonNull ImageView showMoreArrow, @NonNull LinearLayout showMoreContainer,
      @NonNull TranslatableCompatTextView nameLabel,
      @NonNull TranslatableCompatTextView participantsLabel,
      @NonNull LinearLayout participantsContainer, @NonNull ImageView leaderboardCover,
      @NonNull RelativeLayout communitiesFilterRoot, @NonNull ImageView communitiesArrowIcon,
      @NonNull TranslatableCompatTextView communitiesFilter) {
    this.rootView = rootView;
    this.leaderboardDescription = leaderboardDescription;
    this.showMoreButton = showMoreButton;
    this.showMoreArrow = showMoreArrow;
    this.showMoreContainer = showMoreContainer;
    this.nameLabel = nameLabel;
    this.participantsLabel = participantsLabel;
    this.participantsContainer = participantsContainer;
    this.leaderboardCover = leaderboardCover;
    this.communitiesFilterRoot = communitiesFilterRoot;
    this.communitiesArrowIcon = communitiesArrowIcon;
    this.communitiesFilter = communitiesFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent, which the caller must add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_leaderboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaderboardBinding bind(@NonNull View rootView) {
    // With eleven lookups the first missing id wins: if name_label and communities_filter are both
    // absent, only name_label appears in the message, and the next failure shows only once that
    // one is resolved.
    int id;
    missingId: {
      id = R.id.leaderboard_description;
      TextView leaderboardDescription = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardDescription == null) {
        break missingId;
      }

      id = R.id.show_more_button;
      TranslatableCompatTextView showMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (showMoreButton == null) {
        break missingId;
      }

      id = R.id.show_more_arrow;
      ImageView showMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (showMoreArrow == null) {
        break missingId;
      }

      id = R.id.show_more_container;
      LinearLayout showMoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (showMoreContainer == null) {
        break missingId;
      }

      id = R.id.name_label;
      TranslatableCompatTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.participants_label;
      TranslatableCompatTextView participantsLabel = ViewBindings.findChildViewById(rootView, id);
      if (participantsLabel == null) {
        break missingId;
      }

      id = R.id.participants_container;
      LinearLayout participantsContainer = ViewBindings.findChildViewById(rootView, id);
      if (participantsContainer == null) {
        break missingId;
      }

      id = R.id.leaderboard_cover;
      ImageView leaderboardCover = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardCover == null) {
        break missingId;
      }

      // The filter root, its arrow and its text are three separate lookups; removing any one of
      // them from the layout makes the whole bind throw.
      id = R.id.communities_filter_root;
      RelativeLayout communitiesFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (communitiesFilterRoot == null) {
        break missingId;
      }

      id = R.id.communities_arrow_icon;
      ImageView communitiesArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (communitiesArrowIcon == null) {
        break missingId;
      }

      id = R.id.communities_filter;
      TranslatableCompatTextView communitiesFilter = ViewBindings.findChildViewById(rootView, id);
      if (communitiesFilter == null) {
        break missingId;
      }

      // The root cast runs last, so a wrong root type surfaces as ClassCastException only after
      // every id has been found.
      return new LeaderboardBinding((ConstraintLayout) rootView, leaderboardDescription,
          showMoreButton, showMoreArrow, showMoreContainer, nameLabel, participantsLabel,
          participantsContainer, leaderboardCover, communitiesFilterRoot, communitiesArrowIcon,
          communitiesFilter);
    }
    // getResourceName renders the id as package:type/name, so the message names the layout id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
