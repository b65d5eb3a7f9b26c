/*
 * Binds the toolbar, the cancel text and a FragmentContainerView of the dialog_sales_script_host
 * layout to typed fields. It follows the same path as the other bindings: inflate inflates the
 * layout and passes the root to bind. bind looks up the three children in order and throws, naming
 * the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class DialogSalesScriptHostBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FragmentContainerView scriptNav;

  public final MaterialToolbar toolbar;

  public final TextView tvCancel;

  private DialogSalesScriptHostBinding(ConstraintLayout rootView,
      FragmentContainerView scriptNav, MaterialToolbar toolbar, TextView tvCancel) {
    this.rootView = rootView;
    this.scriptNav = scriptNav;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
  }

  public static DialogSalesScriptHostBinding bind(View view) {
    int id;
    missingId: {
      // The field is named scriptNav but is looked up under ResourceIds.salesScriptNav, so
      // renaming either side must keep this pairing.
      id = ResourceIds.salesScriptNav;
      FragmentContainerView scriptNav = ViewBindings.findChildViewById(view, id);
      if (scriptNav == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(view, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogSalesScriptHostBinding((ConstraintLayout) view, scriptNav, toolbar,
          tvCancel);
    }
    // Reached only when a lookup above returned null; id then holds that lookup's ID, e.g.
    // ResourceIds.toolbar if the container was found but the toolbar was not.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static DialogSalesScriptHostBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so that bind runs on the new root. When attachToParent is true
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(Layout.dialog_sales_script_host, parent, false);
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
