/*
 * Binds a post row: a RelativeLayout root with a CircleImageView avatar, a body TextView, a
 * RelativeLayout like area, a like icon and a likes count TextView. bind is the only entry point
 * and expects an already inflated row. It checks the five children in declaration order and, on
 * the first miss, throws a NullPointerException naming that id.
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

public final class ItemPostBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final TextView body;

  /**
   * A RelativeLayout container. likeIcon and likesCount are looked up from the row root rather
   * than from this container, so bind does not require them to sit inside it.
   */
  @NonNull
  public final RelativeLayout like;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likesCount;

  private ItemPostBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView avatar,
      @NonNull TextView body, @NonNull RelativeLayout like, @NonNull ImageView likeIcon,
      @NonNull TextView likesCount) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.body = body;
    this.like = like;
    this.likeIcon = likeIcon;
    this.likesCount = likesCount;
  }


  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemPostBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The generic lookup casts to the variable's type. A view with this id that is not a
      // CircleImageView makes this assignment throw ClassCastException rather than returning null.
      CircleImageView avatar = ViewBindings.findChildViewById(rootView, R.id.avatar);
      if (avatar == null) {
        id = R.id.avatar;
        break missingId;
      }
      TextView body = ViewBindings.findChildViewById(rootView, R.id.body);
      if (body == null) {
        id = R.id.body;
        break missingId;
      }
      RelativeLayout like = ViewBindings.findChildViewById(rootView, R.id.like);
      if (like == null) {
        id = R.id.like;
        break missingId;
      }
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, R.id.like_icon);
      if (likeIcon == null) {
        id = R.id.like_icon;
        break missingId;
      }
      // Example: a row lacking like_icon breaks out one step earlier, so likes_count is never
      // searched and the message ends in :id/like_icon.
      TextView likesCount = ViewBindings.findChildViewById(rootView, R.id.likes_count);
      if (likesCount == null) {
        id = R.id.likes_count;
        break missingId;
      }
      return new ItemPostBinding((RelativeLayout) rootView, avatar, body, like, likeIcon, likesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
