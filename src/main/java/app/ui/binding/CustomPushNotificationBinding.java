/*
 * Binds a swipeable notification row whose root is a SwipeLayout holding the notification body, a
 * delete button and a mark-as-read button, each button with its own label. inflate builds the
 * layout and passes the root to bind, which resolves eleven child ids in a fixed order and stops
 * at the first absent one. The root object is stored twice, as rootView and as the public
 * swipeLayout field, so getRoot() and swipeLayout always return the same view.
 */
package app.ui.binding;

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
import com.joooonho.SelectableRoundedImageView;

import app.R;

/**
 * Holds the views of item_ncenter_custom.
 */
public final class CustomPushNotificationBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final RelativeLayout markAsReadButton;

  /**
   * Not looked up as a child: bind fills it with the root itself.
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final SelectableRoundedImageView customPushIcon;

  @NonNull
  public final TextView customPushLabel;

  @NonNull
  public final ImageView customPushReadMarkIcon;

  @NonNull
  public final TextView customPushTimeStamp;

  @NonNull
  public final TextView customPushTitle;

  @NonNull
  public final TextView customPushMessage;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final TextView markAsReadButtonText;

  /**
   * Argument order must match the call in bind, where rootView and swipeLayout both receive the
   * same cast root.
   */
  private CustomPushNotificationBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout notificationContainer, @NonNull RelativeLayout deleteButton,
      @NonNull RelativeLayout markAsReadButton, @NonNull SwipeLayout swipeLayout,
      @NonNull SelectableRoundedImageView customPushIcon, @NonNull TextView customPushLabel,
      @NonNull ImageView customPushReadMarkIcon, @NonNull TextView customPushTimeStamp,
      @NonNull TextView customPushTitle, @NonNull TextView customPushMessage,
      @NonNull TextView deleteButtonText, @NonNull TextView markAsReadButtonText) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.deleteButton = deleteButton;
    this.markAsReadButton = markAsReadButton;
    this.swipeLayout = swipeLayout;
    this.customPushIcon = customPushIcon;
    this.customPushLabel = customPushLabel;
    this.customPushReadMarkIcon = customPushReadMarkIcon;
    this.customPushTimeStamp = customPushTimeStamp;
    this.customPushTitle = customPushTitle;
    this.customPushMessage = customPushMessage;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButtonText = markAsReadButtonText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    // Same object as swipeLayout; the SwipeLayout return type lets callers use swipe methods
    // without a cast.
    return rootView;
  }

  @NonNull
  public static CustomPushNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no layout params from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPushNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the root is attached at most once, by the
    // addView below; parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_ncenter_custom, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPushNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor straight to the error path, with
    // id still naming the view that was missing.
    missingId: {
      // Containers and buttons are looked up before the content views; when several ids are
      // absent, only the first in this order is reported.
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

      id = R.id.custom_push_icon;
      SelectableRoundedImageView customPushIcon = ViewBindings.findChildViewById(rootView, id);
      if (customPushIcon == null) {
        break missingId;
      }

      id = R.id.custom_push_label;
      TextView customPushLabel = ViewBindings.findChildViewById(rootView, id);
      if (customPushLabel == null) {
        break missingId;
      }

      id = R.id.custom_push_read_mark_icon;
      ImageView customPushReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (customPushReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.custom_push_time_stamp;
      TextView customPushTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (customPushTimeStamp == null) {
        break missingId;
      }

      id = R.id.custom_push_title;
      TextView customPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (customPushTitle == null) {
        break missingId;
      }

      id = R.id.custom_push_message;
      TextView customPushMessage = ViewBindings.findChildViewById(rootView, id);
      if (customPushMessage == null) {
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

      // The root is cast twice; a root that is not a SwipeLayout throws ClassCastException here
      // rather than the missing-view error.
      return new CustomPushNotificationBinding((SwipeLayout) rootView, notificationContainer,
          deleteButton, markAsReadButton, (SwipeLayout) rootView, customPushIcon, customPushLabel,
          customPushReadMarkIcon, customPushTimeStamp, customPushTitle, customPushMessage,
          deleteButtonText, markAsReadButtonText);
    }
    // Reached only by a break; the message carries the resolved resource name, not the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
