/*
 * Shows one single-choice quiz question as a radio group and reports, checks and restores which
 * option is chosen. setViewToParent must run first: it inflates the layout, binds the views and
 * adds one radio button per quiz option. The methods that read answers find those buttons in
 * optionsHolder by position, so button i stands for option i. setUnitResult replays a saved
 * answer, decides by status whether to reveal right and wrong options, and colours the side
 * indicator. For a rejected result it keeps the saved position in selectedIndex, which
 * onOptionChecked uses to give that option its own drawable when it is checked again.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.quiz.type;

import android.content.Context;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.CompoundButtonCompat;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.quiz.Quiz;
import com.evrinex.core.task.model.config.quiz.QuizOption;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.yanbal.android.maya.pe.R;

import app.ui.DrawableColorUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Quiz Single Answer View
 */
@Deprecated
public class SingleAnswer extends BaseUnitView {

    /**
     * Status strip whose background applyBackgroundColor switches between the draft, approved and
     * rejected looks.
     */
    @BindView(R.id.view_indicator)
    protected View indicator;

    @BindView(R.id.content_container)
    protected LinearLayout contentContainer;

    @BindView(R.id.question_single)
    protected TextView question;

    @BindView(R.id.error_text)
    protected TranslatableCompatTextView errorText;

    /**
     * Holds one radio button per quiz option, in option order; it is empty until setViewToParent
     * fills it.
     */
    @BindView(R.id.options_holder_single)
    protected RadioGroup optionsHolder;

    @BindColor(R.color.primary_text_color)
    protected int primaryTextColor;

    private Context context;
    private Quiz quiz;
    private Typeface typeface;
    private boolean showAnswersOnApproved;
    private boolean showAnswersOnRejected;
    /**
     * Position of the saved rejected answer, or -1 when there is none; only setUnitResult sets it
     * and only onOptionChecked reads it.
     */
    private int selectedIndex = -1;
    private int questionNumber;

    public SingleAnswer(Context context,
                        Quiz quiz,
                        boolean showAnswersOnApproved,
                        boolean showAnswersOnRejected,
                        int questionNumber) {
        super(context);

        this.context = context;
        this.quiz = quiz;
        this.showAnswersOnApproved = showAnswersOnApproved;
        this.showAnswersOnRejected = showAnswersOnRejected;
        this.questionNumber = questionNumber;

        // Loaded once here so that every option button built in setViewToParent shares the same
        // font.
        this.typeface = ResourcesCompat.getFont(context, R.font.inter);

    }

    @Override
    public void load() {
        // Locks every option so the answer can only be viewed; the buttons exist only after
        // setViewToParent has run.
        for (int i = 0; i < optionsHolder.getChildCount(); i++) {

            AppCompatRadioButton chBox = (AppCompatRadioButton) optionsHolder.getChildAt(i);
            chBox.setEnabled(false);
        }
    }

    @Override
    public String getFieldUuid() {
        return quiz.getUuid();
    }

    @Override
    public Object getValue() {
        // Collects the positions of the checked buttons; for example, if the third option is
        // checked the result is (uuid, [2]), and with nothing checked the list is empty.
        int childCount = optionsHolder.getChildCount();
        List<Integer> selectedOptions = new ArrayList<>();

        for (int i = 0; i < childCount; i++) {

            AppCompatRadioButton checkBox = (AppCompatRadioButton) optionsHolder.getChildAt(i);
            if (checkBox.isChecked()) {
                selectedOptions.add(i);
            }
        }

        return new Pair<>(quiz.getUuid(), selectedOptions);
    }

    @Override
    public void clear() {
        errorText.setVisibility(View.GONE);
    }

    @Override
    public boolean isValid() {
        int childCount = optionsHolder.getChildCount();
        List<Integer> selectedOptions = new ArrayList<>();

        for (int i = 0; i < childCount; i++) {
            AppCompatRadioButton checkBox = (AppCompatRadioButton) optionsHolder.getChildAt(i);
            if (checkBox.isChecked()) {
                selectedOptions.add(i);
            }
        }

        return selectedOptions.isEmpty();
    }

    @Override
    public boolean isRequired() {
        int childCount = optionsHolder.getChildCount();
        List<Integer> selectedOptions = new ArrayList<>();

        for (int i = 0; i < childCount; i++) {
            AppCompatRadioButton checkBox = (AppCompatRadioButton) optionsHolder.getChildAt(i);
            if (checkBox.isChecked()) {
                selectedOptions.add(i);
            }
        }

        // With no option checked, the indicator turns to the rejected colour, the required-field
        // message is shown, and false is returned; any checked option returns true.
        if (selectedOptions.isEmpty()) {
            applyBackgroundColor(indicator, "rejected");
            setFieldValue(translations.getTranslationValueByKey(R.string.error_field_is_required));
        } else {
            return true;
        }

        return false;
    }

    @Override
    public void setUnitResult(UnitResult unitResult) {
        // The saved answer is read as a list whose first element is a Double option position; a
        // null or empty list leaves the stored position at -1, so no option counts as selected.
        Object value = getResultValue(unitResult, quiz.getUuid());
        boolean isCorrect = false;

        for (int i = 0; i < optionsHolder.getChildCount(); i++) {

            AppCompatRadioButton checkBox = (AppCompatRadioButton) optionsHolder.getChildAt(i);
            boolean isSelected = false;
            // Reset on every pass and set again only in the "rejected" case, so after the loop it
            // holds the saved position for rejected results and -1 for any other status.
            selectedIndex = -1;
            double storedIndex = -1;
            if (value != null) {
                if (!((ArrayList<?>) value).isEmpty()) {
                    storedIndex = (Double) ((ArrayList<?>) value).get(0);
                }
            }
            // Compares the int position with the stored double; a saved 2.0 matches i == 2, and -1
            // matches no option.
            if (i == storedIndex) {
                isSelected = true;
            }

            if (isSelected && quiz.getOptions().get(i).isCorrect()) {
                isCorrect = true;
            }

            // Approved and rejected results reveal answers according to their constructor flags,
            // in_review and draft never reveal them, and any other status leaves the button
            // unstyled.
            switch (unitResult.getStatus()) {
                case "approved":
                    applyOptionState(checkBox, isSelected, quiz.getOptions().get(i), showAnswersOnApproved);
                    break;
                case "rejected":
                    selectedIndex = (int) storedIndex;
                    applyOptionState(checkBox, isSelected, quiz.getOptions().get(i), showAnswersOnRejected);
                    break;
                case "in_review":
                case "draft":
                    applyOptionState(checkBox, isSelected, quiz.getOptions().get(i), false);
                    break;
                default:
                    break;
            }
            // A result that is not editable disables every option, whatever its status.
            if (!unitResult.isEditable()) {
                checkBox.setEnabled(false);
            }
        }

        // Draft keeps a neutral colour; any other status shows approved only when the selected
        // option is correct, so an empty answer counts as rejected.
        if (!unitResult.getStatus().equals("draft")) {
            if (isCorrect) {
                applyBackgroundColor(indicator, "approved");
            } else {
                applyBackgroundColor(indicator, "rejected");
            }
        } else {
            applyBackgroundColor(indicator, "draft");
        }
    }

    @Override
    public void setViewToParent(LinearLayout parent) {
        // Inflated without attaching, so the view is added to the parent only after it is fully
        // set up.
        View shopFileFormatView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_field_single, parent, false);
        unbinder = ButterKnife.bind(this, shopFileFormatView);

        // Lets links inside the question text respond to taps.
        question.setMovementMethod(LinkMovementMethod.getInstance());

        // For example, question number 3 with the text "Capital?" becomes "3. Capital?".
        String text = String.valueOf(questionNumber)
            .concat(". ")
            .concat(quiz.getQuestionText());

        question.setText(text);
        List<QuizOption> options = quiz.getOptions();

        // A null or empty option list adds no buttons and no checked-change listener.
        if (options != null && !options.isEmpty()) {
            int size = options.size();

            for (int i = 0; i < size; i++) {
                AppCompatRadioButton chBox = new AppCompatRadioButton(context);
                chBox.setTextSize(14);
                chBox.setTextColor(primaryTextColor);
                chBox.setTypeface(typeface);
                chBox.setTextDirection(View.TEXT_DIRECTION_LOCALE);
                chBox.setGravity(Gravity.FILL);
                // A click only resets the indicator to draft; the restyling of the checked button
                // is done by the group's checked-change listener.
                chBox.setOnClickListener(this::onOptionClicked);
                RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT,
                        RadioGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(DrawableColorUtils.dpToPx(8), DrawableColorUtils.dpToPx(12), 0, 0);
                chBox.setLayoutParams(params);
                chBox.setLineSpacing(0, 1.4f);
                chBox.setButtonDrawable(R.drawable.quiz_radio_active);
                chBox.setPadding(DrawableColorUtils.dpToPx(7), 0, DrawableColorUtils.dpToPx(7), 0);
                chBox.setText(options.get(i).getOptionText());
                optionsHolder.addView(chBox);
            }
            optionsHolder.setOnCheckedChangeListener(this::onOptionChecked);
        }

        // Rounds the container corners by 8dp, and clipToOutline then clips the content to that
        // rounded shape.
        contentContainer.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DrawableColorUtils.dpToPx(8));
            }
        });

        contentContainer.setClipToOutline(true);
        parent.addView(shopFileFormatView);
    }

    @Override
    public void setFieldValue(String value) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(value);
        errorText.setTextColor(errorColor);
    }

    /**
     * Builds a drawable that shows the success-tinted circle when checked and the default circle
     * when unchecked; mutate keeps the tint from reaching other users of the same drawable
     * resource.
     */
    private Drawable createCorrectDrawable() {
        LayerDrawable correctDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.quiz_radio_success);

        if (correctDrawable != null) {
            Drawable drawable = correctDrawable.findDrawableByLayerId(R.id.circle).mutate();
            DrawableColorUtils.tintDrawable(drawable, successColor);
        }

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, correctDrawable);
        drawable.addState(new int[]{-android.R.attr.state_checked}, ContextCompat.getDrawable(context, R.drawable.quiz_radio_default));

        return drawable;

    }

    /**
     * Builds a drawable for re-checking the saved rejected option: the checked state is tinted
     * with the secondary colour, and the unchecked state shows the error-tinted fail circle.
     */
    private Drawable createSelectedDrawable() {
        LayerDrawable checkedDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.quiz_radio_default_checked);

        if (checkedDrawable != null) {
            checkedDrawable.mutate().setTint(secondaryColor);
        }

        LayerDrawable unCheckedDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.quiz_radio_fail_default);

        if (unCheckedDrawable != null) {
            Drawable drawable = unCheckedDrawable.findDrawableByLayerId(R.id.circle).mutate();
            DrawableColorUtils.tintDrawable(drawable, errorColor);
        }

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        drawable.addState(new int[]{-android.R.attr.state_checked}, unCheckedDrawable);

        return drawable;

    }

    /**
     * Both the checked and unchecked states use the error-tinted fail circles.
     */
    private Drawable createFailDrawable() {
        LayerDrawable checkedDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.quiz_radio_fail_checked);

        if (checkedDrawable != null) {
            Drawable drawable = checkedDrawable.findDrawableByLayerId(R.id.circle).mutate();
            DrawableColorUtils.tintDrawable(drawable, errorColor);
        }

        LayerDrawable unCheckedDrawable = (LayerDrawable) ContextCompat.getDrawable(context, R.drawable.quiz_radio_fail_default);

        if (unCheckedDrawable != null) {
            Drawable drawable = unCheckedDrawable.findDrawableByLayerId(R.id.circle).mutate();
            DrawableColorUtils.tintDrawable(drawable, errorColor);
        }

        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);
        drawable.addState(new int[]{-android.R.attr.state_checked}, unCheckedDrawable);

        return drawable;

    }

    /**
     * When answers are revealed, the selected option is checked and marked correct or failed, and
     * an unselected correct option gets a success-tinted checked-look icon while staying
     * unchecked. Without reveal, only the selected option changes.
     */
    private void applyOptionState(AppCompatRadioButton checkBox, boolean isSelected, QuizOption quizOption, boolean showAnswers) {
        if (showAnswers) {
            if (isSelected) {
                checkBox.setChecked(true);
                // Clears any button tint so that it does not recolour the state drawables that are
                // set next.
                CompoundButtonCompat.setButtonTintList(checkBox, null);
                if (quizOption.isCorrect()) {
                    checkBox.setButtonDrawable(createCorrectDrawable());
                } else {
                    checkBox.setButtonDrawable(createFailDrawable());
                }

            } else {
                if (quizOption.isCorrect()) {
                    checkBox.setButtonDrawable(R.drawable.quiz_radio_default_checked);
                    DrawableColorUtils.applyButtonDrawableTint(checkBox, successColor);
                }
            }
        } else {
            if (isSelected) {
                checkBox.setChecked(true);
                checkBox.setButtonDrawable(R.drawable.quiz_radio_active);
                DrawableColorUtils.applyButtonTint(checkBox, secondaryColor);
            }
        }
    }

    private void onOptionClicked(View view) {
        applyBackgroundColor(indicator, "draft");
    }

    /**
     * Hides the error first, then compares the checked button's position with selectedIndex to
     * decide whether it is the saved rejected answer.
     */
    private void onOptionChecked(RadioGroup group, int checkedId) {
        clear();
        AppCompatRadioButton radioButton = group.findViewById(checkedId);
        int index = optionsHolder.indexOfChild(radioButton);
        boolean isSelected = index == selectedIndex;

        if (radioButton.isChecked()) {
            if (isSelected) {
                radioButton.setButtonDrawable(createSelectedDrawable());
            } else {
                radioButton.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.quiz_radio_active));
                DrawableColorUtils.applyButtonTint(radioButton, secondaryColor);
            }
        }
    }
}
