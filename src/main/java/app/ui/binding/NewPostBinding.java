/*
 * Gives typed access to item_ncenter_post, whose root is a SwipeLayout. Either inflate method
 * passes the new root to bind. bind looks up eleven child views by id in a fixed order, casts the
 * root and fills the final fields. The root is stored both as rootView and as swipeLayout. If any
 * lookup returns null, no binding is made and an exception names the first missing id.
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

import app.R;

/**
 * Holds the views of item_ncenter_post.
 */
public final class NewPostBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind also stores the same object in swipeLayout.
   */
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final RelativeLayout replyContainer;

  @NonNull
  public final RelativeLayout deleteButton;

  @NonNull
  public final RelativeLayout markAsReadButton;

  /**
   * Not a separate child view: bind passes the cast root here too, so swipeLayout == getRoot().
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView replyStatusLabel;

  @NonNull
  public final ImageView postReadMarkIcon;

  @NonNull
  public final TextView postTimeStamp;

  @NonNull
  public final RelativeLayout notificationContainer;

  @NonNull
  public final RelativeLayout replyIconRoot;

  @NonNull
  public final TextView postTitle;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final TextView markAsReadButtonText;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private NewPostBinding(@NonNull SwipeLayout rootView, @NonNull RelativeLayout replyContainer,
      @NonNull RelativeLayout deleteButton, @NonNull RelativeLayout markAsReadButton,
      @NonNull SwipeLayout swipeLayout, @NonNull TextView replyStatusLabel,
      @NonNull ImageView postReadMarkIcon, @NonNull TextView postTimeStamp,
      @NonNull RelativeLayout notificationContainer, @NonNull RelativeLayout replyIconRoot,
      @NonNull TextView postTitle, @NonNull TextView deleteButtonText,
      @NonNull TextView markAsReadButtonText) {
    this.rootView = rootView;
    this.replyContainer = replyContainer;
    this.deleteButton = deleteButton;
    this.markAsReadButton = markAsReadButton;
    this.swipeLayout = swipeLayout;
    this.replyStatusLabel = replyStatusLabel;
    this.postReadMarkIcon = postReadMarkIcon;
    this.postTimeStamp = postTimeStamp;
    this.notificationContainer = notificationContainer;
    this.replyIconRoot = replyIconRoot;
    this.postTitle = postTitle;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButtonText = markAsReadButtonText;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so bind receives the inflated root.
    // The attach is then done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_ncenter_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.reply_container;
      // findChildViewById searches below rootView and does not match rootView itself.
      RelativeLayout replyContainer = ViewBindings.findChildViewById(rootView, id);
      if (replyContainer == null) {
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

      id = R.id.reply_status_label;
      TextView replyStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (replyStatusLabel == null) {
        break missingId;
      }

      id = R.id.post_read_mark_icon;
      ImageView postReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (postReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.post_time_stamp;
      TextView postTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (postTimeStamp == null) {
        break missingId;
      }

      id = R.id.notification_container;
      RelativeLayout notificationContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.reply_icon_root;
      RelativeLayout replyIconRoot = ViewBindings.findChildViewById(rootView, id);
      if (replyIconRoot == null) {
        break missingId;
      }

      id = R.id.post_title;
      TextView postTitle = ViewBindings.findChildViewById(rootView, id);
      if (postTitle == null) {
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

      // The cast throws ClassCastException if the root is not a SwipeLayout. The cast root is
      // passed twice, once as rootView and once as swipeLayout.
      return new NewPostBinding((SwipeLayout) rootView, replyContainer, deleteButton,
          markAsReadButton, (SwipeLayout) rootView, replyStatusLabel, postReadMarkIcon,
          postTimeStamp, notificationContainer, replyIconRoot, postTitle, deleteButtonText,
          markAsReadButtonText);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
