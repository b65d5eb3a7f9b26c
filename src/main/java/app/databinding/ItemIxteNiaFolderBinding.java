/*
 * Binds the folder icon and title of the item_sale_script_folder layout to typed fields. inflate
 * builds the layout and passes the root to bind. bind requires both children and a
 * ConstraintLayout root, and throws naming the first missing ID otherwise.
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

public final class ItemIxteNiaFolderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivFolder;

  public final TextView tvTitle;

  private ItemIxteNiaFolderBinding(ConstraintLayout rootView, ImageView ivFolder,
      TextView tvTitle) {
    this.rootView = rootView;
    this.ivFolder = ivFolder;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemIxteNiaFolderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, so parent only supplies layout parameters; the root is added to parent
    // only when attachToParent is true.
    View root = inflater.inflate(Layout.item_sale_script_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIxteNiaFolderBinding bind(View rootView) {
    int id;
    // If ivFolder is missing the block exits at once with id equal to ResourceIds.ivFolder, and
    // tvTitle is never looked up.
    missingId: {
      id = ResourceIds.ivFolder;
      ImageView ivFolder = ViewBindings.findChildViewById(rootView, id);
      if (ivFolder == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Both children were found; the cast still fails if the root is not a ConstraintLayout.
      return new ItemIxteNiaFolderBinding((ConstraintLayout) rootView, ivFolder, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
