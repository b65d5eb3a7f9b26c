/*
 * Binds a check icon, a file icon, a title and a message of the item_sale_script_file layout to
 * typed fields. The root must be a LinearLayout. inflate builds the layout and passes the root to
 * bind. bind looks up the four children in order and throws, naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class ItemIxteNiaFileBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView ivCheck;

  /**
   * Declared as AppCompatImageView, so the view under ResourceIds.ivFile must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  public final AppCompatImageView ivFile;

  public final TextView tvMessage;

  public final TextView tvTitle;

  private ItemIxteNiaFileBinding(LinearLayout rootView, ImageView ivCheck, AppCompatImageView ivFile,
      TextView tvMessage, TextView tvTitle) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivFile = ivFile;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemIxteNiaFileBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true.
    View root = inflater.inflate(Layout.item_sale_script_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemIxteNiaFileBinding bind(View rootView) {
    int id;
    // Lookups stop at the first null. With ivCheck and ivFile present but tvMessage absent, id
    // holds ResourceIds.tvMessage and tvTitle is not searched.
    missingId: {
      id = ResourceIds.ivCheck;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = ResourceIds.ivFile;
      AppCompatImageView ivFile = ViewBindings.findChildViewById(rootView, id);
      if (ivFile == null) {
        break missingId;
      }

      id = ResourceIds.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the other bindings;
      // any other root type throws here.
      return new ItemIxteNiaFileBinding((LinearLayout) rootView, ivCheck, ivFile, tvMessage,
          tvTitle);
    }
    // Reached only after a break, so id names the first missing required view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
