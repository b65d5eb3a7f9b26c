/*
 * Gives typed access to a row holding a ShapeableImageView and a TextView. There is no inflate();
 * callers pass an existing view to bind(), which finds ivMethod and tvMethod in that order and
 * throws a NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.resources.ResourceIds;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView ivMethod;

  @NonNull
  public final TextView tvMethod;

  private ImageTextRowBinding(@NonNull final LinearLayout rootView,
      @NonNull final ShapeableImageView ivMethod, @NonNull final TextView tvMethod) {
    this.rootView = rootView;
    this.ivMethod = ivMethod;
    this.tvMethod = tvMethod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextRowBinding bind(@NonNull final View view) {
    // Records the ID under lookup so the code after the block can name the view that was not
    // found.
    int id;
    // Each required child is looked up in turn; the first one missing is reported below.
    missingId: {
      id = ResourceIds.ivMethod;
      final ShapeableImageView ivMethod = ViewBindings.findChildViewById(view, id);
      if (ivMethod == null) {
        break missingId;
      }
      id = ResourceIds.tvMethod;
      final TextView tvMethod = ViewBindings.findChildViewById(view, id);
      if (tvMethod == null) {
        break missingId;
      }
      // The passed view is cast to LinearLayout, so it must be the layout's root and not one of
      // its children.
      return new ImageTextRowBinding((LinearLayout) view, ivMethod, tvMethod);
    }
    final String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
