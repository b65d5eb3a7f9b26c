/*
 * Binds a user cover header: a ConstraintLayout root with a cover image, a circular avatar with
 * its own RelativeLayout and a separate avatar icon, and an update-cover button made of a
 * RelativeLayout, an icon and a label. bind checks the seven children in a fixed order and throws
 * naming the first absent id. There is no inflate method, so the caller inflates or includes the
 * layout and passes its root. No alias fields are defined, so each view has exactly one field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIcon;

  /**
   * updateCoverButton is typed as a RelativeLayout, not a Button, so click handling is attached to
   * this layout.
   */
  @NonNull
  public final RelativeLayout updateCoverButton;

  @NonNull
  public final ImageView updateCoverButtonIcon;

  @NonNull
  public final TranslatableCompatTextView updateCoverButtonLabel;

  /**
   * userAvatar is a CircleImageView, distinct from avatarIcon, which is a plain ImageView. Both
   * are required.
   */
  @NonNull
  public final CircleImageView userAvatar;

  @NonNull
  public final RelativeLayout userAvatarRoot;

  @NonNull
  public final ImageView userCover;

  private UserCoverBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatarIcon,
      @NonNull RelativeLayout updateCoverButton, @NonNull ImageView updateCoverButtonIcon,
      @NonNull TranslatableCompatTextView updateCoverButtonLabel,
      @NonNull CircleImageView userAvatar, @NonNull RelativeLayout userAvatarRoot,
      @NonNull ImageView userCover) {
    this.rootView = rootView;
    this.avatarIcon = avatarIcon;
    this.updateCoverButton = updateCoverButton;
    this.updateCoverButtonIcon = updateCoverButtonIcon;
    this.updateCoverButtonLabel = updateCoverButtonLabel;
    this.userAvatar = userAvatar;
    this.userAvatarRoot = userAvatarRoot;
    this.userCover = userCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCoverBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each missing child breaks out with id at its own value. If avatar_icon is absent, it is
    // reported even when later views are also absent.
    missingId: {
      id = R.id.avatar_icon;
      ImageView avatarIcon = ViewBindings.findChildViewById(rootView, id);
      if (avatarIcon == null) {
        break missingId;
      }

      id = R.id.update_cover_button;
      RelativeLayout updateCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (updateCoverButton == null) {
        break missingId;
      }

      id = R.id.update_cover_button_icon;
      ImageView updateCoverButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (updateCoverButtonIcon == null) {
        break missingId;
      }

      id = R.id.update_cover_button_label;
      TranslatableCompatTextView updateCoverButtonLabel = ViewBindings.findChildViewById(rootView, id);
      if (updateCoverButtonLabel == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      CircleImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      // Both user_avatar and user_avatar_root must be found. A layout with the avatar but without
      // the avatar root still fails, at user_avatar_root.
      id = R.id.user_avatar_root;
      RelativeLayout userAvatarRoot = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarRoot == null) {
        break missingId;
      }

      id = R.id.user_cover;
      ImageView userCover = ViewBindings.findChildViewById(rootView, id);
      if (userCover == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and runs only after all seven lookups
      // succeed.
      return new UserCoverBinding((ConstraintLayout) rootView, avatarIcon, updateCoverButton,
          updateCoverButtonIcon, updateCoverButtonLabel, userAvatar, userAvatarRoot, userCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
