/*
 * Shows one report question as a numbered title, an optional description, optional from/to labels
 * and a RangeBar slider, with a badge that echoes the selected value. setViewToParent must run
 * first, since it inflates and binds the views, sets the bar's start, end and step from the report
 * options, and registers this object for bar changes. After that onRangeChangeListener keeps the
 * badge in step with the right pin, setUnitResult moves the pin to a saved integer and can lock
 * the bar, and getValue returns the right pin's value as a string keyed by the report uuid.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.appyvet.materialrangebar.RangeBar;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.yanbal.android.maya.pe.R;

import app.ui.OptionalTitleBinder;
import app.ui.DrawableColorUtils;

@Deprecated
public class SliderField extends BaseUnitView implements RangeBar.OnRangeBarChangeListener {

    @BindView(R.id.root_text)
    protected LinearLayout root;
    @BindView(R.id.title_text)
    protected TextView title;
    @BindView(R.id.description_text)
    protected TextView description;
    /**
     * Badge showing the current right pin value; its background is tinted in setViewToParent.
     */
    @BindView(R.id.count)
    protected TextView count;
    /**
     * The answer itself; setUnitResult's parameter shares the name value, so that method reaches
     * this field as this.value.
     */
    @BindView(R.id.seekBar)
    protected RangeBar value;
    @BindView(R.id.titles)
    protected LinearLayout titles;
    @BindView(R.id.from_title)
    protected TextView fromTitle;
    @BindView(R.id.to_title)
    protected TextView toTitle;
    @BindView(R.id.error_text)
    protected TranslatableCompatTextView errorText;
    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;

    private Context context;
    private Report report;
    private int number;
    private OptionalTitleBinder titleStyler;

    public SliderField(Context context, Report report, int number, OptionalTitleBinder titleStyler) {
        super(context);
        this.context = context;
        this.report = report;
        this.number = number;
        this.titleStyler = titleStyler;
    }

    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        count.setText(rightPinValue);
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
        Pair<String, String> pair;
        // The pin value is returned as the bar's string, not parsed; with the pin at 7 the result
        // is (uuid, "7").
        String rightPinValue = value.getRightPinValue();
        pair = new Pair<>(report.getUuid(), rightPinValue);
        return pair;
    }

    @Override
    public void clear() {
        errorText.setVisibility(View.GONE);
    }

    @Override
    public boolean isValid() {
        return false;
    }

    @Override
    public boolean isRequired() {
        // Always true, so this field never reports a missing answer or shows an error from here.
        return true;
    }

    @Override
    public void setUnitResult(UnitResult value) {
        applyBackgroundState(context, root, value.getStatus());

        Object object = getResultValue(value, report.getUuid());

        if (!value.isEditable()) {
            this.value.setEnabled(false);
        }
        // Null and empty results are skipped; any other value must be a String holding an integer,
        // or the cast or Integer.parseInt throws.
        if (object != null && !"".equals(object)) {
            this.value.setSeekPinByValue(Integer.parseInt((String) object));
        }
        // The badge is refreshed from the bar whether or not a saved value was applied.
        count.setText(this.value.getRightPinValue());
    }

    @Override
    public void setViewToParent(LinearLayout parentView) {
        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_report_field_slider, parentView, false);
        unbinder = ButterKnife.bind(this, view);
        Drawable drawable = count.getBackground();
        // The accent colour at 16% opacity, shared by the badge background and the bar track.
        int i = DrawableColorUtils.adjustAlpha(secondaryColor, 0.16f);
        DrawableColorUtils.setDrawableColors(drawable, i, 0);
        String string = String.valueOf(number).concat(". ").concat(report.getTitle());
        title.setText(string);
        description.setMovementMethod(LinkMovementMethod.getInstance());
        if (report.getDescription() == null || TextUtils.isEmpty(report.getDescription())) {
            description.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            description.setText(report.getDescription());
        }

        // getReportFieldOptions is used without a null check, so this field needs options to be
        // present.
        String toLabel = report.getReportFieldOptions().getToLabel();
        String fromLabel = report.getReportFieldOptions().getFromLabel();

        // The label row hides only when both labels are null; with one label set, the other
        // TextView is given null text.
        if (toLabel == null && fromLabel == null) {
            titles.setVisibility(View.GONE);
        } else {
            titles.setVisibility(View.VISIBLE);
            toTitle.setText(toLabel);
            fromTitle.setText(fromLabel);
        }

        // Badge, bar start and initial pin all use the minimum; with min 1, max 10 and step 1 the
        // pin starts at 1 and the badge reads "1".
        count.setText(String.valueOf(report.getReportFieldOptions().getSliderMinProgress()));

        value.setTickEnd(report.getReportFieldOptions().getSliderMaxProgress());
        value.setTickStart(report.getReportFieldOptions().getSliderMinProgress());
        value.setTickInterval(report.getReportFieldOptions().getSliderProgressStep());
        value.setSeekPinByValue(report.getReportFieldOptions().getSliderMinProgress());
        // The listener is registered after the initial pin placement.
        value.setOnRangeBarChangeListener(this);
        value.setConnectingLineColor(secondaryColor);
        value.setPinColor(secondaryColor);
        value.setBarColor(i);
        value.setTickDefaultColor(secondaryColor);
        titleStyler.bindTitle(title, string, report.isRequired(), secondaryTextColor);

        parentView.addView(view);
    }

    @Override
    public void onTouchStarted(RangeBar rangeBar) {

    }

    @Override
    public void onTouchEnded(RangeBar rangeBar) {

    }

    @Override
    public void setFieldValue(String errorMessage) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(errorMessage);
        errorText.setTextColor(errorColor);
    }

}
