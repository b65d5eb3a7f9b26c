/*
 * Renders one report question as a numbered title, an optional description and a radio group built
 * from the report's choices, and exchanges the answer as the index of the checked option.
 * setViewToParent must run first, because it inflates the layout, binds the views through
 * ButterKnife and adds one RadioButton per choice, and every other method relies on those bound
 * views. setUnitResult restores a saved index and can lock the buttons, getValue reports the
 * checked index keyed by the report uuid, and isRequired checks that an option is chosen, then
 * shows or hides the error text. Checking an option keeps it in the primary text colour and all
 * others in the secondary one.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.core.task.model.config.form.ReportOptions;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.yanbal.android.maya.pe.R;

import app.ui.OptionalTitleBinder;
import app.ui.DrawableColorUtils;

import java.util.List;
import java.util.Objects;

@Deprecated
public class SingleChoiceCheckBoxListField extends BaseUnitView {

    /**
     * Card container whose background applyBackgroundState switches between states such as "new",
     * "rejected" or the saved result's status.
     */
    @BindView(R.id.root_drop_down)
    protected LinearLayout root;
    @BindView(R.id.title_root_drop_down)
    protected TextView title;
    @BindView(R.id.description_root_drop_down)
    protected TextView description;
    /**
     * Holds only the RadioButton children added in setViewToParent, which the unchecked casts in
     * every loop below rely on.
     */
    @BindView(R.id.options_holder_single)
    protected RadioGroup optionsHolder;
    @BindView(R.id.error_text)
    protected TranslatableCompatTextView errorText;
    /**
     * Both colours are resolved from resources when the views are bound, so they are valid only
     * after setViewToParent.
     */
    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;
    @BindColor(R.color.primary_text_color)
    protected int primaryTextColor;

    /**
     * Used to create the radio buttons and to apply background states; number is the prefix of the
     * displayed title.
     */
    private Context context;
    private Report report;
    private int number;
    private OptionalTitleBinder titleStyler;

    public SingleChoiceCheckBoxListField(Context context, Report report, int number, OptionalTitleBinder titleStyler) {
        super(context);
        this.context = context;
        this.report = report;
        this.number = number;
        this.titleStyler = titleStyler;
    }

    private void onOptionClicked(final View v) {
        // Any click on an option puts the card back into the "new" state, clearing a "rejected"
        // mark set earlier by isRequired.
        applyBackgroundState(context, root, "new");
    }

    /**
     * Called by the RadioGroup when its checked id changes: the button with that id gets the
     * primary colour and each other child is reset to secondary, so only one option looks
     * highlighted.
     */
    private void onOptionChecked(RadioGroup group, int id) {
        RadioButton radioButton = group.findViewById(id);
        if (radioButton.isChecked()) {
            radioButton.setTextColor(primaryTextColor);
        }
        for (int j = 0; j < optionsHolder.getChildCount(); j++) {
            RadioButton radioButton2 = (RadioButton) optionsHolder.getChildAt(j);
            if (radioButton2.getId() != id) {
                radioButton2.setTextColor(secondaryTextColor);
            }
        }
    }

    @Override
    public void load() {
        // Disables every option, so the answer stays visible but cannot be changed.
        for (int i = 0; i < optionsHolder.getChildCount(); i++) ((RadioButton) optionsHolder.getChildAt(i)).setEnabled(false);
    }

    @Override
    public String getFieldUuid() {
        return report.getUuid();
    }

    @Override
    public Object getValue() {
        // Scans all options and keeps the index of the last checked one; with nothing checked it
        // stays 0. For example, with the third option checked the result is (uuid, 2).
        int selectedItemPosition = 0;
        for (int i = 0; i < optionsHolder.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) optionsHolder.getChildAt(i);
            if (radioButton.isChecked()) {
                selectedItemPosition = i;
            }
        }
        return new Pair<>(report.getUuid(), selectedItemPosition);
    }

    @Override
    public void clear() {
        errorText.setVisibility(View.GONE);
    }

    // True when no option is checked.
    @Override
    public boolean isValid() {
        // -1 marks that the scan found no checked option.
        int selectedItemPosition = -1;
        for (int i = 0; i < optionsHolder.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) optionsHolder.getChildAt(i);
            if (radioButton.isChecked()) {
                selectedItemPosition = i;
            }
        }
        return selectedItemPosition == -1;
    }

    @Override
    public boolean isRequired() {
        // Only required reports are checked; optional ones hide the error and pass.
        if (report.isRequired()) {
            int selectedItemPosition = -1;
            for (int i = 0; i < optionsHolder.getChildCount(); i++) {
                RadioButton radioButton = (RadioButton) optionsHolder.getChildAt(i);
                if (radioButton.isChecked()) {
                    selectedItemPosition = i;
                }
            }
            if (selectedItemPosition != -1) {
                clear();
                return true;
            }
            // Nothing is checked, so the card is marked rejected and the translated required-field
            // message is shown; a missing translation throws NullPointerException at
            // requireNonNull.
            applyBackgroundState(context, root, "rejected");
            String error = translations.getTranslationValueByKey(R.string.error_field_is_required);
            Objects.requireNonNull(error);
            setFieldValue(error);
            return false;
        }
        clear();
        return true;
    }

    @Override
    public void setUnitResult(UnitResult value) {
        applyBackgroundState(context, root, value.getStatus());

        Object object = getResultValue(value, report.getUuid());

        for (int i = 0; i < optionsHolder.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) optionsHolder.getChildAt(i);
            // The stored value is unboxed as a double, so it has to be a Double; for example 1.0
            // checks the second option, and null leaves every option unchecked.
            if (object != null && i == (double) object) {
                radioButton.setChecked(true);
            }
            // When the result is not editable, each button is disabled in the same pass.
            if (!value.isEditable()) {
                radioButton.setEnabled(false);
            }
        }
    }

    @Override
    public void setViewToParent(LinearLayout parentView) {
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_report_field_dropdown, parentView, false);
        unbinder = ButterKnife.bind(this, view);

        // Title text is the number and the title joined by ". ", e.g. 3 and "Colour" give "3.
        // Colour".
        String string = String.valueOf(number).concat(". ").concat(report.getTitle());
        title.setText(string);
        // Link movement makes links inside the description text clickable.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        if (report.getDescription() == null || TextUtils.isEmpty(report.getDescription())) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(report.getDescription());
        }
        // titleStyler gets the same text and the required flag, so it can style the title for
        // required questions.
        titleStyler.bindTitle(title, string, report.isRequired(), secondaryTextColor);

        ReportOptions reportOptions = report.getReportFieldOptions();
        // Without options the group stays empty and no checked-change listener is registered.
        if (reportOptions != null) {
            List<String> options = reportOptions.getChoices();
            int size = options.size();

            for (int i = 0; i < size; i++) {
                RadioButton radioButton = new RadioButton(context);
                radioButton.setTextSize(14);
                radioButton.setTextColor(secondaryTextColor);
                // The click listener resets the card state, while the group's checked-change
                // listener set below handles colours.
                radioButton.setOnClickListener(v -> onOptionClicked(v));
                radioButton.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                radioButton.setGravity(Gravity.FILL);
                // 10dp start padding and a 12dp top margin between options, converted to pixels.
                radioButton.setPadding(DrawableColorUtils.dpToPx(10), 0, 0, 0);
                RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, DrawableColorUtils.dpToPx(12), 0, 0);
                radioButton.setLayoutParams(layoutParams);
                radioButton.setLineSpacing(0, 1.4f);
                // secondaryColor comes from BaseUnitView and tints the radio button itself, not
                // its text.
                DrawableColorUtils.tintButton(radioButton, secondaryColor);
                radioButton.setText(options.get(i));
                optionsHolder.addView(radioButton);
            }
            optionsHolder.setOnCheckedChangeListener(this::onOptionChecked);
        }

        // inflate ran with attachToRoot false, so the view is added only here, once, after all
        // setup.
        parentView.addView(view);
    }

    @Override
    public void setFieldValue(String errorMessage) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(errorMessage);
        errorText.setTextColor(errorColor);
    }
}
