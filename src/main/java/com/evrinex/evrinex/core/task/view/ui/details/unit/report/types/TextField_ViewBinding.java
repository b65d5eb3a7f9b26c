/*
 * Connects TextField's annotated fields to the views of an inflated text layout and releases them
 * again. The constructor looks up the five views by id through ButterKnife's Utils, which throws
 * if one is missing or of the wrong type, and resolves the secondary text colour from the source
 * view's context. unbind nulls the view references and may run only once.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.yanbal.android.maya.pe.R;

public class TextField_ViewBinding implements Unbinder{
    private TextField target;

    public TextField_ViewBinding(TextField target, View source) {
        this.target = target;

        target.root = Utils.findRequiredViewAsType(source, R.id.root_text, "field 'root'", LinearLayout.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, R.id.description_text, "field 'description'", TextView.class);
        target.value = Utils.findRequiredViewAsType(source, R.id.value_text, "field 'value'", TranslatableCompatEditText.class);
        target.background = Utils.findRequiredViewAsType(source, R.id.text_field_background, "field 'background'", CommonTextInputLayout.class);
        target.secondaryTextColor = ContextCompat.getColor(source.getContext(), R.color.secondary_text_color);
    }

    @Override
    public void unbind() {
        TextField target = this.target;
        // Clearing target first makes a repeated unbind throw IllegalStateException instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.title = null;
        target.description = null;
        target.value = null;
        target.background = null;
    }
}
