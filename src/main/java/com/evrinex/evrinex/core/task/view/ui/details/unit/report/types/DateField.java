/*
 * Shows a report field as a DatePicker and exchanges its value as a "yyyy-MM-dd" string paired
 * with the report uuid. setViewToParent must run first. It binds the layout, shows the optional
 * description and sets the picker to today's date from the device calendar. setUnitResult parses a
 * saved string back into the picker, and getValue builds the string from the picker's year, month
 * and day. isRequired, isValid, setFieldValue and clear return fixed values or do nothing, so this
 * field never shows an error.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.yanbal.android.maya.pe.R;

import app.ui.OptionalTitleBinder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Deprecated
public class DateField extends BaseUnitView {

    @BindView(R.id.root_date)
    protected LinearLayout root;
    @BindView(R.id.title_date)
    protected TextView title;
    @BindView(R.id.description_date)
    protected TextView description;
    @BindView(R.id.value_date)
    protected DatePicker value;

    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;

    private Context context;
    private Report report;
    private int position;
    private OptionalTitleBinder styler;

    public DateField(Context context, Report report, int position, OptionalTitleBinder styler) {
        super(context);
        this.context = context;
        this.report = report;
        this.position = position;
        this.styler = styler;
    }

    /**
     * Always reports the field as satisfied, whatever the picker shows.
     */
    @Override
    public boolean isRequired() {
        return true;
    }

    /**
     * Always false, whatever the picker shows.
     */
    @Override
    public boolean isValid() {
        return false;
    }

    /**
     * This layout binds no error view, and the message is ignored.
     */
    @Override
    public void setFieldValue(String value) {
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
        String year = String.valueOf(value.getYear());
        // DatePicker months are zero-based, hence the +1. The parts are not zero-padded; for
        // example, month index 2 and day 7 end in "-3-7".
        String month = String.valueOf((value.getMonth() + 1));
        String day = String.valueOf(value.getDayOfMonth());
        String textDate = year.concat("-").concat(month).concat("-").concat(day);
        try {
            // Parsing and formatting with the same UTC formatter keeps the same calendar day and
            // pads the parts. For example, "-3-7" comes back as "-03-07".
            @SuppressLint("SimpleDateFormat") DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = simpleDateFormat.parse(textDate);
            String utcDate = simpleDateFormat.format(date);
            return new Pair<>(report.getUuid(), utcDate);
        } catch (Exception e) {
            e.printStackTrace();
            return new Pair<>(report.getUuid(), textDate);
        }
    }

    @Override
    public void clear() {
    }

    @Override
    public void setUnitResult(UnitResult unitResult) {
        applyBackgroundState(context, root, unitResult.getStatus());
        // Only a String value is parsed; any other non-null type leaves the picker unchanged.
        Object resultValue = getResultValue(unitResult, report.getUuid());
        if (resultValue != null) {
            if (resultValue instanceof String) {
                String date = (String) resultValue;
                // Both this parse and the Calendar below use the device's default time zone, so
                // the parsed midnight maps back to the same year, month and day.
                final DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                try {
                    Date storedDate = simpleDateFormat.parse(date);

                    Calendar myCal = Calendar.getInstance();
                    myCal.setTime(storedDate);

                    int year = myCal.get(Calendar.YEAR);
                    // Calendar.MONTH is zero-based, which matches what updateDate expects.
                    int month = myCal.get(Calendar.MONTH);
                    int day = myCal.get(Calendar.DAY_OF_MONTH);
                    // The picker is disabled only after a saved date parses successfully.
                    if (!unitResult.isEditable()) {
                        value.setEnabled(false);
                    }
                    value.updateDate(year, month, day);
                } catch (ParseException e) {
                    e.printStackTrace();
                    value.setVisibility(View.GONE);
                }
            }
        } else {
            // With no saved value and no editing allowed, the picker is hidden because there is
            // nothing to show or enter.
            if (!unitResult.isEditable()) {
                value.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setViewToParent(LinearLayout parentView) {
        LayoutInflater layoutInflater = LayoutInflater.from(parentView.getContext());
        View customView = layoutInflater.inflate(R.layout.item_report_field_date, parentView, false);
        this.unbinder = ButterKnife.bind(this, customView);
        String titleText = String.valueOf(position).concat(". ").concat(report.getTitle());
        title.setText(titleText);
        description.setMovementMethod(LinkMovementMethod.getInstance());
        if (report.getDescription() != null && !TextUtils.isEmpty(report.getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(report.getDescription());
        } else {
            description.setVisibility(View.GONE);
        }
        styler.bindTitle(title, titleText, report.isRequired(), secondaryTextColor);
        // Starts the picker at today in the default time zone; setUnitResult may overwrite it
        // afterwards.
        Calendar myCal = Calendar.getInstance();

        int year = myCal.get(Calendar.YEAR);
        int month = myCal.get(Calendar.MONTH);
        int day = myCal.get(Calendar.DAY_OF_MONTH);
        value.updateDate(year, month, day);
        parentView.addView(customView);
    }
}
