/*
 * Binds a filter row whose RelativeLayout root contains a RelativeLayout with id check_box, an
 * icon ImageView and a name TextView. Only bind is offered, so the row must already be inflated.
 * bind finds the three children in order and reports the first missing one by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

public final class ItemFilterCheckBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a nested RelativeLayout found under id check_box, not a CheckBox widget.
   */
  @NonNull
  public final RelativeLayout checkBox;

  @NonNull
  public final ImageView checkBoxIcon;

  @NonNull
  public final TextView filterName;

  // The root layout itself, exposed as a public field.
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * bind passes the same cast root as both rootView and rootLayout, so getRoot() and the
   * rootLayout field return one object.
   */
  private ItemFilterCheckBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout checkBox, @NonNull ImageView checkBoxIcon,
      @NonNull TextView filterName, @NonNull RelativeLayout rootLayout) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkBoxIcon = checkBoxIcon;
    this.filterName = filterName;
    this.rootLayout = rootLayout;
  }


  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static ItemFilterCheckBoxBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout checkBox = ViewBindings.findChildViewById(rootView, R.id.check_box);
      if (checkBox == null) {
        id = R.id.check_box;
        break missingId;
      }
      ImageView checkBoxIcon = ViewBindings.findChildViewById(rootView, R.id.check_box_icon);
      if (checkBoxIcon == null) {
        id = R.id.check_box_icon;
        break missingId;
      }
      TextView filterName = ViewBindings.findChildViewById(rootView, R.id.filter_name);
      if (filterName == null) {
        id = R.id.filter_name;
        break missingId;
      }
      // The cast runs only after all three lookups succeed. It fails with ClassCastException if
      // the row root is not a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;
      return new ItemFilterCheckBoxBinding(rootLayout, checkBox, checkBoxIcon,
          filterName, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
