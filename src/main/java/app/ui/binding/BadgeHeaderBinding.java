/*
 * Binds the header layout for a badge's participants list: a lock icon, two circular images for
 * the badge background and icon, a title text and a recipients text. bind finds the five children
 * in order and throws, naming the first missing one; both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_badge_participants_header.
 */
public final class BadgeHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView badgeLockIcon;

  /**
   * badgeIconBackground and badgeIcon are both CircleImageView and are adjacent constructor
   * parameters, so their order in bind's call alone decides which field gets which view.
   */
  @NonNull
  public final CircleImageView badgeIconBackground;

  @NonNull
  public final CircleImageView badgeIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final TranslatableCompatTextView recipients;

  private BadgeHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView badgeLockIcon,
      @NonNull CircleImageView badgeIconBackground, @NonNull CircleImageView badgeIcon,
      @NonNull TextView title, @NonNull TranslatableCompatTextView recipients) {
    this.rootView = rootView;
    this.badgeLockIcon = badgeLockIcon;
    this.badgeIconBackground = badgeIconBackground;
    this.badgeIcon = badgeIcon;
    this.title = title;
    this.recipients = recipients;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the header's own root; a requested
    // attachment goes through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_badge_participants_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order and stop at the first null, which leaves id on the missing view.
    missingId: {
      id = R.id.badge_lock_icon;
      ImageView badgeLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeLockIcon == null) {
        break missingId;
      }

      id = R.id.badge_icon_background;
      CircleImageView badgeIconBackground = ViewBindings.findChildViewById(rootView, id);
      if (badgeIconBackground == null) {
        break missingId;
      }

      id = R.id.badge_icon;
      CircleImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.recipients;
      TranslatableCompatTextView recipients = ViewBindings.findChildViewById(rootView, id);
      if (recipients == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new BadgeHeaderBinding((ConstraintLayout) rootView, badgeLockIcon,
          badgeIconBackground, badgeIcon, title, recipients);
    }
    // Worked case: if badge_lock_icon is found but badge_icon_background is not, the message ends
    // with id/badge_icon_background.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
