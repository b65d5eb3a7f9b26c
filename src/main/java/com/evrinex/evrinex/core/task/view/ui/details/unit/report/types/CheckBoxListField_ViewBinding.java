/*
 * Connects a CheckBoxListField to the views of its inflated layout. The constructor looks up each
 * view by id in source and fails on a missing or wrongly typed view, then resolves the secondary
 * text color from the source's context. unbind clears these references and throws
 * IllegalStateException if called a second time.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import androidx.core.content.ContextCompat;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class CheckBoxListField_ViewBinding implements Unbinder {
    private CheckBoxListField target;

    public CheckBoxListField_ViewBinding(CheckBoxListField target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type. The
        // quoted field name is used in that error message.
        target.root = Utils.findRequiredViewAsType(source, R.id.root_checkbox_list, "field 'root'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_checkbox_list, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description_checkbox_list, "field 'description'", TextView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TranslatableCompatTextView.class);
        target.checkboxListHolder = Utils.findRequiredViewAsType(source, R.id.checkbox_list_holder, "field 'checkboxListHolder'", LinearLayout.class);

        Context context = source.getContext();
        // The color is resolved once, when the binding is created.
        target.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color);
    }

    @Override
    public void unbind() {
        CheckBoxListField target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the view fields are cleared; the int color keeps its value.
        target.root = null;
        target.title = null;
        target.description = null;
        target.errorText = null;
        target.checkboxListHolder = null;
    }
}
