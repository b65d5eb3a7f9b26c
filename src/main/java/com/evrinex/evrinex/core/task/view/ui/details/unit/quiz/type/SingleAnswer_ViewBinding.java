/*
 * Connects SingleAnswer's annotated fields to the views of an inflated layout and releases them
 * again. The constructor looks up each view by id, failing with a message that names the field if
 * a view is missing or of the wrong type. It also reads the primary text colour. unbind nulls
 * those views and rejects a second call.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.quiz.type;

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

public class SingleAnswer_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value means the bindings are already cleared.
     */
    private SingleAnswer target;

    public SingleAnswer_ViewBinding(SingleAnswer target, View source) {
        this.target = target;

        target.indicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'indicator'");
        target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
        target.question = Utils.findRequiredViewAsType(source, R.id.question_single, "field 'question'", TextView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TranslatableCompatTextView.class);
        target.optionsHolder = Utils.findRequiredViewAsType(source, R.id.options_holder_single, "field 'optionsHolder'", RadioGroup.class);
        Context context = source.getContext();
        // The colour is resolved from the source view's context, so the theme of that context
        // applies.
        target.primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color);
    }

    @Override
    public void unbind() {
        SingleAnswer target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields are nulled, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.indicator = null;
        target.contentContainer = null;
        target.question = null;
        target.errorText = null;
        target.optionsHolder = null;
    }
}
