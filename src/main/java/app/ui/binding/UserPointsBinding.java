/*
 * Binds a user points row whose RelativeLayout root holds a divider, a point count, a points icon,
 * a circular avatar and a user name. bind looks up those five children by id and throws naming the
 * first absent one. The root itself is also exposed as rootCover and as container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserPointsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * divider is typed as a plain View, so any view type under that id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView pointCount;

  @NonNull
  public final ImageView pointsIcon;

  @NonNull
  public final RelativeLayout rootCover;

  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final TextView userName;

  @NonNull
  public final RelativeLayout container;

  private UserPointsBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull TextView pointCount, @NonNull ImageView pointsIcon,
      @NonNull RelativeLayout rootCover, @NonNull CircleImageView userAvatar,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.divider = divider;
    this.pointCount = pointCount;
    this.pointsIcon = pointsIcon;
    this.rootCover = rootCover;
    this.userAvatar = userAvatar;
    this.userName = userName;
    // container, rootCover and getRoot() all return the same RelativeLayout object, the root of
    // this binding.
    this.container = this.rootCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPointsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.point_count;
      TextView pointCount = ViewBindings.findChildViewById(rootView, id);
      if (pointCount == null) {
        break missingId;
      }

      id = R.id.points_icon;
      ImageView pointsIcon = ViewBindings.findChildViewById(rootView, id);
      if (pointsIcon == null) {
        break missingId;
      }

      // rootCover is not looked up by id; it is the root cast to RelativeLayout. findChildViewById
      // searches only below the root, so the root view is taken directly. This step cannot fail
      // with the missing-view message, and id still holds R.id.points_icon here.
      RelativeLayout rootCover = (RelativeLayout) rootView;

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as rootCover; both are the same
      // object.
      return new UserPointsBinding((RelativeLayout) rootView, divider, pointCount, pointsIcon,
          rootCover, userAvatar, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
