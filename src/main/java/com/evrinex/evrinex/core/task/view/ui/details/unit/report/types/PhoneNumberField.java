/*
 * Shows one phone-number question of a report form as a titled text input and reports the trimmed
 * text as its value. setViewToParent inflates and binds the layout and hands focus handling,
 * configuration and errors to CommonTextInputLayout. setUnitResult colors the border by status and
 * fills the text through bindText with the result's editable flag. Unlike the number field,
 * validation trims before checking. Clearing an error also resets the border to "new". The view
 * must be bound before any method that reads the text box is called.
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
import app.report.editor.BaseReportField;
import com.yanbal.android.maya.pe.R;

import app.ui.OptionalTitleBinder;

import java.util.Objects;

@Deprecated
public class PhoneNumberField extends BaseReportField {
    private Report report;
    private Context context;
    @BindView(R.id.root_phone_number)
    protected LinearLayout root;
    @BindView(R.id.title_phone_number)
    protected TextView title;
    @BindView(R.id.description_phone_number)
    protected TextView description;
    @BindView(R.id.phone_number_field_background)
    protected CommonTextInputLayout background;
    @BindView(R.id.value_phone_number)
    protected TranslatableCompatEditText value;
    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;
    private int position;
    private OptionalTitleBinder titleBinder;

    public PhoneNumberField(Context context, Report report, int position, OptionalTitleBinder titleBinder) {
        super(context);
        this.context = context;
        this.report = report;
        this.position = position;
        this.titleBinder = titleBinder;
    }

    @Override
    public void disable() {
        value.setEnabled(false);
    }

    @Override
    public String getFieldUuid() {
        return report.getUuid();
    }

    /**
     * " 555 " is reported as "555", and blank input gives an empty string.
     */
    @Override
    public Object getValue() {
        return new Pair<>(report.getUuid(), value.getText().toString().trim());
    }

    /**
     * Resets the border too, so a valid result from validate replaces any status color that
     * setUnitResult applied.
     */
    @Override
    public void clearError() {
        applyBackgroundState(context, root, "new");
        background.clearError();
    }

    /**
     * Untrimmed, unlike validate: two spaces make this false, yet a required field with that text
     * fails validate.
     */
    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(value.getText());
    }

    @Override
    public boolean validate() {
        // The trimmed text is checked, so whitespace-only input is rejected. Only presence is
        // checked, not the number's format.
        if (report.isRequired() && TextUtils.isEmpty(value.getText().toString().trim())) {
            // Example: a required field holding "   " gets the "rejected" border and the required
            // message, and returns false.
            applyBackgroundState(context, root, "rejected");
            showError(Objects.requireNonNull(translations.getTranslationValueByKey(R.string.error_field_is_required)));
            return false;
        }
        // Reached by optional fields and by required ones with non-blank text.
        clearError();
        return true;
    }

    @Override
    public void setUnitResult(UnitResult unitResult) {
        applyBackgroundState(context, root, unitResult.getStatus());
        // The local value is the saved result, while this.value is the text box.
        Object value = getResultValue(unitResult, report.getUuid());
        bindText(this.value, value, unitResult.isEditable());
    }

    @Override
    public void setViewToParent(LinearLayout parent) {
        // No input type is set in code, so the keyboard follows whatever the layout declares.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_field_phone_number, parent, false);
        unbinder = ButterKnife.bind(this, view);

        setBackgroundToParentView(root);
        background.setTextInputLayoutFocusChangedListener(this);
        background.applyConfiguration(configuration);
        // The hint uses the same translation key as the number field.
        background.setHint(translations.getTranslationValueByKey(R.string.label_number));
        String titleText = String.valueOf(position).concat(". ").concat(report.getTitle());
        title.setText(titleText);

        ColorStateList colorStateList = ColorStateList.valueOf(secondaryColor);
        ViewCompat.setBackgroundTintList(this.value, colorStateList);

        description.setMovementMethod(LinkMovementMethod.getInstance());
        if (report.getDescription() != null && !TextUtils.isEmpty(report.getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(report.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }

        titleBinder.bindTitle(title, titleText, report.isRequired(), secondaryTextColor);

        parent.addView(view);
    }

    @Override
    public void showError(String message) {
        background.showError(message);
    }
}
