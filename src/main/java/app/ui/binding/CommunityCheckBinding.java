/*
 * Binds the seven required children of the community picker row to public fields: cover,
 * participants and check images, title, group name and count texts, and the check icon's
 * FrameLayout container. inflate creates the row from item_community_picker and hands it to bind.
 * bind also works on a row that is already inflated. bind searches for each child by id in
 * declaration order and stops at the first one missing, so a returned binding always has every
 * field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of item_community_picker.
 */
public final class CommunityCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView communityCover;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView participantsIcon;

  @NonNull
  public final TextView participantsCount;

  @NonNull
  public final ImageView checkIcon;

  @NonNull
  public final FrameLayout checkContainer;

  private CommunityCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView communityCover, @NonNull TextView communityTitle,
      @NonNull TextView groupName, @NonNull ImageView participantsIcon,
      @NonNull TextView participantsCount, @NonNull ImageView checkIcon,
      @NonNull FrameLayout checkContainer) {
    this.rootView = rootView;
    this.communityCover = communityCover;
    this.communityTitle = communityTitle;
    this.groupName = groupName;
    this.participantsIcon = participantsIcon;
    this.participantsCount = participantsCount;
    this.checkIcon = checkIcon;
    this.checkContainer = checkContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere. Use the three-argument form when the row is placed inside a list or other
    // container whose params it needs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here on purpose: the parent, when given, only shapes the layout params, and
    // addView below attaches it. That step runs only when attachToParent is true, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_community_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityCheckBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, then breaks on null. For example, if group_name is absent,
    // the loop stops after community_cover and community_title are found, and the exception names
    // group_name. The later lookups never run.
    missingId: {
      id = R.id.community_cover;
      ImageView communityCover = ViewBindings.findChildViewById(rootView, id);
      if (communityCover == null) {
        break missingId;
      }

      id = R.id.community_title;
      TextView communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.participants_icon;
      ImageView participantsIcon = ViewBindings.findChildViewById(rootView, id);
      if (participantsIcon == null) {
        break missingId;
      }

      id = R.id.participants_count;
      TextView participantsCount = ViewBindings.findChildViewById(rootView, id);
      if (participantsCount == null) {
        break missingId;
      }

      id = R.id.check_icon;
      ImageView checkIcon = ViewBindings.findChildViewById(rootView, id);
      if (checkIcon == null) {
        break missingId;
      }

      id = R.id.check_container;
      FrameLayout checkContainer = ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }

      // Requires the row's root to be a ConstraintLayout. A different root type fails here with
      // ClassCastException, after every child lookup has succeeded.
      return new CommunityCheckBinding((ConstraintLayout) rootView, communityCover, communityTitle,
          groupName, participantsIcon, participantsCount, checkIcon, checkContainer);
    }
    // Reached only by a break. getResourceName turns the stored numeric id into its full resource
    // name so the message shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
