/*
 * Binds an already-inflated LinearLayout holding a ShapeableImageView ivCheck and a TextView
 * tvTitle. bind looks up both by id and throws with the first absent id's name; otherwise the
 * constructor stores them and copies each into an alias.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivCheck;

  @NonNull
  public final TextView tvTitle;

  /**
   * title and check are the same objects as tvTitle and ivCheck.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final ShapeableImageView check;

  private ItemCheckBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView ivCheck,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvTitle = tvTitle;
    this.title = this.tvTitle;
    this.check = this.ivCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Callers inflate the view themselves and pass its root; it must be a LinearLayout and contain
   * both ids below it.
   */
  @NonNull
  public static ItemCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.ivCheck;
      ShapeableImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after ivCheck and tvTitle were both found.
      return new ItemCheckBinding((LinearLayout) rootView, ivCheck, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
