/*
 * Shows one report field as a single labelled checkbox and reports its state as a pair of the
 * report's uuid and a boolean. setViewToParent must run first. It inflates and binds the layout
 * and puts the only CheckBoxView at index 0 of checkBoxViews, and every other method reads that
 * slot. setUnitResult restores a saved state, getValue returns the current one, and isRequired
 * sets the root to "rejected" and shows a translated error when a required box is left unchecked.
 * A click on the box sets the background back to "new".
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.CheckBoxListener;
import com.evrinex.evrinex.core.task.view.ui.details.unit.CheckBoxView;
import com.yanbal.android.maya.pe.R;

import app.ui.OptionalTitleBinder;

import java.util.ArrayList;
import java.util.Objects;

@Deprecated
public class CheckBoxField extends BaseUnitView implements CheckBoxListener {

    @BindView(R.id.root_checkbox)
    protected LinearLayout root;
    @BindView(R.id.title_checkbox)
    protected TextView title;
    @BindView(R.id.checkbox_holder)
    protected LinearLayout checkboxListHolder;
    @BindView(R.id.error_text)
    protected TranslatableCompatTextView errorText;
    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;

    /**
     * Holds at most one CheckBoxView here. It stays empty until setViewToParent runs, so load,
     * getValue, isValid, isRequired or setUnitResult called earlier throw
     * IndexOutOfBoundsException from get(0).
     */
    private ArrayList<CheckBoxView> checkBoxViews = new ArrayList<>();
    private Context context;
    private Report report;

    /**
     * Number shown in front of the title in setViewToParent.
     */
    private int position;
    private OptionalTitleBinder styler;

    public CheckBoxField(Context context, Report report, int position, OptionalTitleBinder styler) {
        super(context);
        this.context = context;
        this.report = report;
        this.position = position;
        this.styler = styler;
    }

    /**
     * Reached through the listener handed to the CheckBoxView, so a "rejected" state left by
     * isRequired turns back to "new" once the user clicks.
     */
    @Override
    public void onCheckBoxClicked() {
        applyBackgroundState(this.context, this.root, "new");
    }

    @Override
    public void load() {
        CheckBoxView childView = checkBoxViews.get(0);
        childView.setEnabled(false);
    }

    @Override
    public String getFieldUuid() {
        return this.report.getUuid();
    }

    /**
     * For example, a checked box gives (uuid, true).
     */
    @Override
    public Object getValue() {
        return new Pair<>(this.report.getUuid(), checkBoxViews.get(0).isChecked());
    }

    @Override
    public void clear() {
        errorText.setVisibility(View.GONE);
    }

    /**
     * Returns true only while the box is unchecked, and false once it is checked.
     */
    @Override
    public boolean isValid() {
        return !checkBoxViews.get(0).isChecked();
    }

    /**
     * Passes when the report is optional or the box is checked. For example, a required report
     * with the box unchecked gives false, marks the root "rejected" and shows the required-field
     * text. Every passing case hides the error through clear().
     */
    @Override
    public boolean isRequired() {
        boolean isRequired = !report.isRequired() || checkBoxViews.get(0).isChecked();
        if (!isRequired) {
            applyBackgroundState(this.context, this.root, "rejected");
            if (report.isRequired()) {
                String key = translations.getTranslationValueByKey(R.string.error_field_is_required);
                // requireNonNull makes a missing translation throw here instead of showing empty
                // error text.
                setFieldValue(Objects.requireNonNull(key));
            }
        } else {
            clear();
        }
        return isRequired;
    }

    @Override
    public void setUnitResult(UnitResult unitResult) {
        // The result's status string sets the root background before the checkbox state is
        // applied.
        applyBackgroundState(context, root, unitResult.getStatus());

        CheckBoxView checkbox = checkBoxViews.get(0);
        // Only a non-editable result disables the box; an editable one leaves its enabled state
        // unchanged.
        if (!unitResult.isEditable()) {
            checkbox.setEnabled(false);
        }
        // Only a Boolean stored under this report's uuid changes the box. A missing value or any
        // other type leaves the current checked state.
        Object resultValue = getResultValue(unitResult, report.getUuid());
        if (resultValue != null && resultValue instanceof Boolean) {
            checkbox.setChecked((Boolean) resultValue);
        }
    }

    @Override
    public void setViewToParent(LinearLayout parentView) {
        LayoutInflater layoutInflater = LayoutInflater.from(parentView.getContext());
        View customView = layoutInflater.inflate(R.layout.item_report_field_checkbox, parentView, false);
        this.unbinder = ButterKnife.bind(this, customView);
        // For example, position 3 and title "Color" give "3. Color".
        String titleText = String.valueOf(position).concat(". ").concat(report.getTitle());
        title.setText(titleText);

        CheckBoxView checkBoxView = new CheckBoxView(context, secondaryColor, errorColor, this);
        checkBoxView.addCheckBox(checkboxListHolder, report.getDescription());

        // Index 0 is the slot that all other methods read.
        checkBoxViews.add(0, checkBoxView);
        checkboxListHolder.addView(checkBoxView);

        // The required flag and secondaryTextColor go to the styler together with the title view
        // and text.
        styler.bindTitle(title, titleText, report.isRequired(), secondaryTextColor);
        parentView.addView(customView);
    }

    @Override
    public void setFieldValue(String value) {
        // isRequired calls this to show the message, and clear() hides it again.
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(value);
        errorText.setTextColor(errorColor);
    }
}
