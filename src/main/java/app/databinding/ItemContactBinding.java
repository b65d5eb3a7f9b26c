/*
 * Gives typed access to a contact row, a ConstraintLayout with a Guideline, a ShapeableImageView
 * avatar and two TextViews. bind looks up the four children by id in order and returns an instance
 * holding them all. It throws a NullPointerException naming the first id not found. The class has
 * no inflate method, so callers inflate the layout and pass its root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up and required like the other children, so a layout without this Guideline fails bind.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvContactName;

  @NonNull
  public final TextView tvContactType;

  /**
   * Same TextView as tvContactName, stored through the one constructor argument.
   */
  @NonNull
  public final TextView contactName;

  private ItemContactBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvContactName,
      @NonNull TextView tvContactType) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivAvatar = ivAvatar;
    this.tvContactName = tvContactName;
    this.tvContactType = tvContactType;
    this.contactName = this.tvContactName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id changes before each lookup so that, on a break, it identifies the child that was not
      // found.
      id = ResourceIds.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tvContactName;
      TextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = ResourceIds.tvContactType;
      TextView tvContactType = ViewBindings.findChildViewById(rootView, id);
      if (tvContactType == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even with all
      // four children present.
      return new ItemContactBinding((ConstraintLayout) rootView, guideline, ivAvatar, tvContactName,
          tvContactType);
    }
    // Reached only by a break. For example, missing tvContactType yields a message with the name
    // of ResourceIds.tvContactType.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
