/*
 * Shows a report field as a single text input for an email address and returns the trimmed text
 * paired with the report uuid. setViewToParent must run first. It binds the layout, connects the
 * CommonTextInputLayout wrapper to this field's focus handling and configuration, sets a
 * translated hint and tints the input. isRequired checks the text with Android's
 * Patterns.EMAIL_ADDRESS. Errors are shown and hidden through the wrapper's showError and
 * clearError, and saved values go in through bindText.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.util.Patterns;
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
public class EmailField extends BaseUnitView {

    @BindView(R.id.root_email)
    protected LinearLayout root;
    @BindView(R.id.title_email)
    protected TextView title;
    @BindView(R.id.description_email)
    protected TextView description;
    @BindView(R.id.value_email)
    protected TranslatableCompatEditText value;
    @BindView(R.id.email_field_background)
    protected CommonTextInputLayout background;

    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;

    private Context context;
    private Report report;
    private int position;
    private OptionalTitleBinder styler;

    public EmailField(Context context, Report report, int position, OptionalTitleBinder styler) {
        super(context);
        this.context = context;
        this.report = report;
        this.position = position;
        this.styler = styler;
    }

    @Override
    public void load() {
        value.setEnabled(false);
    }

    @Override
    public String getFieldUuid() {
        return this.report.getUuid();
    }

    @Override
    public Object getValue() {
        // Surrounding spaces are removed from the returned value.
        return new Pair<>(this.report.getUuid(), Objects.requireNonNull(value.getText()).toString().trim());
    }

    @Override
    public void clear() {
        // Errors live on the wrapper layout, so clearing goes through clearError.
        background.clearError();
    }

    @Override
    public boolean isValid() {
        // Returns true only when the input is empty.
        return TextUtils.isEmpty(value.getText());
    }

    @Override
    public boolean isRequired() {
        // Passes when the report is optional or the text matches the pattern. The untrimmed text
        // is matched, so surrounding spaces make a required entry fail even though getValue would
        // trim them.
        boolean isEmail = !report.isRequired() || Patterns.EMAIL_ADDRESS.matcher(Objects.requireNonNull(value.getText()).toString()).matches();

        // Only required reports reach this branch. An empty input gets the required-field message
        // and returns early, so it never also gets the invalid-email message.
        if (!isEmail) {
            applyBackgroundState(this.context, this.root, "rejected");

            if (report.isRequired() && TextUtils.isEmpty(Objects.requireNonNull(value.getText()).toString())) {
                String key = translations.getTranslationValueByKey(R.string.error_field_is_required);
                setFieldValue(Objects.requireNonNull(key));
                return isEmail;
            }
            // Any non-empty text that does not match gets the invalid-email message.
            if (!Patterns.EMAIL_ADDRESS.matcher(value.getText().toString()).matches()) {
                String key = translations.getTranslationValueByKey(R.string.error_invalid_email);
                setFieldValue(Objects.requireNonNull(key));
            }
        } else {
            clear();
        }
        return isEmail;
    }

    @Override
    public void setUnitResult(UnitResult unitResult) {
        applyBackgroundState(context, root, unitResult.getStatus());

        Object resultValue = getResultValue(unitResult, report.getUuid());
        // The saved value and the editable flag are passed on to bindText together.
        bindText(value, resultValue, unitResult.isEditable());
    }

    @Override
    public void setViewToParent(LinearLayout parentView) {
        LayoutInflater layoutInflater = LayoutInflater.from(parentView.getContext());
        View customView = layoutInflater.inflate(R.layout.item_report_field_email, parentView, false);
        this.unbinder = ButterKnife.bind(this, customView);
        setBackgroundToParentView(root);
        background.setTextInputLayoutFocusChangedListener(this);
        background.applyConfiguration(configuration);
        // The hint text comes from translations, not from the report.
        background.setHint(translations.getTranslationValueByKey(R.string.label_email));

        String titleText = String.valueOf(position).concat(". ").concat(report.getTitle());
        title.setText(titleText);
        // The input's background tint is set to secondaryColor.
        ColorStateList colorStateList = ColorStateList.valueOf(secondaryColor);
        ViewCompat.setBackgroundTintList(value, colorStateList);
        description.setMovementMethod(LinkMovementMethod.getInstance());
        // A null or empty description hides the view.
        if (report.getDescription() != null && !TextUtils.isEmpty(report.getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(report.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }
        styler.bindTitle(title, titleText, report.isRequired(), secondaryTextColor);
        parentView.addView(customView);
    }

    @Override
    public void setFieldValue(String value) {
        background.showError(value);
    }
}
