/*
 * Wraps one contact row: a root ConstraintLayout with avatar and check images and a name label.
 * Only bind is offered, so the caller must supply an already inflated row view. Each id is
 * resolved in turn, and the first one that is absent aborts with an exception naming it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import app.resources.ResourceIds;

public final class ContactRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView check;

  @NonNull
  public final TextView contactName;

  private ContactRowBinding(@NonNull ConstraintLayout root, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView check, @NonNull TextView contactName) {
    this.root = root;
    this.avatar = avatar;
    this.check = check;
    this.contactName = contactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ContactRowBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break below leaves the failing id behind for the error
    // message.
    int id;
    missingId: {
      id = ResourceIds.ivAvatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.ivCheck;
      ShapeableImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = ResourceIds.tvContactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; any other root type fails here with a
      // ClassCastException, after all three children were found.
      return new ContactRowBinding((ConstraintLayout) rootView, avatar, check, contactName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
