/*
 * Binds item_ncenter_task, whose root is a SwipeLayout, and nineteen children looked up by id to
 * typed final fields. inflate builds the tree and passes its root to bind. bind looks up each
 * child in a fixed order, stopping at the first one absent with a NullPointerException naming that
 * id. The swipeLayout field is not found by id: bind fills it with the root itself, so it and
 * getRoot return the same object.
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

import app.R;

/**
 * Holds the views of item_ncenter_task.
 */
public final class TaskNotificationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to SwipeLayout; the same object is also stored in swipeLayout.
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
   * Not looked up by id: bind passes the root here as well, so this is the same object as rootView
   * and getRoot().
   */
  @NonNull
  public final SwipeLayout swipeLayout;

  @NonNull
  public final TextView taskLabel;

  @NonNull
  public final ImageView taskReadMarkIcon;

  @NonNull
  public final TextView taskTimeStamp;

  @NonNull
  public final LinearLayout backgroundLayout;

  @NonNull
  public final ImageView taskImage;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView pointsCount;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final TextView deleteButtonText;

  @NonNull
  public final TextView markAsReadButtonText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final View taskImageBackground;

  @NonNull
  public final ImageView taskStatusIcon;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView deleteLabel;

  @NonNull
  public final TextView markAsReadLabel;

  /**
   * Private and called from bind alone, with every argument already checked for null; the root
   * appears as two arguments, rootView and swipeLayout.
   */
  private TaskNotificationBinding(@NonNull SwipeLayout rootView,
      @NonNull RelativeLayout notificationContainer, @NonNull RelativeLayout deleteButton,
      @NonNull RelativeLayout markAsReadButton, @NonNull SwipeLayout swipeLayout,
      @NonNull TextView taskLabel, @NonNull ImageView taskReadMarkIcon,
      @NonNull TextView taskTimeStamp, @NonNull LinearLayout backgroundLayout,
      @NonNull ImageView taskImage, @NonNull ImageView statusIcon, @NonNull TextView pointsCount,
      @NonNull ImageView pointsIcon, @NonNull TextView deleteButtonText,
      @NonNull TextView markAsReadButtonText, @NonNull LinearLayout contentLayout,
      @NonNull View taskImageBackground, @NonNull ImageView taskStatusIcon,
      @NonNull TextView taskTitle, @NonNull TextView deleteLabel,
      @NonNull TextView markAsReadLabel) {
    this.rootView = rootView;
    this.notificationContainer = notificationContainer;
    this.deleteButton = deleteButton;
    this.markAsReadButton = markAsReadButton;
    this.swipeLayout = swipeLayout;
    this.taskLabel = taskLabel;
    this.taskReadMarkIcon = taskReadMarkIcon;
    this.taskTimeStamp = taskTimeStamp;
    this.backgroundLayout = backgroundLayout;
    this.taskImage = taskImage;
    this.statusIcon = statusIcon;
    this.pointsCount = pointsCount;
    this.pointsIcon = pointsIcon;
    this.deleteButtonText = deleteButtonText;
    this.markAsReadButtonText = markAsReadButtonText;
    this.contentLayout = contentLayout;
    this.taskImageBackground = taskImageBackground;
    this.taskStatusIcon = taskStatusIcon;
    this.taskTitle = taskTitle;
    this.deleteLabel = deleteLabel;
    this.markAsReadLabel = markAsReadLabel;
  }

  /**
   * Narrows the return type to SwipeLayout, so callers get the swipe container without a cast.
   */
  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not built for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent by hand when attachToParent is true, so bind sees
    // the SwipeLayout root rather than the parent; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ncenter_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskNotificationBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it names the child that was not found.
    int id;
    missingId: {
      // Lookups run in constructor order; if both notification_container and mark_as_read_label
      // are absent, the first check breaks and the message names notification_container.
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

      id = R.id.task_label;
      TextView taskLabel = ViewBindings.findChildViewById(rootView, id);
      if (taskLabel == null) {
        break missingId;
      }

      id = R.id.task_read_mark_icon;
      ImageView taskReadMarkIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskReadMarkIcon == null) {
        break missingId;
      }

      id = R.id.task_time_stamp;
      TextView taskTimeStamp = ViewBindings.findChildViewById(rootView, id);
      if (taskTimeStamp == null) {
        break missingId;
      }

      id = R.id.background_layout;
      LinearLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.task_image;
      ImageView taskImage = ViewBindings.findChildViewById(rootView, id);
      if (taskImage == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.points_count;
      TextView pointsCount = ViewBindings.findChildViewById(rootView, id);
      if (pointsCount == null) {
        break missingId;
      }

      id = R.id.points_icon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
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

      id = R.id.task_image_background;
      // Typed as plain View, so any view class under task_image_background passes; the other
      // lookups cast to narrower types and throw ClassCastException on a mismatch.
      View taskImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (taskImageBackground == null) {
        break missingId;
      }

      id = R.id.task_status_icon;
      ImageView taskStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusIcon == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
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

      // Reached after all nineteen lookups succeed. The root is cast twice, once for rootView and
      // once for swipeLayout, so a root that is not a SwipeLayout throws ClassCastException here
      // before any binding is built.
      return new TaskNotificationBinding((SwipeLayout) rootView, notificationContainer,
          deleteButton, markAsReadButton, (SwipeLayout) rootView, taskLabel, taskReadMarkIcon,
          taskTimeStamp, backgroundLayout, taskImage, statusIcon, pointsCount, pointsIcon,
          deleteButtonText, markAsReadButtonText, contentLayout, taskImageBackground,
          taskStatusIcon, taskTitle, deleteLabel, markAsReadLabel);
    }
    // getResourceName maps the failing id to its resource name, which is appended to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
