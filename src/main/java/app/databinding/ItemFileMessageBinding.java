/*
 * Gives typed access to a file-message row: a ConstraintLayout with a LinearLayout file container,
 * an avatar, a file icon and five TextViews. bind looks up the eight children by id in declaration
 * order. It returns an instance holding all of them, or throws a NullPointerException naming the
 * first missing id. Callers inflate the layout themselves, since the class only offers bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemFileMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A LinearLayout looked up by id like the other children, so a layout lacking it fails bind.
   */
  @NonNull
  public final LinearLayout dlFileContainer;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvFile;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSalesScript;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemFileMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dlFileContainer, @NonNull ShapeableImageView ivAvatar,
      @NonNull ImageView ivFile, @NonNull TextView tvFile, @NonNull TextView tvMessage,
      @NonNull TextView tvSalesScript, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.dlFileContainer = dlFileContainer;
    this.ivAvatar = ivAvatar;
    this.ivFile = ivFile;
    this.tvFile = tvFile;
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
  public static ItemFileMessageBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before the lookup so that, after any break, id names that step's view.
    // For example, a missing tvSalesScript leaves id equal to ResourceIds.tvSalesScript.
    missingId: {
      id = ResourceIds.dlFileContainer;
      LinearLayout dlFileContainer = ViewBindings.findChildViewById(rootView, id);
      if (dlFileContainer == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ivFile;
      ImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = ResourceIds.tvFile;
      TextView tvFile = ViewBindings.findChildViewById(rootView, id);
      if (tvFile == null) {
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

      // Built only when every lookup succeeded. The cast throws ClassCastException for a root that
      // is not a ConstraintLayout.
      return new ItemFileMessageBinding((ConstraintLayout) rootView, dlFileContainer, ivAvatar,
          ivFile, tvFile, tvMessage, tvSalesScript, tvTitle, tvType);
    }
    // Turns the failed id into its resource name, so the NullPointerException message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
