/*
 * Connects a NumberField to its inflated layout. It finds and casts the five views by id and
 * resolves the secondary text color. unbind nulls those views exactly once and throws if called
 * again.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.yanbal.android.maya.pe.R;

import androidx.core.content.ContextCompat;

public class NumberField_ViewBinding implements Unbinder {
    private NumberField target;

    public NumberField_ViewBinding(NumberField target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not of the given type. The quoted
        // text names the field in that error.
        target.root = Utils.findRequiredViewAsType(source, R.id.root_number, "field 'root'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_number, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description_number, "field 'description'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.value_number, "field 'value'", TranslatableCompatEditText.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.number_field_background, "field 'background'", CommonTextInputLayout.class);
        Context context = source.getContext();
        // Resolved with the inflated view's context.
        target.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color);
    }

    /**
     * Only view references are cleared; the resolved color stays on the target.
     */
    @Override
    public void unbind() {
        NumberField target = this.target;
        // A null target means unbind already ran, so a second call fails loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.title = null;
        target.description = null;
        target.value = null;
        target.background = null;
    }
}
