/*
 * Connects SingleChoiceCheckBoxListField's annotated fields to the views of an inflated layout and
 * releases them again. The constructor looks up each view by id through ButterKnife's Utils, which
 * throws if a view is missing or has the wrong type, then resolves the two text colours from the
 * source view's context. unbind nulls the view references and may run only once per binding.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class SingleChoiceCheckBoxListField_ViewBinding implements Unbinder{
    private SingleChoiceCheckBoxListField target;

    public SingleChoiceCheckBoxListField_ViewBinding(SingleChoiceCheckBoxListField target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root_drop_down, "field 'root'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_root_drop_down, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description_root_drop_down, "field 'description'", TextView.class);
        target.optionsHolder = Utils.findRequiredViewAsType(source, R.id.options_holder_single, "field 'optionsHolder'", RadioGroup.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TranslatableCompatTextView.class);
        // Colours are read once from the source view's context; as plain ints they are left
        // untouched by unbind.
        Context context = source.getContext();
        target.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color);
        target.primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color);
    }

    @Override
    public void unbind() {
        SingleChoiceCheckBoxListField target = this.target;
        // A second unbind finds target already null and throws IllegalStateException instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.title = null;
        target.description = null;
        target.optionsHolder = null;
        target.errorText = null;
    }
}
