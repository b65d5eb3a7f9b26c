/*
 * Gives typed access to a sales-script row: a ConstraintLayout with a ShapeableImageView avatar
 * and four TextViews. bind looks up the five children by id in a fixed order. It returns an
 * instance holding them or throws a NullPointerException naming the first id not found. There is
 * no inflate method, so callers inflate the layout and pass its root.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemSalesScriptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSalesScript;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemSalesScriptBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvMessage,
      @NonNull TextView tvSalesScript, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvMessage = tvMessage;
    this.tvSalesScript = tvSalesScript;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesScriptBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. With tvMessage and tvType both missing, only tvMessage is
    // named.
    missingId: {
      id = ResourceIds.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ResourceIds.tvSalesScript;
      TextView tvSalesScript = ViewBindings.findChildViewById(rootView, id);
      if (tvSalesScript == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached once all five are found. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new ItemSalesScriptBinding((ConstraintLayout) rootView, ivAvatar, tvMessage,
          tvSalesScript, tvTitle, tvType);
    }
    // Only a break reaches this; id holds the missing view's id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
