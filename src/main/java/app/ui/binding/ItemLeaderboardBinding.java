/*
 * Gives typed access to the ten required child views of the leaderboard row layout, from its title
 * texts to the two containers, the empty-state texts and the ranks RecyclerView. Both inflate
 * overloads end in bind, which resolves every child by id in a fixed order. It either returns a
 * fully populated binding or throws, naming the first id it could not find. getRoot returns the
 * same ConstraintLayout that bind cast from its argument.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_leaderboard.
 */
public final class ItemLeaderboardBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView attributeText;

  @NonNull
  public final TextView leaderboardTitle;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView communityTitle;

  /**
   * The content and empty-state containers are both required, so bind throws if either id is
   * absent from the layout.
   */
  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final TranslatableCompatTextView emptyStateTitle;

  @NonNull
  public final TranslatableCompatTextView emptyStateMessage;

  @NonNull
  public final LinearLayout leaderboardContainer;

  @NonNull
  public final RecyclerView ranksList;

  private ItemLeaderboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attributeText, @NonNull TextView leaderboardTitle,
      @NonNull TextView labelText, @NonNull TextView communityTitle,
      @NonNull ConstraintLayout contentContainer, @NonNull ConstraintLayout emptyStateContainer,
      @NonNull TranslatableCompatTextView emptyStateTitle,
      @NonNull TranslatableCompatTextView emptyStateMessage,
      @NonNull LinearLayout leaderboardContainer, @NonNull RecyclerView ranksList) {
    this.rootView = rootView;
    this.attributeText = attributeText;
    this.leaderboardTitle = leaderboardTitle;
    this.labelText = labelText;
    this.communityTitle = communityTitle;
    this.contentContainer = contentContainer;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateTitle = emptyStateTitle;
    this.emptyStateMessage = emptyStateMessage;
    this.leaderboardContainer = leaderboardContainer;
    this.ranksList = ranksList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form produces a detached root: with a null parent, no container supplies
    // layout parameters and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attachment are kept as two steps. If attachToParent is true and parent is
    // null, the failure comes from addView with a NullPointerException, not from the inflater.
    View root = inflater.inflate(R.layout.item_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // With ten lookups, the block either reaches the constructor with every local non-null or
    // exits early. For example, a layout lacking ranks_list passes the first nine checks and
    // leaves id at R.id.ranks_list, and the message ends in the entry name ranks_list.
    missingId: {
      id = R.id.attribute_text;
      TextView attributeText = ViewBindings.findChildViewById(rootView, id);
      if (attributeText == null) {
        break missingId;
      }

      id = R.id.leaderboard_title;
      TextView leaderboardTitle = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardTitle == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.community_title;
      TextView communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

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

      id = R.id.leaderboard_container;
      LinearLayout leaderboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardContainer == null) {
        break missingId;
      }

      id = R.id.ranks_list;
      RecyclerView ranksList = ViewBindings.findChildViewById(rootView, id);
      if (ranksList == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type clears all ten
      // lookups and then throws ClassCastException.
      return new ItemLeaderboardBinding((ConstraintLayout) rootView, attributeText,
          leaderboardTitle, labelText, communityTitle, contentContainer, emptyStateContainer,
          emptyStateTitle, emptyStateMessage, leaderboardContainer, ranksList);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the failure names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
