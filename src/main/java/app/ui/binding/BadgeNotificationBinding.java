/*
 * Binds a swipeable notification row whose root is a SwipeLayout. It exposes the row's content
 * area, its delete and mark-as-read buttons with their labels, and its badge icon, title, label
 * and timestamp views. bind looks up twelve children by id in order and throws on the first one
 * not found. It builds the binding with the root passed twice, once as the private root and once
 * as the public swipeLayout field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_ncenter_badge.
 */
public final class BadgeNotificationBinding implements ViewBinding {
  /**
   * The root's declared type is SwipeLayout, so getRoot returns it without a cast at the call
   * site.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final RelativeLayout markAsReadButton;

  /**
   * Same object as rootView: bind passes the cast root for both and does no id lookup for it.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView badgeTypeIcon;

  @NonNull
  public final TextView badgeLabel;

  @NonNull
  public final ImageView badgeReadMarkIcon;

  @NonNull
  public final TextView badgeTimeStamp;

  @NonNull
  public final CircleImageView badgeIconBackground;

  @NonNull
  public final CircleImageView badgeIcon;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final TextView markAsReadLabel;

  /**
   * Private; the order must match bind's call. Five TextView parameters and the RelativeLayout,
   * ImageView and CircleImageView pairs share types, so a swap would compile but mismatch fields.
   */
  private BadgeNotificationBinding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull RelativeLayout deleteButton,
      @NonNull RelativeLayout markAsReadButton, @NonNull SwipeLayout swipeLayout,
      @NonNull ImageView badgeTypeIcon, @NonNull TextView badgeLabel,
      @NonNull ImageView badgeReadMarkIcon, @NonNull TextView badgeTimeStamp,
      @NonNull CircleImageView badgeIconBackground, @NonNull CircleImageView badgeIcon,
      @NonNull TextView badgeTitle, @NonNull TextView deleteLabel,
      @NonNull TextView markAsReadLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.deleteButton = deleteButton;
    this.markAsReadButton = markAsReadButton;
    this.swipeLayout = swipeLayout;
    this.badgeTypeIcon = badgeTypeIcon;
    this.badgeLabel = badgeLabel;
    this.badgeReadMarkIcon = badgeReadMarkIcon;
    this.badgeTimeStamp = badgeTimeStamp;
    this.badgeIconBackground = badgeIconBackground;
    this.badgeIcon = badgeIcon;
    this.badgeTitle = badgeTitle;
    this.deleteLabel = deleteLabel;
    this.markAsReadLabel = markAsReadLabel;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BadgeNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BadgeNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams, so the returned view is the SwipeLayout root itself;
    // attachment, when asked for, uses addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ncenter_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BadgeNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup runs only if the earlier ones succeeded, and the first null exits here with id
    // still set to the missing view.
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.delete_button;
      RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button;
      RelativeLayout markAsReadButton = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButton == null) {
        break missingId;
      }

      id = R.id.badge_type_icon;
      ImageView badgeTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeTypeIcon == null) {
        break missingId;
      }

      id = R.id.badge_label;
      TextView badgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (badgeLabel == null) {
        break missingId;
      }

      id = R.id.badge_read_mark_icon;
      ImageView badgeReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.badge_time_stamp;
      TextView badgeTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (badgeTimeStamp == null) {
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

      id = R.id.badge_title;
      TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.delete_label;
      TextView deleteLabel = ViewBindings.findChildViewById(rootView, id);
      if (deleteLabel == null) {
        break missingId;
      }

      id = R.id.mark_as_read_label;
      TextView markAsReadLabel = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadLabel == null) {
        break missingId;
      }

      // Both SwipeLayout arguments come from the same cast of rootView; a root of another class
      // throws ClassCastException here, after every lookup has passed.
      return new BadgeNotificationBinding((SwipeLayout) rootView, contentLayout, deleteButton,
          markAsReadButton, (SwipeLayout) rootView, badgeTypeIcon, badgeLabel, badgeReadMarkIcon,
          badgeTimeStamp, badgeIconBackground, badgeIcon, badgeTitle, deleteLabel, markAsReadLabel);
    }
    // Worked case: if content_layout is found but delete_button is not, id holds
    // R.id.delete_button and the message ends with id/delete_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
