/*
 * Holds typed references to the avatar, body text, like area, like icon and like count of a
 * comment row whose root is a RelativeLayout. The static bind method looks up each child by
 * resource id in a fixed order. Once all five are found, it passes them with the root to the
 * private constructor. getRoot then returns that root so callers can attach or reuse the row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class CommentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView body;

  @NonNull
  public final RelativeLayout like;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likesCount;

  private CommentItemBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView body, @NonNull RelativeLayout like, @NonNull ImageView likeIcon,
      @NonNull TextView likesCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.body = body;
    this.like = like;
    this.likeIcon = likeIcon;
    this.likesCount = likesCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in the order avatar, body, like, like icon, likes count. id always holds the last
   * id tried, so a layout missing both body and like reports body. The final cast assumes rootView
   * is a RelativeLayout; any other root type throws ClassCastException.
   */
  @NonNull
  public static CommentItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.like;
      RelativeLayout like = ViewBindings.findChildViewById(rootView, id);
      if (like == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      return new CommentItemBinding((RelativeLayout) rootView, avatar, body, like, likeIcon,
          likesCount);
    }
    // Reached only through a break out of the labelled block. getResourceName turns the int id
    // into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
