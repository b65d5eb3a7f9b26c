/*
 * Connects a GmailViewHolder's three view fields and its row click to the inflated item layout,
 * and undoes that wiring in unbind(). The constructor fills each field by id and fails if a
 * required view is missing or has the wrong type. It also attaches a debouncing click listener
 * that forwards to the holder's onItemClick. The target field doubles as the "still bound" flag,
 * so unbind() may run only once.
 */
package com.evrinex.evrinex.bundleIdentity.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanbal.android.maya.pe.R;

public class SelectGoogleIdentityAdapter$GmailViewHolder_ViewBinding implements Unbinder {
  private SelectGoogleIdentityAdapter.GmailViewHolder target;

  private View itemRootView;

  public SelectGoogleIdentityAdapter$GmailViewHolder_ViewBinding(
      final SelectGoogleIdentityAdapter.GmailViewHolder target, View source) {
    this.target = target;

    View view;
    target.checkBoxBackground = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBoxBackground'", RelativeLayout.class);
    target.checkBoxIcon = Utils.findRequiredViewAsType(source, R.id.check_box_icon, "field 'checkBoxIcon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.lookup_name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookup_item_root, "method 'onItemClick'");
    // The root is kept so unbind() can remove the click listener later.
    itemRootView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap
    // toggles the check only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectGoogleIdentityAdapter.GmailViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBoxBackground = null;
    target.checkBoxIcon = null;
    target.name = null;

    itemRootView.setOnClickListener(null);
    itemRootView = null;
  }
}
