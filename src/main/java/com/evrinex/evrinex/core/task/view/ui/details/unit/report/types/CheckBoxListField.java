/*
 * Shows a report field as a list of checkboxes, one for each choice in the report's options, and
 * reports which boxes are ticked as a list of their positions. setViewToParent must run first. It
 * inflates and binds the layout, shows the optional description with tappable links, and builds
 * checkBoxViews in choice order. Because of that order, a box's index in the list is the number
 * that is saved and restored. getValue writes the ticked indexes out, setUnitResult reads saved
 * indexes back as Doubles, and isRequired marks the root "rejected" with a translated error when a
 * required list has nothing ticked. Any click sets the background back to "new".
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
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
import com.evrinex.core.task.model.config.form.ReportOptions;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.CheckBoxListener;
import com.evrinex.evrinex.core.task.view.ui.details.unit.CheckBoxView;
import com.yanbal.android.maya.pe.R;

import app.ui.OptionalTitleBinder;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class CheckBoxListField extends BaseUnitView implements CheckBoxListener {


    @BindView(R.id.root_checkbox_list)
    protected LinearLayout root;
    @BindView(R.id.title_checkbox_list)
    protected TextView title;
    @BindView(R.id.description_checkbox_list)
    protected TextView description;
    @BindView(R.id.error_text)
    protected TranslatableCompatTextView errorText;
    @BindView(R.id.checkbox_list_holder)
    protected LinearLayout checkboxListHolder;

    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;

    /**
     * Kept in the same order as the report's choices. It is empty until setViewToParent runs and
     * stays empty when the report has no options; every loop over it then does nothing.
     */
    private ArrayList<CheckBoxView> checkBoxViews = new ArrayList<>();
    private Context context;
    private Report report;
    private int position;
    private OptionalTitleBinder styler;

    public CheckBoxListField(Context context, Report report, int position, OptionalTitleBinder styler) {
        super(context);
        this.context = context;
        this.report = report;
        this.position = position;
        this.styler = styler;
    }

    /**
     * Called back by each CheckBoxView, since this field is passed as their listener, so a
     * "rejected" state left by isRequired turns back to "new".
     */
    @Override
    public void onCheckBoxClicked() {
        applyBackgroundState(this.context, this.root, "new");
    }

    @Override
    public void load() {
        int listSize = checkBoxViews.size();
        for (int i = 0; i < listSize; i++) {
            CheckBoxView childView = checkBoxViews.get(i);
            childView.setEnabled(false);
        }
    }

    @Override
    public String getFieldUuid() {
        return this.report.getUuid();
    }

    @Override
    public Object getValue() {
        int listSize = checkBoxViews.size();
        List<Integer> checkedIds = new ArrayList<>();
        for (int i = 0; i < listSize; i++) {
            if (checkBoxViews.get(i).isChecked()) {
                checkedIds.add(i);
            }
        }

        return new Pair<>(this.report.getUuid(), checkedIds);
    }

    @Override
    public void clear() {
        errorText.setVisibility(View.GONE);
    }

    @Override
    public boolean isValid() {
        boolean isSelected = false;
        for (int i = 0; i < checkBoxViews.size(); i++) {
            if (checkBoxViews.get(i).isChecked()) {
                isSelected = true;
                break;
            }
        }
        return !isSelected;
    }

    @Override
    public boolean isRequired() {
        boolean isRequired = !report.isRequired();
        boolean isSelected = false;
        for (int i = 0; i < checkBoxViews.size(); i++) {
            if (checkBoxViews.get(i).isChecked()) {
                isSelected = true;
                break;
            }
        }

        isRequired = isRequired || isSelected;
        if (!isRequired) {
            applyBackgroundState(this.context, this.root, "rejected");
            if (report.isRequired()) {
                setFieldValue(translations.getTranslationValueByKey(R.string.error_field_is_required));
            }
        } else {
            clear();
        }
        return isRequired;
    }

    @Override
    public void setUnitResult(UnitResult unitResult) {
        // The result's status string sets the root background before the boxes are updated.
        applyBackgroundState(context, root, unitResult.getStatus());

        Object resultValue = getResultValue(unitResult, report.getUuid());

        int listSize = checkBoxViews.size();
        // Each box is ticked when its index appears among the saved values. Saved values only tick
        // boxes and never untick them, so a box already ticked stays ticked.
        for (int i = 0; i < listSize; i++) {
            CheckBoxView checkbox = checkBoxViews.get(i);
            if (!unitResult.isEditable()) {
                checkbox.setEnabled(false);
            }
            if (resultValue != null && resultValue instanceof List) {
                // saved values are the indexes of the checked choices, parsed as Double
                List<Object> optionsIds = (List) resultValue;
                int optionsIdSize = optionsIds.size();
                for (int j = 0; j < optionsIdSize; j++) {
                    // Entries of any other type, such as Integer, are skipped. The double is
                    // compared with the int index after widening; for example, saved [0.0, 2.0]
                    // ticks boxes 0 and 2.
                    if (optionsIds.get(j) instanceof Double) {
                        double selected = ((Double) optionsIds.get(j)).doubleValue();
                        if (selected == i) {
                            checkbox.setChecked(true);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setViewToParent(LinearLayout parentView) {
        LayoutInflater layoutInflater = LayoutInflater.from(parentView.getContext());
        View customView = layoutInflater.inflate(R.layout.item_report_field_checkbox_list, parentView, false);
        this.unbinder = ButterKnife.bind(this, customView);
        String titleText = String.valueOf(position).concat(". ").concat(report.getTitle());
        title.setText(titleText);
        // LinkMovementMethod lets links in the description text respond to taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());
        // A null or empty description hides the view entirely.
        if (report.getDescription() != null && !TextUtils.isEmpty(report.getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(report.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }

        styler.bindTitle(title, titleText, report.isRequired(), secondaryTextColor);
        ReportOptions options = report.getReportFieldOptions();
        // Without options no checkboxes are built, and the field shows only its title and
        // description.
        if (options != null) {
            List<String> choices = options.getChoices();

            int listSize = choices.size();
            for (int i = 0; i < listSize; i++) {
                CheckBoxView checkBoxView = new CheckBoxView(context, secondaryColor, errorColor, this);
                checkBoxView.addCheckBox(checkboxListHolder, choices.get(i));
                // Inserting at i while counting up from an empty list appends, so the list index
                // equals the choice index.
                checkBoxViews.add(i, checkBoxView);
                checkboxListHolder.addView(checkBoxView);
            }
        }
        parentView.addView(customView);
    }

    @Override
    public void setFieldValue(String value) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(value);
        errorText.setTextColor(errorColor);
    }
}
