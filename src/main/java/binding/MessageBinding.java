/*
 * Gives typed access to the views of the item_ncenter_message layout, whose root is a SwipeLayout.
 * The inflate methods inflate that layout and pass it to bind. bind looks up twelve children by ID
 * in a fixed order and builds the binding through the private constructor. The root is stored
 * twice, as rootView and as the public swipeLayout field, so both name the same object. A missing
 * child makes bind throw with that child's resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
 * Holds the views of item_ncenter_message.
 */
public final class MessageBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as SwipeLayout, so callers need no cast.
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
   * Not looked up by ID. bind fills it with the root itself, so it is the very object getRoot
   * returns, and changes made through either touch the same view.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final TextView messageLabel;

  @NonNull
  public final ImageView messageReadMarkIcon;

  @NonNull
  public final TextView messageTimeStamp;

  @NonNull
  public final RelativeLayout messageContainer;

  @NonNull
  public final CircleImageView messageAvatar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final TextView markAsReadButtonText;

  /**
   * Private; only bind calls it, passing the root twice, once for rootView and once for
   * swipeLayout.
   */
  private MessageBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout notificationContainer, @NonNull RelativeLayout deleteButton,
      @NonNull RelativeLayout markAsReadButton, @NonNull SwipeLayout swipeLayout,
      @NonNull ImageView messageIcon, @NonNull TextView messageLabel,
      @NonNull ImageView messageReadMarkIcon, @NonNull TextView messageTimeStamp,
      @NonNull RelativeLayout messageContainer, @NonNull CircleImageView messageAvatar,
      @NonNull TextView messageText, @NonNull TextView deleteButtonText,
      @NonNull TextView markAsReadButtonText) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.deleteButton = deleteButton;
    this.markAsReadButton = markAsReadButton;
    this.swipeLayout = swipeLayout;
    this.messageIcon = messageIcon;
    this.messageLabel = messageLabel;
    this.messageReadMarkIcon = messageReadMarkIcon;
    this.messageTimeStamp = messageTimeStamp;
    this.messageContainer = messageContainer;
    this.messageAvatar = messageAvatar;
    this.messageText = messageText;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButtonText = markAsReadButtonText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching; the caller must place getRoot() into a
   * container.
   */
  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the SwipeLayout root itself, which bind needs.
    // The parent only supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ncenter_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block with id still set to the view being searched for;
    // the return inside is reached only after all twelve are found.
    missingId: {
      // The lookups follow field order from notification_container to mark_as_read_button_text. If
      // message_icon and message_text were both missing, only message_icon would be reported,
      // since the search stops at the first gap.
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

      id = R.id.message_time_stamp;
      TextView messageTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeStamp == null) {
        break missingId;
      }

      id = R.id.message_container;
      RelativeLayout messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_avatar;
      CircleImageView messageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (messageAvatar == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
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

      // The root is cast to SwipeLayout twice, for rootView and swipeLayout. A root of any other
      // type throws ClassCastException here, after all lookups have passed.
      return new MessageBinding((SwipeLayout) rootView, notificationContainer, deleteButton,
          markAsReadButton, (SwipeLayout) rootView, messageIcon, messageLabel, messageReadMarkIcon,
          messageTimeStamp, messageContainer, messageAvatar, messageText, deleteButtonText,
          markAsReadButtonText);
    }
    // Maps the numeric ID to its full resource name, so the exception below says which view, for
    // example one ending in id/delete_button, is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
