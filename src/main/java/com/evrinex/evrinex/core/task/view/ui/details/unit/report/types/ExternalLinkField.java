/*
 * Report form field that shows a numbered title, an optional description and a button whose target
 * comes from the report's field options. setViewToParent must run first, because it inflates and
 * keeps the button and error views that the other methods use. A click with a non-empty URL and a
 * callback set marks the field opened, clears the error and hands the parsed URL to the callback's
 * onFileUploaded with the field uuid. getValue then reports true, and setUnitResult restores that
 * state from a stored result.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinex.core.task.model.TaskUnit;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.core.task.model.config.form.ReportOptions;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.UploadCallback;
import com.yanbal.android.maya.pe.R;

import java.util.Objects;

import app.ui.OptionalTitleBinder;

/**
 * Report field that is a button opening an external link. Its value is true once the link was
 * opened; the unit saves it as a draft before the link opens.
 */
@Deprecated
public class ExternalLinkField extends BaseUnitView {

    private final Context context;
    private final Report report;
    private final int position;
    private final OptionalTitleBinder titleBinder;
    /**
     * Set by the owner. While it is null, button clicks do nothing.
     */
    private UploadCallback clickCallback;
    private TaskUnit taskUnit;
    private boolean opened;
    private View root;
    private TranslatableMaterialButton button;
    private TextView errorText;

    public ExternalLinkField(Context context, Report report, int position, OptionalTitleBinder titleBinder) {
        super(context);
        this.context = context;
        this.report = report;
        this.position = position;
        this.titleBinder = titleBinder;
    }

    public void setClickCallback(UploadCallback clickCallback) {
        this.clickCallback = clickCallback;
    }

    public void setTaskUnit(TaskUnit taskUnit) {
        this.taskUnit = taskUnit;
    }

    /**
     * Null when the report has no field options or the options have no URL.
     */
    private String url() {
        ReportOptions options = report.getReportFieldOptions();
        return options != null ? options.getUrl() : null;
    }

    private void onButtonClick(View view) {
        String url = url();
        // With no callback or an empty URL the click has no effect at all, and any shown error
        // stays.
        if (clickCallback != null && !TextUtils.isEmpty(url)) {
            opened = true;
            clearError();
            clickCallback.onFileUploaded(taskUnit, Uri.parse(url), report.getUuid());
        }
    }

    private void clearError() {
        errorText.setVisibility(View.GONE);
    }

    @Override
    public void load() {
        // The button is enabled for any non-null URL. An empty string therefore enables it, but
        // onButtonClick then ignores the tap.
        button.setEnabled(url() != null);
    }

    @Override
    public String getFieldUuid() {
        return report.getUuid();
    }

    @Override
    public void setFieldValue(String errorMessage) {
        // Shows the given text as an error in errorColor under the button. The opened state is not
        // changed.
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(errorMessage);
        errorText.setTextColor(errorColor);
    }

    @Override
    public Object getValue() {
        // Pairs the field uuid with Boolean.TRUE once the link was opened and with null otherwise,
        // so an unopened link submits no value.
        return new Pair<>(report.getUuid(), opened ? Boolean.TRUE : null);
    }

    @Override
    public boolean isValid() {
        return !opened;
    }

    /**
     * A required link must have been opened.
     */
    @Override
    public boolean isRequired() {
        // An optional link is always accepted. A required link that is still unopened shows the
        // translated "field is required" error and returns false. requireNonNull throws if that
        // translation is missing.
        boolean valid = !report.isRequired() || opened;
        if (valid) {
            clearError();
        } else {
            setFieldValue(Objects.requireNonNull(translations.getTranslationValueByKey(R.string.error_field_is_required)));
        }
        return valid;
    }

    @Override
    public void clear() {
        // Only hides the error. The opened state is kept.
        clearError();
    }

    @Override
    public void setUnitResult(UnitResult result) {
        // Only a stored Boolean TRUE counts as opened. A missing value, false, or the string
        // "true" leaves the field unopened.
        opened = Boolean.TRUE.equals(getResultValue(result, report.getUuid()));
    }

    @Override
    public void setViewToParent(LinearLayout parent) {
        root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit_details_external_link, parent, false);
        button = root.findViewById(R.id.report_button);
        errorText = root.findViewById(R.id.tvError);
        TextView title = root.findViewById(R.id.tvTitle);
        TextView description = root.findViewById(R.id.tvDescription);

        // For example, position 3 and title "Link" give "3. Link".
        String titleText = String.valueOf(position).concat(". ").concat(String.valueOf(report.getTitle()));
        title.setText(titleText);
        titleBinder.bindTitle(title, titleText, report.isRequired(),
                ContextCompat.getColor(context, R.color.secondary_text_color));
        if (TextUtils.isEmpty(report.getDescription())) {
            description.setVisibility(View.GONE);
        } else {
            description.setText(report.getDescription());
        }
        ReportOptions options = report.getReportFieldOptions();
        // The button label is the option title when there is one, otherwise the URL itself.
        button.setText(options != null && options.getTitle() != null ? options.getTitle() : url());
        button.setBackgroundColor(secondaryColor);
        button.setOnClickListener(this::onButtonClick);
        // The field starts with no error shown.
        clearError();
        parent.addView(root);
    }
}
