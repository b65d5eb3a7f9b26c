/*
 * Connects SelectGMailAccount's views and click handlers to an inflated view tree, and detaches
 * them again in unbind. The constructor looks up each required view by id. It fails with the
 * quoted field description if a view is missing or has the wrong type. It keeps the two clickable
 * views so that unbind can remove their listeners.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.email;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class SelectGMailAccount_ViewBinding implements Unbinder {
  private SelectGMailAccount target;

  private View addAccountView;

  private View iconSaveView;

  public SelectGMailAccount_ViewBinding(SelectGMailAccount target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lookupList = Utils.findRequiredViewAsType(source, R.id.lookup_list, "field 'lookupList'", RecyclerView.class);
    target.searchBackground = Utils.findRequiredViewAsType(source, R.id.search_field_background, "field 'searchBackground'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_account, "field 'addAccount' and method 'onAddAccountClick'");
    target.addAccount = Utils.castView(view, R.id.add_account, "field 'addAccount'", TranslatableCompatTextView.class);
    addAccountView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts the sign-in flow only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAccountClick();
      }
    });
    // icon_save has no field on the activity; only its view is kept here, so unbind can clear the
    // listener.
    view = Utils.findRequiredView(source, R.id.icon_save, "method 'onSaveIconClick'");
    iconSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectGMailAccount target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any second unbind call fails the null check above and throws.
    this.target = null;

    target.toolbar = null;
    target.lookupList = null;
    target.searchBackground = null;
    target.addAccount = null;
    addAccountView.setOnClickListener(null);
    addAccountView = null;
    iconSaveView.setOnClickListener(null);
    iconSaveView = null;
  }
}
