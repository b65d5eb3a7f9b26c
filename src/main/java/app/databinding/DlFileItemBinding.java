/*
 * Gives typed access to the views of the item_dl_file layout. inflate() creates the layout,
 * optionally adds it to a parent, and passes it to bind(). bind() finds five required children by
 * ID and throws a NullPointerException naming the first one missing. The constructor stores them,
 * then sets five more fields that refer to the same objects.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Layout;
import app.resources.ResourceIds;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DlFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView check;

  @NonNull
  public final ImageView file;

  @NonNull
  public final ImageView play;

  /**
   * Found under ResourceIds.tvMessage; tvDescription below is the same object.
   */
  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView ivFile;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivCheck;

  private DlFileItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ImageView check, @NonNull final ImageView file, @NonNull final ImageView play,
      @NonNull final TextView message, @NonNull final TextView title) {
    this.rootView = rootView;
    this.check = check;
    this.file = file;
    this.play = play;
    this.message = message;
    this.title = title;
    // Each copy reads a field assigned above, so these lines must come after those assignments.
    this.ivFile = this.file;
    this.tvTitle = this.title;
    this.tvDescription = this.message;
    this.ivPlay = this.play;
    this.ivCheck = this.check;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlFileItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters without adding
    // the view. The view is added only when attachToParent is true, and the new view, not the
    // parent, becomes the root.
    final View root = inflater.inflate(Layout.item_dl_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlFileItemBinding bind(@NonNull final View rootView) {
    // Holds the ID being looked up, so a break out of the block leaves it naming the missing view
    // for the error below.
    int id;
    // Each required child is looked up in turn; the first one missing is reported below.
    missingId: {
      id = ResourceIds.ivCheck;
      final ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }
      id = ResourceIds.ivFile;
      final ImageView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }
      id = ResourceIds.ivPlay;
      final ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }
      id = ResourceIds.tvMessage;
      final TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }
      id = ResourceIds.tvTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The root is cast to ConstraintLayout, so a root of another type gives ClassCastException
      // rather than the missing-view error.
      return new DlFileItemBinding((ConstraintLayout) rootView, check, file, play, message, title);
    }
    // Lookups stop at the first null: if ivPlay and tvTitle are both absent, only ivPlay is
    // reported.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
