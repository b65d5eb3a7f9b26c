/*
 * Connects a DateField to the views of its inflated layout, the DatePicker included. The
 * constructor looks up each view by id and fails on a missing or wrongly typed view, then resolves
 * the secondary text color from the source's context. unbind clears the references and throws if
 * called a second time.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.core.content.ContextCompat;

import com.yanbal.android.maya.pe.R;

public class DateField_ViewBinding implements Unbinder {
    private DateField target;

    public DateField_ViewBinding(DateField target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root_date, "field 'root'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_date, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description_date, "field 'description'", TextView.class);
        // The lookup fails unless the view with this id is a DatePicker.
        target.value = Utils.findRequiredViewAsType(source, R.id.value_date, "field 'value'", DatePicker.class);

        Context context = source.getContext();
        target.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color);
    }

    @Override
    public void unbind() {
        DateField target = this.target;
        // A second unbind call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The int color field is not reset.
        target.root = null;
        target.title = null;
        target.description = null;
        target.value = null;
    }
}
