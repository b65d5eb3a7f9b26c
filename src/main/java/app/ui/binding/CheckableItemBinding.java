/*
 * Binds a checkable list item: a check mark image and a name text inside a LinearLayout. bind
 * finds both children by id and builds the instance, or throws a NullPointerException naming the
 * first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final TranslatableCompatTextView itemName;

  /**
   * root and container both receive rootView, so the two fields point to one view.
   */
  private CheckableItemBinding(@NonNull LinearLayout root, @NonNull LinearLayout container,
      @NonNull ImageView checkMark, @NonNull TranslatableCompatTextView itemName) {
    this.root = root;
    this.container = container;
    this.checkMark = checkMark;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is reported below.
    int id;
    missingId: {
      // container is rootView itself, not a child found by lookup, so it needs no null check. A
      // root that is not a LinearLayout throws ClassCastException here, before any lookup runs.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.check_mark;
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      TranslatableCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      return new CheckableItemBinding((LinearLayout) rootView, container, checkMark, itemName);
    }
    // id holds either R.id.check_mark or R.id.item_name_text, whichever failed first, and is
    // converted to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
