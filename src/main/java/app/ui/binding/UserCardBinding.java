/*
 * Binds a user card with a ConstraintLayout root holding a message button, a shapeable avatar
 * image and two text views for level and name. bind looks each one up by ID in order and throws
 * NullPointerException naming the first missing one. nameText is a second field for the same view
 * as tvName.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnMessage;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView nameText;

  private UserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnMessage, @NonNull ShapeableImageView ivAvatar,
      @NonNull TextView tvLevel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnMessage = btnMessage;
    this.ivAvatar = ivAvatar;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
    // This alias is set from the already assigned tvName, so both fields point to one TextView and
    // text written through either shows in the same place.
    this.nameText = this.tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnMessage;
      MaterialButton btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast comes after all four lookups, so a root of another type fails with
      // ClassCastException rather than a missing-ID message.
      return new UserCardBinding((ConstraintLayout) rootView, btnMessage, ivAvatar, tvLevel,
          tvName);
    }
    // For example, with ivAvatar missing, btnMessage was found, id stays at the ivAvatar ID, and
    // tvLevel and tvName are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
