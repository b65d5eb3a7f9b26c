/*
 * Binds a contact row whose LinearLayout root holds an avatar image and two text views, found by
 * id in bind and stored once.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.yanbal.android.maya.pe.R;

public final class ContactItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contactType;

  /**
   * tvContactType and ivAvatar are set from contactType and avatar in the constructor, so each
   * pair refers to the same view object and either name may be used.
   */
  @NonNull
  public final TextView tvContactType;

  @NonNull
  public final ShapeableImageView ivAvatar;

  private ContactItemBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView contactName, @NonNull TextView contactType) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.contactName = contactName;
    this.contactType = contactType;
    this.tvContactType = this.contactType;
    this.ivAvatar = this.avatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the avatar, name and type views in that order. The first one missing ends the method
   * with a NullPointerException that names its id, and a root that is not a LinearLayout fails the
   * cast in the return.
   */
  @NonNull
  public static ContactItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id still set to the view that was not found.
    missingId: {
      id = R.id.ivAvatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = R.id.tvContactType;
      TextView contactType = ViewBindings.findChildViewById(rootView, id);
      if (contactType == null) {
        break missingId;
      }

      return new ContactItemBinding((LinearLayout) rootView, avatar, contactName, contactType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
