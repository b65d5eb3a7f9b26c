/*
 * Butter Knife binding that looks up the picker screen's toolbar, date and time pickers and save
 * icon in the source view and assigns them to the target's fields. It also loads the back-arrow
 * drawable and sends clicks on the save root to onSaveIconClick. unbind clears the view fields and
 * the click listener, and it may run only once.
 */
package com.evrinex.evrinex.core.common.view.ui;

import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanbal.android.maya.pe.R;

public class ProfileDateTimePickerViewScreen_ViewBinding implements Unbinder {
  private ProfileDateTimePickerViewScreen target;

  private View iconSaveRoot;

  public ProfileDateTimePickerViewScreen_ViewBinding(ProfileDateTimePickerViewScreen target,
      View source) {

    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
    // another type, so the layout must contain all these views.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", DatePicker.class);
    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TimePicker.class);
    target.iconSave = Utils.findRequiredViewAsType(source, R.id.icon_save, "field 'iconSave'", ImageView.class);
    View view = Utils.findRequiredView(source, R.id.icon_save_root, "method 'onSaveIconClick'");
    iconSaveRoot = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveIconClick();
      }
    });

    target.drawable = ContextCompat.getDrawable(source.getContext(), R.drawable.arrow_big_back);
  }

  @Override
  public void unbind() {
    ProfileDateTimePickerViewScreen target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.calendarView = null;
    target.timeView = null;
    target.iconSave = null;

    iconSaveRoot.setOnClickListener(null);
    iconSaveRoot = null;
  }
}
