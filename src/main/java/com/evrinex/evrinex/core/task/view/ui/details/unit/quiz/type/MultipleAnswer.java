/*
 * Shows one multiple-choice quiz question as numbered text with a checkbox per option, and
 * reports, validates and displays the answers. setViewToParent must run first: it binds the views
 * and builds checkBoxes, whose positions match the option indexes that every other method uses.
 * getValue returns the checked indexes keyed by the quiz uuid, and isRequired flags an empty
 * selection. setUnitResult replays a stored answer, styling each option through applyOptionState
 * according to the result status, and paints the indicator approved, rejected or draft.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.quiz.type;

import android.content.Context;
import android.graphics.Outline;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.ui.DrawableColorUtils;

import com.google.gson.internal.LinkedTreeMap;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.quiz.Quiz;
import com.evrinex.core.task.model.config.quiz.QuizOption;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.CheckBoxView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.CheckBoxListener;
import com.yanbal.android.maya.pe.R;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each CheckBoxView is created with this view as its CheckBoxListener, so any option click comes
 * back through onCheckBoxClicked.
 */
@Deprecated
public class MultipleAnswer extends BaseUnitView implements CheckBoxListener {

    @BindView(R.id.view_indicator)  protected View indicator;
    @BindView(R.id.content_container) protected LinearLayout contentContainer;
    @BindView(R.id.question_multi)  protected TextView question;
    @BindView(R.id.error_text)      protected TranslatableCompatTextView errorText;
    @BindView(R.id.options_holder_multi) protected LinearLayout optionsHolder;

    /**
     * Kept from the constructor because the CheckBoxView instances are created later, in
     * setViewToParent.
     */
    private Context context;
    private Quiz quiz;
    /**
     * Index i holds the checkbox for quiz option i.
     */
    private ArrayList<CheckBoxView> checkBoxes = new ArrayList<>();
    /**
     * These two flags decide whether approved and rejected results reveal correct and wrong
     * options or show only the plain selection.
     */
    private boolean showCorrectOnApproval;
    private boolean showIncorrectOnReject;
    private int questionNumber;

    public MultipleAnswer(Context context, Quiz quiz, boolean showCorrectOnApproval, boolean showIncorrectOnReject, int questionNumber) {

        super(context);
        this.context = context;
        this.quiz = quiz;
        this.showCorrectOnApproval = showCorrectOnApproval;
        this.showIncorrectOnReject = showIncorrectOnReject;
        this.questionNumber = questionNumber;
    }

    /**
     * Applies color state to the checkbox based on the selected status, correctness of the option, and visibility.
     * @param checkBoxView The CheckBoxView to apply color to.
     * @param selected True if the user has selected this option, false otherwise.
     * @param quizOption The QuizOption associated with the checkbox.
     * @param isVisible True: Show visual indication according to context (correct/wrong);
     *                  False: Show neutral or basic checked state indication only.
     */
    private void applyOptionState(CheckBoxView checkBoxView, boolean selected, QuizOption quizOption, boolean isVisible) {
        if (isVisible) {
            if (selected) {
                checkBoxView.setChecked(true);
                if (quizOption.isCorrect()) {
                    checkBoxView.setNeutralColor(successColor);
                } else {
                    // Wrong selected option
                    checkBoxView.setIncorrectColor(errorColor);
                }
            } else if (quizOption.isCorrect()) {
                // Highlight the correct, non-selected option to show what should be there
                checkBoxView.setCheckedColor(successColor);
            }
        } else if (selected) {
            // When not visible, simply show the option as selected without color differences.
            checkBoxView.setChecked(true);
        }
        // If not visible and not selected, no change in appearance needed.
    }

    /**
     * Any click hides the required-field message and resets the indicator to the draft colour,
     * undoing what isRequired painted.
     */
    @Override
    public void onCheckBoxClicked() {
        clear();
        applyBackgroundColor(indicator, "draft");
    }

    @Override
    public void load() {
        for (int i = 0, max = checkBoxes.size(); i < max; i++) {
            checkBoxes.get(i).setEnabled(false);
        }
    }

    @Override
    public String getFieldUuid() {
        return quiz.getUuid();
    }

    /**
     * Checking the first and third of four options gives the pair (uuid, [0, 2]).
     */
    @Override
    public Object getValue() {
        ArrayList<Integer> result = new ArrayList<>();
        for (int i = 0, max = checkBoxes.size(); i < max; i++) {
            CheckBoxView checkBox = checkBoxes.get(i);
            if (checkBox.isChecked()) {
                result.add(i);
            }
        }
        return new Pair<>(quiz.getUuid(), result);
    }

    @Override
    public void clear() {
        errorText.setVisibility(View.GONE);
    }

    @Override
    public boolean isValid() {
        boolean hasChecked = false;
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                hasChecked = true;
                break;
            }
        }

        return !hasChecked;
    }

    /**
     * With at least one option checked, hides the error text and returns true; with none checked,
     * paints the indicator rejected and shows the translated required-field message.
     */
    @Override
    public boolean isRequired() {
        boolean isValid = false;
        for (int i = 0; i < checkBoxes.size(); i++) {
            if (checkBoxes.get(i).isChecked()) {
                isValid = true;
                break;
            }
        }

        if (!isValid) {
            applyBackgroundColor(indicator, "rejected");
            setFieldValue(translations.getTranslationValueByKey(R.string.error_field_is_required));
            return false;
        }

        clear();
        return true;
    }

    @Override
    public void setUnitResult(UnitResult unitResult) {

        // A stored answer arrives either as a list or as a map whose values are the answers; in
        // both cases the entries are option indexes held as doubles.
        Object resultObject = getResultValue(unitResult, quiz.getUuid());
        int size = checkBoxes.size();
        int rightOptions = 0;
        ArrayList<Double> resultArray = new ArrayList<>();
        if (resultObject instanceof List) {
            resultArray = (ArrayList<Double>) resultObject;
        } else if (resultObject instanceof Map) {
            @SuppressWarnings("unchecked")
            AbstractMap<String, Double> map = (LinkedTreeMap<String, Double>) resultObject;
            resultArray = new ArrayList<>(map.values());
        }
        int arraySize = resultArray.size();
        Set<Integer> correctOptions = new HashSet<>();

        // Counts the options the quiz marks correct, to compare later with the correct options the
        // user actually picked.
        for (QuizOption option : quiz.getOptions()) {
            if (option.isCorrect()) {
                rightOptions++;
            }
        }

        CheckBoxView checkBox;
        for (int i = 0; i < size; i++) {
            checkBox = checkBoxes.get(i);

            // A non-editable result disables every box, even when no answer is stored.
            if (!unitResult.isEditable()) {
                checkBox.setEnabled(false);
            }

            // Without stored answers the boxes keep their unchecked look.
            if (resultObject == null || resultArray.isEmpty()) {
                continue;
            }

            // Option i counts as selected when any stored entry equals i, and applyOptionState
            // runs once per entry; for answers [0.0, 2.0], options 0 and 2 are selected.
            for (int j = 0; j < arraySize; j++) {

                double answer = resultArray.get(j);
                boolean isSelected = (i == answer);

                if (isSelected && quiz.getOptions().get(i).isCorrect()) {
                    correctOptions.add(i);
                }

                // Statuses other than the four listed leave the box styling unchanged.
                switch (unitResult.getStatus()) {
                    // Apply styles and behaviours for the Check boxes according to the current status.
                    case "approved":
                        applyOptionState(checkBox, isSelected, quiz.getOptions().get(i), showCorrectOnApproval);
                        break;
                    case "rejected":
                        applyOptionState(checkBox, isSelected, quiz.getOptions().get(i), showIncorrectOnReject);
                        break;
                    case "draft":
                    case "in_review":
                        applyOptionState(checkBox, isSelected, quiz.getOptions().get(i), false);
                        break;
                }
            }
        }

        // A non-draft result is approved only when the picked correct options cover every correct
        // option with no extra answers. With correct options 1 and 3, answers [1.0, 3.0] give
        // approved, but [1.0, 2.0, 3.0] give rejected because three answers are not two.
        if (!unitResult.getStatus().equals("draft")) {
            if (correctOptions.size() == rightOptions && correctOptions.size() == arraySize) {
                applyBackgroundColor(indicator, "approved");
            } else {
                applyBackgroundColor(indicator, "rejected");
            }
        } else {
            applyBackgroundColor(indicator, "draft");
        }


    }

    /**
     * Must run before the other methods: it inflates and binds the layout, prefixes the question
     * with its number (question 3 reads "3. " followed by the text) and creates one CheckBoxView
     * per option in option order.
     */
    @Override
    public void setViewToParent(LinearLayout parent) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_quiz_field_multiple, parent, false);
        unbinder = ButterKnife.bind(this, view);

        // LinkMovementMethod makes links inside the question text clickable.
        question.setMovementMethod(LinkMovementMethod.getInstance());
        String textQuestion = String.valueOf(questionNumber).concat(". ").concat(quiz.getQuestionText());
        question.setText(textQuestion);

        // Load options into the view.
        List<QuizOption> options = quiz.getOptions();
        // A null or empty option list leaves checkBoxes empty, so getValue returns an empty list
        // and isRequired fails.
        if (options != null && !options.isEmpty()) {
            for (int i = 0, max = options.size(); i < max; i++) {
                CheckBoxView checkBoxView = new CheckBoxView(context, secondaryColor, errorColor, this);
                checkBoxView.addCheckBox(optionsHolder, options.get(i).getOptionText());
                checkBoxes.add(i, checkBoxView);
            }
        }

        // Gives the container an outline with 8dp rounded corners; clipToOutline then clips the
        // children to those corners.
        contentContainer.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DrawableColorUtils.dpToPx(8));
            }
        });

        contentContainer.setClipToOutline(true);
        parent.addView(view);
    }

    /**
     * Shows the given text as an error message in the error colour; isRequired uses it for the
     * required-field message.
     */
    @Override
    public void setFieldValue(String text) {
        errorText.setVisibility(View.VISIBLE);
        errorText.setText(text);
        errorText.setTextColor(errorColor);
    }
}
