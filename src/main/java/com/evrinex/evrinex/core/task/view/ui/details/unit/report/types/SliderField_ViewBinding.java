/*
 * Connects SliderField's annotated fields to the views of an inflated slider layout and releases
 * them again. The constructor looks up each of the nine views by id through ButterKnife's Utils,
 * which throws when a view is missing or of the wrong type, and resolves the secondary text colour
 * from the source view's context. unbind nulls every view reference so the field no longer holds
 * the layout, and it may run only once.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.appyvet.materialrangebar.RangeBar;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class SliderField_ViewBinding implements Unbinder{
    private SliderField target;

    public SliderField_ViewBinding(SliderField target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root_text, "field 'root'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'description'", TextView.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'value'", RangeBar.class);
        target.titles = Utils.findRequiredViewAsType(source, R.id.titles, "field 'titles'", LinearLayout.class);
        target.fromTitle = Utils.findRequiredViewAsType(source, R.id.from_title, "field 'fromTitle'", TextView.class);
        target.toTitle = Utils.findRequiredViewAsType(source, R.id.to_title, "field 'toTitle'", TextView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TranslatableCompatTextView.class);
        // The colour is an int read once at bind time, so unbind leaves it as is.
        target.secondaryTextColor = ContextCompat.getColor(source.getContext(), R.color.secondary_text_color);
    }

    @Override
    public void unbind() {
        SliderField target = this.target;
        // Clearing target first makes any later unbind call throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.title = null;
        target.description = null;
        target.count = null;
        target.value = null;
        target.titles = null;
        target.fromTitle = null;
        target.toTitle = null;
        target.errorText = null;
    }
}
