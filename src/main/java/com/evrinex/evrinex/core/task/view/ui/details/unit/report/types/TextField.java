/*
 * Shows one report question as a numbered title, an optional description and a free-text input
 * inside a CommonTextInputLayout, and returns the trimmed text keyed by the report uuid.
 * setViewToParent inflates and binds the views, applies the shared configuration and a translated
 * hint, and must run before the other methods. setUnitResult hands the saved value and the
 * editable flag to the base class's bindText. isRequired checks for non-blank text and shows
 * errors through the input layout instead of a separate error view.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.yanbal.android.maya.pe.R;

import app.ui.OptionalTitleBinder;

import java.util.Objects;

@Deprecated
public class TextField extends BaseUnitView {

    @BindView(R.id.root_text)
    protected LinearLayout root;
    @BindView(R.id.title_text)
    protected TextView title;
    @BindView(R.id.description_text)
    protected TextView description;
    @BindView(R.id.value_text)
    protected TranslatableCompatEditText value;
    @BindView(R.id.text_field_background)
    protected CommonTextInputLayout background;
    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;

    private Context context;
    private Report report;
    private int number;
    private OptionalTitleBinder titleStyler;

    public TextField(Context context, Report report, int number, OptionalTitleBinder titleStyler) {
        super(context);
        this.context = context;
        this.report = report;
        this.number = number;
        this.titleStyler = titleStyler;
    }

    @Override
    public void load() {
        value.setEnabled(false);
    }

    @Override
    public String getFieldUuid() {
        return report.getUuid();
    }

    @Override
    public Object getValue() {
        // Surrounding whitespace is trimmed, so "  ab " yields (uuid, "ab").
        return new Pair<>(report.getUuid(), value.getText().toString().trim());
    }

    @Override
    public void clear() {
        background.clearError();
    }

    @Override
    public boolean isValid() {
        // True when the input is empty; the text is not trimmed here, so spaces count as content,
        // unlike in isRequired.
        return TextUtils.isEmpty(value.getText());
    }

    /**
     * Fails only when the report is required and the trimmed text is empty. Failure marks the card
     * "rejected" and shows the translated error on the input layout. A missing translation throws
     * NullPointerException.
     */
    @Override
    public boolean isRequired() {
        boolean required = true;
        // Blank input such as "   " trims to empty and fails a required report.
        if (report.isRequired() && TextUtils.isEmpty(value.getText().toString().trim())) {
            required = false;
        }
        if (!required) {
            applyBackgroundState(context, root, "rejected");
            if (report.isRequired()) {
                String error = translations.getTranslationValueByKey(R.string.error_field_is_required);
                Objects.requireNonNull(error);
                setFieldValue(error);
            }
        } else {
            clear();
        }
        return required;
    }

    @Override
    public void setUnitResult(UnitResult value) {
        applyBackgroundState(context, root, value.getStatus());
        Object object = getResultValue(value, report.getUuid());
        // bindText from the base class fills the input from the saved value and uses the editable
        // flag to lock it.
        bindText(this.value, object, value.isEditable());
    }

    @Override
    public void setViewToParent(LinearLayout parentView) {
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_report_field_text, parentView, false);
        unbinder = ButterKnife.bind(this, view);
        // The base class styles the card; the field then registers itself for focus changes of the
        // input layout.
        setBackgroundToParentView(root);
        background.setTextInputLayoutFocusChangedListener(this);
        background.applyConfiguration(configuration);
        // The hint comes from translations, so it follows the active language.
        background.setHint(translations.getTranslationValueByKey(R.string.label_text));
        String string = String.valueOf(number).concat(". ").concat(report.getTitle());
        title.setText(string);
        // Tints the input's background with the accent colour from the base class.
        ColorStateList valueOf = ColorStateList.valueOf(secondaryColor);
        ViewCompat.setBackgroundTintList(value, valueOf);
        description.setMovementMethod(LinkMovementMethod.getInstance());
        if (report.getDescription() == null || report.getDescription().isEmpty()) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(report.getDescription());
        }
        titleStyler.bindTitle(title, string, report.isRequired(), secondaryTextColor);

        parentView.addView(view);
    }

    @Override
    public void setFieldValue(String errorMessage) {
        // Errors are shown by the input layout, and clear removes them again through clearError.
        background.showError(errorMessage);
    }

}
