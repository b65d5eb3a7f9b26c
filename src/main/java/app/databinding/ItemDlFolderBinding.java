/*
 * Binds the folder icon, title and description of the item_dl_folder layout to typed fields.
 * inflate builds the layout and passes its root to bind. bind looks up the three children in order
 * and returns a binding only if all exist. If one is missing, it throws, naming the first missing
 * ID.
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

import app.resources.Layout;
import app.resources.ResourceIds;

public final class ItemDlFolderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivFolder;

  public final TextView tvDescription;

  public final TextView tvTitle;

  private ItemDlFolderBinding(ConstraintLayout rootView, ImageView ivFolder,
      TextView tvDescription, TextView tvTitle) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemDlFolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so parent supplies only layout parameters. The root is added to parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(Layout.item_dl_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemDlFolderBinding bind(View rootView) {
    int id;
    // Any null lookup breaks here with id still set to that lookup. With ivFolder found and
    // tvDescription absent, tvTitle is never searched and the message names
    // ResourceIds.tvDescription.
    missingId: {
      id = ResourceIds.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = ResourceIds.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout, or the cast throws.
      return new ItemDlFolderBinding((ConstraintLayout) rootView, ivFolder, tvDescription, tvTitle);
    }
    // Builds the message from the resource name of the ID that failed, not from its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
