/*
 * ButterKnife binding for the date picker screen. It looks up the toolbar, DatePicker and save
 * icon, and loads the back-arrow drawable from the source view's context. Clicks on the save root
 * go through a debouncing listener to onSaveIconClick. unbind clears the view fields and that
 * listener, and throws if it is called a second time.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanbal.android.maya.pe.R;

public class ProfileDatePickerViewScreen_ViewBinding implements Unbinder {
  private ProfileDatePickerViewScreen target;

  private View saveIconRootView;

  public ProfileDatePickerViewScreen_ViewBinding(final ProfileDatePickerViewScreen target,
      View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", DatePicker.class);
    target.iconSave = Utils.findRequiredViewAsType(source, R.id.icon_save, "field 'iconSave'", ImageView.class);
    // The click target is the save icon's root view, not iconSave, so it has no target field and
    // is kept only for unbinding.
    view = Utils.findRequiredView(source, R.id.icon_save_root, "method 'onSaveIconClick'");
    saveIconRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveIconClick();
      }
    });
    Context context = source.getContext();
    // Resolved from the context of the source view rather than from the activity reference.
    target.drawable = ContextCompat.getDrawable(context, R.drawable.arrow_big_back);
  }

  @Override
  public void unbind() {
    ProfileDatePickerViewScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.calendarView = null;
    target.iconSave = null;

    saveIconRootView.setOnClickListener(null);
    saveIconRootView = null;
  }
}
