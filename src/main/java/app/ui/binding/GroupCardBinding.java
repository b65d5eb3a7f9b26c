/*
 * Holds typed references to the four required child views of a ConstraintLayout card, located once
 * by bind. bind either returns a filled binding or throws a NullPointerException naming the first
 * id it could not find. The avatar image is exposed twice: as avatar and as ivAvatar, a second
 * field pointing to the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.joooonho.SelectableRoundedImageView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView avatar;

  @NonNull
  public final SelectableRoundedImageView cover;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView title;

  /**
   * Same object as avatar, assigned in the constructor, so settings applied through either name
   * act on one image view.
   */
  @NonNull
  public final SelectableRoundedImageView ivAvatar;

  private GroupCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView avatar, @NonNull SelectableRoundedImageView cover,
      @NonNull TextView groupName, @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.cover = cover;
    this.groupName = groupName;
    this.title = title;
    this.ivAvatar = this.avatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupCardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.iv_avatar;
      // The Java names and the layout ids differ: avatar comes from iv_avatar, cover from
      // iv_cover, groupName from tv_group_name and title from tv_title. The ids, checked in this
      // order, decide which name the exception reports.
      SelectableRoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      SelectableRoundedImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.tv_group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children are found.
      return new GroupCardBinding((ConstraintLayout) rootView, avatar, cover, groupName, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
