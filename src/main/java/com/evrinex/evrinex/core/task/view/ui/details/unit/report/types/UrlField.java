/*
 * Deprecated report-form field that collects a web address. setViewToParent inflates the layout,
 * binds its views through ButterKnife and adds it to the parent, so it must run before any method
 * that touches a bound view. The Report supplies the uuid, title, description and required flag,
 * and the constructor index numbers the title. setUnitResult restores a stored answer and its
 * status. validate checks required entries against the platform WEB_URL pattern and shows any
 * error on the text input layout, and getValue returns the uuid paired with the trimmed text,
 * adding an https scheme when none is present.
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
import app.report.editor.BaseReportField;
import com.yanbal.android.maya.pe.R;

import app.ui.OptionalTitleBinder;

@Deprecated
public class UrlField extends BaseReportField {
    /**
     * Bound only by setViewToParent; these are null before then and null again once the binding is
     * released.
     */
    @BindView(R.id.root_url) protected LinearLayout root;
    @BindView(R.id.title_url) protected TextView title;
    @BindView(R.id.description_url) protected TextView description;
    @BindView(R.id.value_url) protected TranslatableCompatEditText value;
    @BindView(R.id.url_field_background) protected CommonTextInputLayout background;
    /**
     * Resolved from resources at bind time and handed to the title styler.
     */
    @BindColor(R.color.secondary_text_color) protected int secondaryTextColor;
    private Report report;
    private int index;
    private OptionalTitleBinder styler;
    private Context context;

    /**
     * Only stores its inputs; no view exists until setViewToParent runs.
     */
    public UrlField(Context context, Report report, int index, OptionalTitleBinder styler) {
        super(context);
        this.context = context;
        this.report = report;
        this.index = index;
        this.styler = styler;
    }

    @Override
    public void disable() {
        // Only the text box is disabled; the title and description are left as they are.
        value.setEnabled(false);
    }

    @Override
    public String getFieldUuid() {
        return report.getUuid();
    }

    @Override
    public Object getValue() {
        // Leading and trailing blanks are dropped before the scheme check, so '  example.org '
        // becomes 'example.org'.
        String value = this.value.getText().toString().trim();

        if (!value.isEmpty() && !(value.startsWith("http://") || value.startsWith("https://"))) {
            value = "https://" + value;
        }

        return new Pair<>(report.getUuid(), value);
    }

    @Override
    public void clearError() {
        background.clearError();
    }

    @Override
    public boolean isEmpty() {
        // Checks the raw text, so a box holding only spaces counts as not empty here even though
        // getValue would return an empty string.
        return TextUtils.isEmpty(value.getText());
    }

    @Override
    public boolean validate() {
        // Optional fields always pass, whatever the text. Required fields must match WEB_URL on
        // the trimmed text, as getValue trims.
        boolean isValid = false;

        if (!report.isRequired())
            isValid = true;
        else if (Patterns.WEB_URL.matcher(value.getText().toString().trim()).matches())
            isValid = true;


        if (!isValid) {
            // A failure sets the rejected background before the message is chosen.
            applyBackgroundState(context, root, "rejected");

            // An empty required entry gets the required message; other failing text, including
            // text of only spaces, fails the untrimmed WEB_URL check and gets the check-your-data
            // message.
            if (report.isRequired() && TextUtils.isEmpty(value.getText().toString())) {
                showError(translations.getTranslationValueByKey(R.string.error_field_is_required));
            } else if (!Patterns.WEB_URL.matcher(value.getText().toString()).matches()) {
                showError(translations.getTranslationValueByKey(R.string.msg_make_sure_data_is_valid));
            }
        } else {
            clearError();
        }

        return isValid;
    }

    @Override
    public void setUnitResult(UnitResult result) {
        // The stored status sets the background first, then bindText fills the box from the value
        // stored under this field's uuid, following the editable flag.
        applyBackgroundState(context, root, result.getStatus());
        Object dbValue = getResultValue(result, report.getUuid());
        bindText(value, dbValue, result.isEditable());
    }

    @Override
    public void setViewToParent(LinearLayout parentView) {
        // Inflated without attaching, so that ButterKnife can bind the new view's fields before it
        // is added at the end.
        View v = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_report_field_url, parentView, false);

        // Kept so the bindings can be released later; every bound field stays null until this line
        // runs.
        unbinder = ButterKnife.bind(this, v);

        setBackgroundToParentView(root);
        // This field receives focus changes from its input layout.
        background.setTextInputLayoutFocusChangedListener(this);
        background.applyConfiguration(configuration);
        background.setHint(translations.getTranslationValueByKey(R.string.label_url_field));

        // Index 3 and title 'Address' give '3. Address'.
        String titleText = String.valueOf(index).concat(". ").concat(report.getTitle());
        title.setText(titleText);
        ColorStateList iconAndTextColor = ColorStateList.valueOf(secondaryColor);
        ViewCompat.setBackgroundTintList(value, iconAndTextColor);
        // Makes links inside the description tappable.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        String descriptionValue = report.getDescription();

        // A null or empty description hides the view entirely instead of leaving a blank line.
        if (descriptionValue != null && !TextUtils.isEmpty(descriptionValue)) {
            description.setVisibility(View.VISIBLE);
            description.setText(descriptionValue);
        } else {
            description.setVisibility(View.GONE);
        }

        // The styler gets the plain numbered title and the required flag, and may restyle the text
        // set just above.
        styler.bindTitle(title, titleText, report.isRequired(), secondaryTextColor);

        parentView.addView(v);
    }

    @Override
    public void showError(String error) { background.showError(error); }
}
