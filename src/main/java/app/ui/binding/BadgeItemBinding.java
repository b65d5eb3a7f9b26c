/*
 * Binds the badge search item layout, rooted at a ConstraintLayout, into named fields. bind looks
 * up six children through a labelled block that records the failing ID. It then looks up two more,
 * and each of these throws directly with its own ID, before it passes all eight to the
 * constructor. The constructor fills seven more fields by copying references it has already
 * stored. So title and tvBadgeTitle are the same view object as badgeTitle, and a change made
 * through any of those names shows through the others.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class BadgeItemBinding implements ViewBinding {
  /**
   * The item's top-level ConstraintLayout, as returned by getRoot and handed in to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView badgeDescription;

  @NonNull
  public final CircleImageView badgeIcon;

  @NonNull
  public final CircleImageView badgeIconBackground;

  @NonNull
  public final ImageView badgeLockIcon;

  @NonNull
  public final TextView badgeTitle;

  /**
   * Typed as plain View, so any view class found under this ID is accepted without a cast failure.
   */
  @NonNull
  public final View divider;

  /**
   * Also a plain View; callers must cast it to reach methods of a subclass.
   */
  @NonNull
  public final View groupDescription;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final ImageView iconLock;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView description;

  @NonNull
  public final CircleImageView ivShadow;

  @NonNull
  public final TextView tvBadgeTitle;

  @NonNull
  public final TextView tvBadgeDescription;

  @NonNull
  public final CircleImageView ivBadge;

  private BadgeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView badgeDescription, @NonNull CircleImageView badgeIcon,
      @NonNull CircleImageView badgeIconBackground, @NonNull ImageView badgeLockIcon,
      @NonNull TextView badgeTitle, @NonNull View divider,
        @NonNull View groupDescription,
        @NonNull ConstraintLayout itemContainer) {
    this.rootView = rootView;
    this.badgeDescription = badgeDescription;
    this.badgeIcon = badgeIcon;
    this.badgeIconBackground = badgeIconBackground;
    this.badgeLockIcon = badgeLockIcon;
    this.badgeTitle = badgeTitle;
    this.divider = divider;
    this.groupDescription = groupDescription;
    this.itemContainer = itemContainer;
    // Each alias reads a final field assigned above, so these lines must stay after those
    // assignments; for example, iconLock is the same object as badgeLockIcon.
    this.iconLock = this.badgeLockIcon;
    this.title = this.badgeTitle;
    this.description = this.badgeDescription;
    this.ivShadow = this.badgeIconBackground;
    this.tvBadgeTitle = this.badgeTitle;
    this.tvBadgeDescription = this.badgeDescription;
    this.ivBadge = this.badgeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the item root instead of the parent, while a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.include_item_search_badge, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    missingId: {
      // id is updated before each lookup, so a break leaves it on the first ID that returned null;
      // if badge_icon is absent, only badge_description was found and the message names
      // badge_icon.
      id = R.id.badge_description;
      TextView badgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (badgeDescription == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      // The generic result is cast to the variable's type, so a view under this ID that is not a
      // CircleImageView throws a ClassCastException.
      CircleImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.badge_icon_background;
      CircleImageView badgeIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconBackground == null) {
        break missingId;
      }

      id = R.id.badge_lock_icon;
      ImageView badgeLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeLockIcon == null) {
        break missingId;
      }

      id = R.id.badge_title;
      TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // This lookup and the next do not set id; if either returns null, the exception is built
      // here from the literal ID and the shared message at the end is not reached, though the text
      // has the same form.
      View groupDescription = ViewBindings.findChildViewById(rootView, R.id.group_description);
      if (groupDescription == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(R.id.group_description)));
      }
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, R.id.item_container);
      if (itemContainer == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(R.id.item_container)));
      }
      // The root must be a ConstraintLayout for this cast to succeed.
      return new BadgeItemBinding((ConstraintLayout) rootView, badgeDescription, badgeIcon,
          badgeIconBackground, badgeLockIcon, badgeTitle, divider, groupDescription, itemContainer);
    }
    // Reached only from a break, so id names one of the first six children.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
