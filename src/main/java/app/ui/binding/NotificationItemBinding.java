/*
 * Binds the views of a notification row whose root is a SwipeLayout. These include the delete and
 * mark-as-read action buttons with their icons and texts, and the message avatar, icons, label,
 * text and timestamp. bind searches for fourteen children by ID in a fixed order, stops at the
 * first one not found and throws a NullPointerException carrying its resource name. When all are
 * present, the root itself, cast to SwipeLayout, fills both rootView and swipeLayout, so getRoot
 * and the public swipeLayout field return the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.SwipeLayout;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class NotificationItemBinding implements ViewBinding {
  /**
   * Holds the same object as swipeLayout; kept private so that callers reach it through getRoot.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final ImageView deleteButtonIcon;

  @NonNull
  public final TranslatableCompatTextView deleteButtonText;

  @NonNull
  public final RelativeLayout markAsReadButton;

  @NonNull
  public final ImageView markAsReadButtonIcon;

  @NonNull
  public final TranslatableCompatTextView markAsReadButtonText;

  @NonNull
  public final CircleImageView messageAvatar;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ImageView messageReadMarkIcon;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTimeStamp;

  @NonNull
  public final RelativeLayout notificationContainer;

  /**
   * Not looked up by ID: bind sets it to the root view itself.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Private; bind is the only caller and passes the root twice, as rootView and as swipeLayout.
   */
  private NotificationItemBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout deleteButton, @NonNull ImageView deleteButtonIcon,
      @NonNull TranslatableCompatTextView deleteButtonText,
      @NonNull RelativeLayout markAsReadButton, @NonNull ImageView markAsReadButtonIcon,
      @NonNull TranslatableCompatTextView markAsReadButtonText,
      @NonNull CircleImageView messageAvatar, @NonNull RelativeLayout messageContainer,
      @NonNull ImageView messageIcon, @NonNull TextView messageLabel,
      @NonNull ImageView messageReadMarkIcon, @NonNull TextView messageText,
      @NonNull TextView messageTimeStamp, @NonNull RelativeLayout notificationContainer,
      @NonNull SwipeLayout swipeLayout) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.deleteButtonIcon = deleteButtonIcon;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButton = markAsReadButton;
    this.markAsReadButtonIcon = markAsReadButtonIcon;
    this.markAsReadButtonText = markAsReadButtonText;
    this.messageAvatar = messageAvatar;
    this.messageContainer = messageContainer;
    this.messageIcon = messageIcon;
    this.messageLabel = messageLabel;
    this.messageReadMarkIcon = messageReadMarkIcon;
    this.messageText = messageText;
    this.messageTimeStamp = messageTimeStamp;
    this.notificationContainer = notificationContainer;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup; after a break it identifies the missing view for the exception
    // message.
    int id;
    missingId: {
      id = R.id.delete_button;
      RelativeLayout deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_button_icon;
      ImageView deleteButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonIcon == null) {
        break missingId;
      }

      id = R.id.delete_button_text;
      TranslatableCompatTextView deleteButtonText = ViewBindings.findChildViewById(rootView, id);
      if (deleteButtonText == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button;
      RelativeLayout markAsReadButton = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButton == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button_icon;
      ImageView markAsReadButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButtonIcon == null) {
        break missingId;
      }

      id = R.id.mark_as_read_button_text;
      TranslatableCompatTextView markAsReadButtonText = ViewBindings.findChildViewById(rootView, id);
      if (markAsReadButtonText == null) {
        break missingId;
      }

      id = R.id.message_avatar;
      CircleImageView messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.message_container;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.message_label;
      TextView messageLabel = ViewBindings.findChildViewById(rootView, id);
      if (messageLabel == null) {
        break missingId;
      }

      id = R.id.message_read_mark_icon;
      ImageView messageReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.message_time_stamp;
      TextView messageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeStamp == null) {
        break missingId;
      }

      id = R.id.notification_container;
      RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      // The root doubles as the swipeLayout field; a root that is not a SwipeLayout throws
      // ClassCastException here instead of the missing-ID exception.
      SwipeLayout swipeLayout = (SwipeLayout) rootView;

      // This second cast applies to the same object as the one above, so it cannot fail once that
      // one has succeeded.
      return new NotificationItemBinding((SwipeLayout) rootView, deleteButton, deleteButtonIcon,
          deleteButtonText, markAsReadButton, markAsReadButtonIcon, markAsReadButtonText,
          messageAvatar, messageContainer, messageIcon, messageLabel, messageReadMarkIcon,
          messageText, messageTimeStamp, notificationContainer, swipeLayout);
    }
    // Only missing children reach this path. For example, if delete_button exists but
    // delete_button_icon does not, the message names delete_button_icon and none of the twelve IDs
    // after it are searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
