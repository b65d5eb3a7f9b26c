/*
 * Gives typed access to an event row: a ConstraintLayout holding an actions ConstraintLayout, an
 * avatar, three ImageViews and three TextViews. bind looks up all eight children by id in a fixed
 * order. It either builds one instance holding them or throws a NullPointerException naming the
 * first id it could not find. There is no inflate method here, so callers inflate the layout and
 * hand its root to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout that is found by id, separate from the private root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout flActions;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivEventCover;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvEventMessage;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventTime;

  /**
   * Alias of tvEventName; both final fields are set to the same object in the constructor.
   */
  @NonNull
  public final TextView eventName;

  /**
   * Alias of tvEventTime, holding the same TextView instance.
   */
  @NonNull
  public final TextView eventTime;

  private ItemEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flActions, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivEventCover, @NonNull ImageView ivMore, @NonNull ImageView ivPlay,
      @NonNull TextView tvEventMessage, @NonNull TextView tvEventName,
      @NonNull TextView tvEventTime) {
    this.rootView = rootView;
    this.flActions = flActions;
    this.ivAvatar = ivAvatar;
    this.ivEventCover = ivEventCover;
    this.ivMore = ivMore;
    this.ivPlay = ivPlay;
    this.tvEventMessage = tvEventMessage;
    this.tvEventName = tvEventName;
    this.tvEventTime = tvEventTime;
    this.eventName = this.tvEventName;
    this.eventTime = this.tvEventTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Eight lookups run in this order, and the first null result stops the rest. With ivMore and
      // tvEventTime both absent, only ivMore is named, because it comes earlier.
      id = ResourceIds.flActions;
      ConstraintLayout flActions = ViewBindings.findChildViewById(rootView, id);
      if (flActions == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ivEventCover;
      ImageView ivEventCover = ViewBindings.findChildViewById(rootView, id);
      if (ivEventCover == null) {
        break missingId;
      }

      id = ResourceIds.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = ResourceIds.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ResourceIds.tvEventMessage;
      TextView tvEventMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEventMessage == null) {
        break missingId;
      }

      id = ResourceIds.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = ResourceIds.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      // Reached only after all eight children are found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemEventBinding((ConstraintLayout) rootView, flActions, ivAvatar, ivEventCover,
          ivMore, ivPlay, tvEventMessage, tvEventName, tvEventTime);
    }
    // Only a break leads here; id holds the last id tried, which is the missing one, and its
    // resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
