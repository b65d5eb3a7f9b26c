/*
 * Binds a check box with an error text line placed directly inside a caller-supplied parent.
 * inflate adds the layout's views to the parent and then binds against the parent. bind can also
 * be called directly on any view that holds the check_box and error_text ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class LayoutRwCheckBoxBinding implements ViewBinding {
  /**
   * A plain View, not a specific layout class. After inflate it is the caller's parent, not a view
   * created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TranslatableCompatTextView errorText;

  private LayoutRwCheckBoxBinding(@NonNull View rootView, @NonNull AppCompatCheckBox checkBox,
      @NonNull TranslatableCompatTextView errorText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The layout is always attached to parent; there is no option to inflate it detached.
   */
  @NonNull
  public static LayoutRwCheckBoxBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with an explicit message before inflating, even though the parameter
    // is annotated NonNull.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because inflate is given a non-null root and no attach flag, the inflated views are added to
    // parent. The return value is ignored; bind then searches parent for the two ids.
    inflater.inflate(R.layout.layout_rw_check_box, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutRwCheckBoxBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.error_text;
      TranslatableCompatTextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      // No cast is applied, so any View with both children is accepted as the root.
      return new LayoutRwCheckBoxBinding(rootView, checkBox, errorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
