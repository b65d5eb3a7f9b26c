/*
 * Binds the views of a confirmation dialog layout to typed public fields, so callers can reach
 * them without their own lookups. A caller either calls inflate, which inflates the layout and
 * hands its root to bind, or calls bind on a root that is already inflated. bind looks up all ten
 * children by ID in a fixed order. It then either returns a binding holding all of them or throws,
 * naming the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.evrinex.torvefen.uicomponents.ProgressButton;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class DialogJaltaDexConfirmationBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  private final ConstraintLayout rootView;

  public final MaterialButton btnCompleted;

  public final ProgressButton btnNo;

  public final ProgressButton btnYes;

  public final ShapeableImageView ivAvatar;

  public final ShapeableImageView ivDot;

  public final ShapeableImageView ivDot2;

  public final ImageView ivEventCover;

  public final ShapeableImageView ivMethod;

  public final ImageView ivPlay;

  public final TextView tvTitle;

  /**
   * Private so that every instance comes out of bind, which has already checked that none of the
   * ten child views is null.
   */
  private DialogJaltaDexConfirmationBinding(ConstraintLayout rootView,
      MaterialButton btnCompleted, ProgressButton btnNo, ProgressButton btnYes,
      ShapeableImageView ivAvatar, ShapeableImageView ivDot, ShapeableImageView ivDot2,
      ImageView ivEventCover, ShapeableImageView ivMethod, ImageView ivPlay, TextView tvTitle) {
    this.rootView = rootView;
    this.btnCompleted = btnCompleted;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivAvatar = ivAvatar;
    this.ivDot = ivDot;
    this.ivDot2 = ivDot2;
    this.ivEventCover = ivEventCover;
    this.ivMethod = ivMethod;
    this.ivPlay = ivPlay;
    this.tvTitle = tvTitle;
  }

  public static DialogJaltaDexConfirmationBinding bind(View view) {
    // Set before each lookup, so when a lookup fails it still holds the failing ID for the code
    // after the block to name.
    int id;
    // Any missing view breaks out of this block and skips the return. The lookups stop at the
    // first miss, so only one absent ID is reported even when several are absent.
    missingId: {
      id = ResourceIds.btnCompleted;
      MaterialButton btnCompleted = ViewBindings.findChildViewById(view, id);
      if (btnCompleted == null) {
        break missingId;
      }

      id = ResourceIds.btnNo;
      ProgressButton btnNo = ViewBindings.findChildViewById(view, id);
      if (btnNo == null) {
        break missingId;
      }

      id = ResourceIds.btnYes;
      ProgressButton btnYes = ViewBindings.findChildViewById(view, id);
      if (btnYes == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatar;
      ShapeableImageView ivAvatar = ViewBindings.findChildViewById(view, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = ResourceIds.ivDot;
      ShapeableImageView ivDot = ViewBindings.findChildViewById(view, id);
      if (ivDot == null) {
        break missingId;
      }

      id = ResourceIds.ivDot2;
      ShapeableImageView ivDot2 = ViewBindings.findChildViewById(view, id);
      if (ivDot2 == null) {
        break missingId;
      }

      id = ResourceIds.ivEventCover;
      ImageView ivEventCover = ViewBindings.findChildViewById(view, id);
      if (ivEventCover == null) {
        break missingId;
      }

      id = ResourceIds.ivMethod;
      ShapeableImageView ivMethod = ViewBindings.findChildViewById(view, id);
      if (ivMethod == null) {
        break missingId;
      }

      id = ResourceIds.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(view, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(view, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout, even
      // when every child was found.
      return new DialogJaltaDexConfirmationBinding((ConstraintLayout) view, btnCompleted, btnNo,
          btnYes, ivAvatar, ivDot, ivDot2, ivEventCover, ivMethod, ivPlay, tvTitle);
    }
    // Reached only through a break. For example, if btnCompleted and btnNo are found but btnYes is
    // not, id equals ResourceIds.btnYes and the message ends with that ID's resource name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogJaltaDexConfirmationBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use parent for the root's layout parameters
    // without adding the root. The root is added by hand below only when asked, and then parent
    // must not be null or addView throws.
    View root = inflater.inflate(Layout.dialog_script_send_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
