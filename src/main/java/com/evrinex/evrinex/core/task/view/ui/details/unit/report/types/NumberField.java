/*
 * Shows one numeric question of a report form as a titled text input and reports the trimmed text
 * as its value. setViewToParent inflates and binds the layout and picks signed or unsigned number
 * input from the report's field type. It also hands focus handling, configuration and the error
 * display to CommonTextInputLayout. setUnitResult colors the border by status and fills the text
 * through bindText together with the result's editable flag. getValue, isEmpty and validate all
 * read the text box, so the view must be bound before they are called.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.InputType;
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
public class NumberField extends BaseReportField {
    private Report report;
    private Context context;
    @BindView(R.id.root_number)
    protected LinearLayout root;
    @BindView(R.id.title_number)
    protected TextView title;
    @BindView(R.id.description_number)
    protected TextView description;
    @BindView(R.id.number_field_background)
    protected CommonTextInputLayout background;
    @BindView(R.id.value_number)
    protected TranslatableCompatEditText value;
    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;
    private int position;
    private OptionalTitleBinder titleBinder;

    public NumberField(Context context, Report report, int position, OptionalTitleBinder titleBinder) {
        super(context);
        this.context = context;
        this.report = report;
        this.position = position;
        this.titleBinder = titleBinder;
    }

    /**
     * Only the text box is disabled; the title and description stay as they are.
     */
    @Override
    public void disable() {
        value.setEnabled(false);
    }

    @Override
    public String getFieldUuid() {
        return report.getUuid();
    }

    /**
     * Trimmed, so " 12 " is reported as "12", and blank input gives an empty string.
     */
    @Override
    public Object getValue() {
        return new Pair<>(report.getUuid(), value.getText().toString().trim());
    }

    @Override
    public void clearError() {
        background.clearError();
    }

    /**
     * Checks the untrimmed text, as validate does, so two spaces count as filled even though
     * getValue then returns "".
     */
    @Override
    public boolean isEmpty() {
        return TextUtils.isEmpty(value.getText());
    }

    @Override
    public boolean validate() {
        // An optional field always passes. A required one passes on any non-empty text, and the
        // number's format is not checked.
        boolean isValid = !report.isRequired() || !TextUtils.isEmpty(value.getText());

        if (!isValid) {
            applyBackgroundState(context, root, "rejected");
            if (report.isRequired()) {
                showError(Objects.requireNonNull(translations.getTranslationValueByKey(R.string.error_field_is_required)));
            }
        } else {
            clearError();
        }

        return isValid;
    }

    /**
     * The local value is the saved result, while this.value is the text box. bindText receives
     * both together with the editable flag.
     */
    @Override
    public void setUnitResult(UnitResult unitResult) {
        applyBackgroundState(context, root, unitResult.getStatus());

        Object value = getResultValue(unitResult, report.getUuid());

        bindText(this.value, value, unitResult.isEditable());
    }

    @Override
    public void setViewToParent(LinearLayout parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_report_field_number, parent, false);
        unbinder = ButterKnife.bind(this, view);

        setBackgroundToParentView(root);
        // "positive_number" allows digits only. Any other type also allows a minus sign, and
        // neither accepts a decimal point.
        if (report.getFieldType().equals("positive_number")) {
            value.setInputType(InputType.TYPE_CLASS_NUMBER);
        } else {
            value.setInputType(InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_CLASS_NUMBER);
        }
        // This field receives the input layout's focus changes.
        background.setTextInputLayoutFocusChangedListener(this);
        background.applyConfiguration(configuration);
        background.setHint(translations.getTranslationValueByKey(R.string.label_number));
        String titleText = String.valueOf(position).concat(". ").concat(report.getTitle());
        title.setText(titleText);

        // The underline of the text box is tinted with the theme's secondary color.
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
