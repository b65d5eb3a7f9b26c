/*
 * Binds the community notification row, whose root is a SwipeLayout, to twenty public fields.
 * These cover the swipe actions (delete and mark as read, each with its texts), the avatar and its
 * background, status and read icons, and the title, message, label, time and welcome texts.
 * inflate creates the row and calls bind. bind finds the nineteen child views by id in a fixed
 * order and reuses the root itself as the swipe layout. The first id that is not found stops the
 * search and is reported in a NullPointerException.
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
 * Holds the views of item_ncenter_community.
 */
public final class CommunityNotificationBinding implements ViewBinding {
  /**
   * The row's root, typed as SwipeLayout; getRoot returns it with that type.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final RelativeLayout markAsReadButton;

  /**
   * Holds the same object as rootView. bind passes the root in twice instead of searching for a
   * child, so no id lookup is done for this field.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView communityLabel;

  @NonNull
  public final ImageView communityReadMarkIcon;

  @NonNull
  public final TextView communityTimeStamp;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView communityMessage;

  @NonNull
  public final CircleImageView communityAvatar;

  @NonNull
  public final TextView communityTitle;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final TextView markAsReadButtonText;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Declared as a plain View, so any view type under community_avatar_background satisfies the
   * lookup.
   */
  @NonNull
  public final View communityAvatarBackground;

  @NonNull
  public final ImageView communityStatusIcon;

  @NonNull
  public final TextView communityWelcomeText;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final TextView markAsReadLabel;

  /**
   * The argument order must match the call in bind exactly. Many parameters share a type (eleven
   * TextViews, five ImageViews, three RelativeLayouts), so swapping two of them would still
   * compile but fill the wrong fields.
   */
  private CommunityNotificationBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout notificationContainer, @NonNull RelativeLayout deleteButton,
      @NonNull RelativeLayout markAsReadButton, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView communityLabel, @NonNull ImageView communityReadMarkIcon,
      @NonNull TextView communityTimeStamp, @NonNull LinearLayout backgroundLayout,
      @NonNull ImageView statusIcon, @NonNull TextView communityMessage,
      @NonNull CircleImageView communityAvatar, @NonNull TextView communityTitle,
      @NonNull TextView deleteButtonText, @NonNull TextView markAsReadButtonText,
      @NonNull LinearLayout contentLayout, @NonNull View communityAvatarBackground,
      @NonNull ImageView communityStatusIcon, @NonNull TextView communityWelcomeText,
      @NonNull TextView deleteLabel, @NonNull TextView markAsReadLabel) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.deleteButton = deleteButton;
    this.markAsReadButton = markAsReadButton;
    this.swipeLayout = swipeLayout;
    this.communityLabel = communityLabel;
    this.communityReadMarkIcon = communityReadMarkIcon;
    this.communityTimeStamp = communityTimeStamp;
    this.backgroundLayout = backgroundLayout;
    this.statusIcon = statusIcon;
    this.communityMessage = communityMessage;
    this.communityAvatar = communityAvatar;
    this.communityTitle = communityTitle;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButtonText = markAsReadButtonText;
    this.contentLayout = contentLayout;
    this.communityAvatarBackground = communityAvatarBackground;
    this.communityStatusIcon = communityStatusIcon;
    this.communityWelcomeText = communityWelcomeText;
    this.deleteLabel = deleteLabel;
    this.markAsReadLabel = markAsReadLabel;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommunityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so a given parent only supplies layout params. The optional addView
    // below does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ncenter_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id, then breaks on null. For example, if delete_button_text is absent,
    // the twelve lookups before it have already succeeded, the rest are skipped, and the exception
    // names delete_button_text.
    missingId: {
      id = R.id.notification_container;
      RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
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

      id = R.id.community_label;
      TextView communityLabel = ViewBindings.findChildViewById(rootView, id);
      if (communityLabel == null) {
        break missingId;
      }

      id = R.id.community_read_mark_icon;
      ImageView communityReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (communityReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.community_time_stamp;
      TextView communityTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (communityTimeStamp == null) {
        break missingId;
      }

      id = R.id.background_layout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.community_message;
      TextView communityMessage = ViewBindings.findChildViewById(rootView, id);
      if (communityMessage == null) {
        break missingId;
      }

      id = R.id.community_avatar;
      // The view under community_avatar must be a CircleImageView from the circleimageview
      // library, or the assignment to this type fails.
      CircleImageView communityAvatar = ViewBindings.findChildViewById(rootView, id);
      if (communityAvatar == null) {
        break missingId;
      }

      id = R.id.community_title;
      TextView communityTitle = ViewBindings.findChildViewById(rootView, id);
      if (communityTitle == null) {
        break missingId;
      }

      id = R.id.delete_button_text;
      TextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button_text;
      TextView markAsReadButtonText = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButtonText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Only presence is checked here. No cast to a narrower type happens, so any view kind
      // satisfies it.
      id = R.id.community_avatar_background;
      View communityAvatarBackground = ViewBindings.findChildViewById(rootView, id);
      if (communityAvatarBackground == null) {
        break missingId;
      }

      id = R.id.community_status_icon;
      ImageView communityStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (communityStatusIcon == null) {
        break missingId;
      }

      id = R.id.community_welcome_text;
      TextView communityWelcomeText = ViewBindings.findChildViewById(rootView, id);
      if (communityWelcomeText == null) {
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

      // The root is cast to SwipeLayout twice, once for rootView and once for the swipeLayout
      // field. A root of any other type throws ClassCastException.
      return new CommunityNotificationBinding((SwipeLayout) rootView, notificationContainer,
          deleteButton, markAsReadButton, (SwipeLayout) rootView, communityLabel,
          communityReadMarkIcon, communityTimeStamp, backgroundLayout, statusIcon,
          communityMessage, communityAvatar, communityTitle, deleteButtonText,
          markAsReadButtonText, contentLayout, communityAvatarBackground, communityStatusIcon,
          communityWelcomeText, deleteLabel, markAsReadLabel);
    }
    // Reached only when a lookup broke out of the block. The full resource name of the stored id
    // goes into the message so the missing view can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
