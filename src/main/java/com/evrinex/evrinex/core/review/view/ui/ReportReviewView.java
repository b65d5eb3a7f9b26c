/*
 * Builds one review card for a report or quiz task unit: it inflates item_report_review, fills in
 * the title, description and unit views, and adds the card to a parent layout. render must run
 * first, after the injected title binder and field factories are set, and it stores the review and
 * listener that later calls rely on. Approve and withhold clicks only notify the
 * ReviewActionListener. The outcome appears when showApprovedResult or showWithheldResult is
 * called; these swap the buttons for a result row and push a new UnitResult into every unit view.
 * unbindViews releases the ButterKnife bindings.
 */
package com.evrinex.evrinex.core.review.view.ui;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import app.callback.ReportFieldListener;
import app.content2.ManagerLocator;
import app.report.editor.BaseReportField;
import app.report.editor.ReportFieldEditor;
import app.ui.OptionalTitleBinder;
import app.ui.DrawableColorUtils;

import com.evrinex.core.config.model.Configuration;
import com.evrinex.core.review.model.ReportReview;
import com.evrinex.core.task.model.TaskUnit;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.core.task.model.config.quiz.Quiz;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField;
import com.yanbal.android.maya.pe.R;

import listeners.ReviewActionListener;
import quiz.QuizQuestionFactory;
import report.ReportFieldFactory;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;

public class ReportReviewView implements ReportFieldListener {

    //Injected fields
    OptionalTitleBinder unitTitleRenderer;
    /**
     * This factory and the next are set through ReportReviewViewInjector. populateUnits uses the
     * quiz one for quiz units and the report one for report units, so both must be set before
     * render.
     */
    QuizQuestionFactory quizQuestionFactory;
    ReportFieldFactory reportFieldFactory;

    //region Primary Variables
    private ReportReview review;
    private Unbinder unbinder;
    /**
     * Source of the configuration and permissions managers read in render; it is created here
     * rather than injected.
     */
    private ManagerLocator configHolder = new ManagerLocator();
    /**
     * Every unit view built by populateUnits, kept so the show…Result methods can push a new
     * UnitResult to each one.
     */
    private List<BaseUnitView> unitViews = new ArrayList<>();
    /**
     * The card starts expanded; onCardHeaderClick flips this flag, so the first click hides the
     * fields.
     */
    private boolean collapsed = false;

    /**
     * Set in render and null until then, which is why the click handlers check it.
     */
    private ReviewActionListener reviewListener;


    @BindView(R.id.unit_title)
    protected TextView unitTitle;

    @BindView(R.id.unit_title_icon)
    protected ImageView unitTitleIcon;

    @BindView(R.id.content_placeholder)
    protected LinearLayout reportFieldsContainer;

    @BindView(R.id.unit_description)
    protected TextView unitDescription;

    @BindView(R.id.result_view)
    protected RelativeLayout resultView;

    @BindView(R.id.icon_result)
    protected ImageView iconResult;

    @BindView(R.id.label_result)
    protected TranslatableCompatTextView labelResult;

    @BindView(R.id.button_withhold)
    protected RelativeLayout buttonWithhold;

    @BindView(R.id.icon_withhold)
    protected ImageView iconWithhold;

    @BindView(R.id.label_withhold)
    protected TranslatableCompatTextView labelWithhold;

    @BindView(R.id.button_approve)
    protected RelativeLayout buttonApprove;

    @BindView(R.id.icon_approve)
    protected ImageView iconApprove;

    @BindView(R.id.label_approve)
    protected TranslatableCompatTextView labelApprove;

    @BindColor(R.color.kpi_color)
    protected int kpiColor;

    @BindColor(R.color.secondary_text_color)
    protected int secondaryTextColor;

    @BindDrawable(R.drawable.arrow_line_up)
    protected Drawable arrowUp;

    @BindDrawable(R.drawable.arrow_line_down)
    protected Drawable arrowDown;

    @BindDrawable(R.drawable.done_s)
    protected Drawable iconDone;

    @BindDrawable(R.drawable.outline_block_black_24)
    protected Drawable iconBlock;

    /**
     * Parsed from the configuration in render; both stay 0 when no configuration is available. The
     * result methods use them for the icon and label color.
     */
    private int successColor;
    private int errorColor;
    //endregion

    private FrameLayout fullScreenContainer;

    /**
     * Package-private; callers outside the package get instances through ReportReviewViewFactory.
     */
    ReportReviewView() {

    }

    /**
     * Inflates the card without attaching it, binds views, and applies colors, title, description
     * and unit views. Only then does it add the card to parentView, so the parent never holds a
     * half-filled card. fullScreenContainer is kept for the field editors built in populateUnits.
     */
    public void render(LinearLayout parentView, ReportReview review, ReviewActionListener listener, FrameLayout fullScreenContainer) {
        this.reviewListener = listener;
        this.review = review;
        this.fullScreenContainer = fullScreenContainer;

        View view = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_report_review, parentView, false);
        // Binding must precede every use of the annotated fields below; the returned Unbinder is
        // kept for unbindViews.
        unbinder = ButterKnife.bind(this, view);

        labelWithhold.setTranslatedText(R.string.button_reject_task_unit, -1);
        labelApprove.setTranslatedText(R.string.button_approve_task_unit, -1);
        // Both button icons are drawn white, whatever tint the button backgrounds get below.
        iconApprove.setColorFilter(Color.WHITE);
        iconWithhold.setColorFilter(Color.WHITE);

        TaskUnit taskUnit = this.review.getTaskUnit();
        unitDescription.setMovementMethod(LinkMovementMethod.getInstance());


        Configuration configuration = configHolder.getConfigurationsManager().getConfiguration();
        // With no configuration the button backgrounds keep their layout colors and both color
        // fields stay 0.
        if (configuration != null) {
            // Color.parseColor throws IllegalArgumentException on a malformed string.
            String colorSuccess = configuration.getConfig().getParameters().getColorSuccess().getValue();
            successColor = Color.parseColor(colorSuccess);
            DrawableColorUtils.tintDrawable(buttonApprove.getBackground(), successColor, 0);

            String colorError = configuration.getConfig().getParameters().getColorError().getValue();
            errorColor = Color.parseColor(colorError);
            DrawableColorUtils.tintDrawable(buttonWithhold.getBackground(), errorColor, 0);
        }

        // Jsoup.parse(...).text() strips HTML markup, so a summary such as <p>Hi <b>there</b></p>
        // shows as Hi there. A null or empty summary hides the description row.
        if (taskUnit.getUnitSummary() != null && !taskUnit.getUnitSummary().isEmpty()) {
            unitDescription.setVisibility(View.VISIBLE);
            unitDescription.setText(Jsoup.parse(taskUnit.getUnitSummary()).text());
        } else {
            unitDescription.setVisibility(View.GONE);
        }

        unitTitleRenderer.bindTitle(unitTitle, taskUnit.getUnitTitle(), taskUnit.isRequired(), secondaryTextColor);

        // In read-only mode both action buttons and the result row are hidden, so this card offers
        // no approve or withhold action.
        if (configHolder.getPermissionsManager().readOnlyReportReview()) {
            hideActions();
        }

        // Unit views go into reportFieldsContainer, which onCardHeaderClick shows or hides as one
        // block.
        populateUnits(taskUnit, reportFieldsContainer, this.review);

        parentView.addView(view);
    }


    /**
     * Does nothing if render never ran. A second call reaches the binding's unbind, which throws
     * IllegalStateException because its bindings are already cleared.
     */
    public void unbindViews() {
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Builds one unit view per field or quiz question, numbered from 1, attaches each to
     * parentView and records it in unitViews. Types other than report and quiz, or a null list,
     * add nothing.
     */
    private void populateUnits(TaskUnit taskUnit, LinearLayout parentView, ReportReview review) {
        BaseUnitView unitView;
        switch (taskUnit.getType()) {
            case "report":
                List<Report> fields = taskUnit.getUnitConfig().getFields();
                if (fields != null) {
                    int size = fields.size();
                    for (int i = 0; i < size; i++) {
                        // The third field gets number 3 because i is 2 there; the same title
                        // binder used for the card header is passed along.
                        unitView = reportFieldFactory.create(fields.get(i), i + 1, unitTitleRenderer);
                        unitView.setViewToParent(parentView);
                        // load runs only after the view is attached to parentView, and only when
                        // the unit is not editable.
                        if (!taskUnit.isEditable()) unitView.load();
                        // Only BaseReportField instances get this class as listener;
                        // attachListeners narrows that further to file, video and image fields.
                        if (unitView instanceof BaseReportField)
                            attachListeners(unitView);
                        if (unitView instanceof ReportFieldEditor)
                            ((ReportFieldEditor) unitView).setFullScreenView(this.fullScreenContainer);
                        // Neither flag is set, so each view starts with the review's own status.
                        unitView.setUnitResult(buildUnitResult(review, false, false));
                        unitViews.add(unitView);
                    }
                }
                break;
            case "quiz":
                List<Quiz> quizQuestions = taskUnit.getUnitConfig().getQuizQuestions();
                if (quizQuestions != null) {
                    int size = quizQuestions.size();
                    for (int i = 0; i < size; i++) {
                        // Quiz views also receive the unit's two show-correct-answers flags, one
                        // for a passed submit and one for a failed submit.
                        unitView = quizQuestionFactory.create(quizQuestions.get(i),
                                taskUnit.getUnitConfig().isShowsCorrectAnswersAfterSubmitIfPassed(),
                                taskUnit.getUnitConfig().isShowsCorrectAnswersAfterSubmitIfFailed(),
                                i + 1);
                        unitView.setViewToParent(parentView);
                        // Unlike report fields, quiz views receive their result before load runs.
                        unitView.setUnitResult(buildUnitResult(review, false, false));
                        if (!taskUnit.isEditable()) unitView.load();
                        unitViews.add(unitView);
                    }
                }
                break;
        }
    }

    /**
     * Used for read-only reviews; unlike showResultView, it also hides the result row.
     */
    private void hideActions() {
        buttonApprove.setVisibility(View.GONE);
        buttonWithhold.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
    }

    /**
     * A field matching more than one of these types gets setListener once per match; any other
     * type gets no listener.
     */
    private void attachListeners(BaseUnitView reportField) {
        if (reportField instanceof FileField) {
            ((FileField) reportField).setListener(this);
        }
        if (reportField instanceof VideoField) {
            ((VideoField) reportField).setListener(this);
        }
        if (reportField instanceof ImageField) {
            ((ImageField) reportField).setListener(this);
        }
    }

    /**
     * Returns a fresh UnitResult, left at its defaults when review is null. Status rule: with
     * neither flag it keeps review.getStatus(), with isApproved alone it is approved, and with
     * isWithheld it is rejected even if isApproved is also true, because that check runs second.
     * collapsed is always set to false for a non-null review.
     */
    private UnitResult buildUnitResult(ReportReview review, boolean isApproved, boolean isWithheld) {
        UnitResult result = new UnitResult();
        if (review != null) {
            result.setCollapsed(false);
            if (isApproved) {
                result.setStatus("approved");
            }
            if (isWithheld) {
                result.setStatus("rejected");
            }
            if (!isApproved && !isWithheld) {
                result.setStatus(review.getStatus());
            }

            result.setData(review.getData());
            // review.getUserTask() must be non-null here, or this line throws
            // NullPointerException.
            result.setUserTaskHydraId(review.getUserTask().getHydraId());
            result.setEditable(review.isEditable());
            result.setId(review.getId());
            result.setPoints(review.getPoints());
            result.setWorkflowTransitions(review.getWorkflow());
        }
        return result;
    }

    /**
     * Replaces both action buttons with the result row; the caller then sets the row's icon and
     * label.
     */
    private void showResultView() {
        buttonApprove.setVisibility(View.GONE);
        buttonWithhold.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
    }

    /**
     * Tints the iconDone drawable with successColor, shows it with an approved label, and marks
     * every stored unit view approved.
     */
    public void showApprovedResult() {
        showResultView();
        iconDone.setColorFilter(successColor, PorterDuff.Mode.SRC_ATOP);
        iconResult.setImageDrawable(iconDone);
        labelResult.setTextColor(successColor);
        labelResult.setTranslatedText(R.string.label_approved, -1);
        for (BaseUnitView unitView : unitViews) {
            unitView.setUnitResult(buildUnitResult(review, true, false));
        }
    }

    /**
     * Passes both flags, which buildUnitResult resolves to rejected for every stored unit view.
     */
    public void showWithheldResult() {
        showResultView();
        iconBlock.setColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP);
        iconResult.setImageDrawable(iconBlock);
        labelResult.setTextColor(errorColor);
        labelResult.setTranslatedText(R.string.label_withheld, -1);
        for (BaseUnitView unitView : unitViews) {
            unitView.setUnitResult(buildUnitResult(review, true, true));
        }
    }

    /**
     * Only forwards the click; the card reaches its approved look through a separate
     * showApprovedResult call.
     */
    @OnClick(R.id.button_approve)
    public void onApproveButtonClick() {
        if (reviewListener != null)
            reviewListener.loadReview();
    }

    /**
     * Starting from the expanded state, the first click shows the down arrow and hides the fields,
     * and the second restores the up arrow and shows them.
     */
    @OnClick(R.id.card_header)
    public void onCardHeaderClick() {
        collapsed = !collapsed;
        if (collapsed) {
            unitTitleIcon.setImageDrawable(arrowDown);
            reportFieldsContainer.setVisibility(View.GONE);
        } else {
            unitTitleIcon.setImageDrawable(arrowUp);
            reportFieldsContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Asks the listener to show the reject dialog; nothing on the card changes here.
     */
    @OnClick(R.id.button_withhold)
    public void onWithholdButtonClick() {
        if (reviewListener != null)
            reviewListener.showRejectDialog();
    }


    @Override
    public void onFileOpened() {
        // not implemented
    }

    @Override
    public void onAddFileRequested(FileField field) {
        // not implemented
    }

    @Override
    public void onAddVideoRequested(VideoField field) {
        // not implemented
    }

    @Override
    public void onAddImageRequested(ImageField field) {
        // not implemented
    }


}
