/*
 * Shows one card per UnitResult in a RecyclerView, all belonging to a single TaskUnit. Each holder
 * renders the unit's email, report or quiz field views into a container and colors its status
 * banners from the loaded configuration. It then shows the approved, pending, rejected or submit
 * state that matches the result's status. The adapter is configured through setters before items
 * appear, and holders read that shared state directly. Tapping the header toggles the result's
 * collapsed flag, and the action button builds a UnitResultBody from the field views and passes it
 * to the UnitResultListener callback that matches the status.
 */
package com.evrinex.evrinex.core.task.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinex.core.config.model.Configuration;
import com.evrinex.core.task.model.TaskUnit;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.UnitResultBody;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.core.task.model.config.quiz.Quiz;
import com.evrinex.data.config.manager.ConfigurationsManager;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.EmailUnit;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.FileField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ImageField;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.VideoField;
import com.yanbal.android.maya.pe.R;

import app.identity.callbacks.UnitResultListener;
import app.report.editor.ReportFieldEditor;
import app.callback.ReportFieldListener;
import quiz.QuizQuestionFactory;
import report.ReportFieldFactory;
import app.ui.OptionalTitleBinder;
import app.ui.ReviewDateFormatter;
import app.ui.DrawableColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jsoup.Jsoup;

/**
 * Every row renders the same TaskUnit; only the UnitResult, chosen by binding position, differs
 * between rows.
 */
@Deprecated
public class UnitAdapter extends RecyclerView.Adapter {
    private final ReportFieldFactory reportFactory;
    private final QuizQuestionFactory quizFactory;
    private final Context context;
    private final ConfigurationsManager configurationManager;
    private final ReviewDateFormatter dateFormatter;
    private final OptionalTitleBinder headerRenderer;
    /**
     * Must be set before RecyclerView asks for the item count, because getItemCount calls size()
     * on it directly. Rows are looked up in it by binding position.
     */
    private List<UnitResult> results;
    /**
     * Read in the holder constructor as well as in bind, so setUnit must be called before the
     * first holder is created.
     */
    private TaskUnit unit;
    private ReportFieldListener uploadListener;
    /**
     * Passed only to ReportFieldEditor fields. It stays null if setFullScreenView is never called.
     */
    private FrameLayout fullScreenView;
    /**
     * Copied into every UnitResultBody built on submit.
     */
    private String userTaskHydraId;
    /**
     * Receives the removed, submitted and updated callbacks from onActionButtonClick, so it must
     * be set before a user can tap the action button.
     */
    private UnitResultListener unitSubmitter;

    UnitAdapter(Context context,
                ReportFieldFactory reportFactory,
                QuizQuestionFactory quizFactory,
                ConfigurationsManager configurationManager,
                ReviewDateFormatter dateFormatter,
                OptionalTitleBinder headerRenderer) {
        this.reportFactory = reportFactory;
        this.quizFactory = quizFactory;
        this.context = context;
        this.configurationManager = configurationManager;
        this.dateFormatter = dateFormatter;
        this.headerRenderer = headerRenderer;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit, parent, false);
        return new UnitResultViewHolder(view);
    }


    public void setFullScreenView(FrameLayout fullScreenView) {
        this.fullScreenView = fullScreenView;
    }

    public void setUnitSubmitter(UnitResultListener unitSubmitter) {
        this.unitSubmitter = unitSubmitter;
    }

    public void setUnit(TaskUnit unit) {
        this.unit = unit;
    }

    public void setResults(List<UnitResult> results) {
        this.results = results;
    }

    public void setUploadListener(ReportFieldListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public void setUserTaskHydraId(String userTaskHydraId) {
        this.userTaskHydraId = userTaskHydraId;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates UnitResultViewHolder. The
        // position argument is unused; bind finds its result through getBindingAdapterPosition.
        UnitResultViewHolder unitHolder = (UnitResultViewHolder) holder;
        unitHolder.bind();
    }

    /**
     * A non-static inner class, so it reads the adapter's unit, results, factories and listeners
     * directly instead of receiving them as arguments.
     */
    class UnitResultViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.unit_title)
        TextView unitTitle;
        @BindView(R.id.unit_title_icon)
        ImageView unitTitleIcon;
        @BindView(R.id.content_placeholder)
        LinearLayout reportFieldsContainer;
        @BindView(R.id.unit_description)
        TextView unitDescription;
        @BindView(R.id.action_button)
        TranslatableCompatButton actionButton;
        @BindView(R.id.points_icon)
        ImageView pointsIcon;
        @BindView(R.id.points_count)
        TextView pointsCount;
        @BindView(R.id.show_more)
        TranslatableCompatTextView showMore;
        @BindView(R.id.successful_root)
        LinearLayout successfulRoot;
        @BindView(R.id.successful_icon)
        ImageView successfulIcon;
        @BindView(R.id.successful_title)
        TranslatableCompatTextView successfulTitle;
        @BindView(R.id.unsuccessful_root)
        LinearLayout unsuccessfulRoot;
        @BindView(R.id.unsuccessful_icon)
        ImageView unsuccessfulIcon;
        @BindView(R.id.octagon_icon)
        ImageView octagonIcon;
        @BindView(R.id.unsuccessful_title)
        TranslatableCompatTextView unsuccessfulTitle;
        @BindView(R.id.save_icon)
        ImageView saveIcon;
        @BindView(R.id.pending_root)
        LinearLayout pendingRoot;
        @BindView(R.id.pending_icon)
        ImageView pendingIcon;
        @BindView(R.id.pending_title)
        TranslatableCompatTextView pendingTitle;
        @BindView(R.id.retry_count_root)
        protected RelativeLayout retryCountRoot;
        @BindView(R.id.retry_count)
        protected TextView retryCount;
        /**
         * The binding class fills these from resources during ButterKnife.bind, so they are ready
         * before the rest of the constructor runs.
         */
        @BindColor(R.color.kpi_color)
        int kpiColor;
        @BindColor(R.color.secondary_text_color)
        int unsuccessfulColor;
        @BindColor(R.color.secondary_text_color)
        int secondaryTextColor;
        @BindColor(R.color.black_opacity_4)
        int unsuccessfulBackgroundColor;
        @BindDrawable(R.drawable.kpi_points_active)
        Drawable pointsActive;
        @BindDrawable(R.drawable.arrow_line_up)
        Drawable arrowUp;
        @BindDrawable(R.drawable.arrow_line_down)
        Drawable arrowDown;
        @BindDrawable(R.drawable.status_withheld)
        Drawable octagon;
        @BindString(R.string.point_separator)
        String pointSeparator;
        /**
         * Holds the views built by the most recent renderUnit call. onActionButtonClick reads them
         * to build the result body.
         */
        private List<BaseUnitView> fieldViews = new ArrayList<>();

        UnitResultViewHolder(@NonNull View itemView) {
            super(itemView);
            // Must come first, because every annotated field below is null until bind runs.
            ButterKnife.bind(this, itemView);
            // These start hidden. applyStatus later shows the action button for new, draft, and
            // rejected-with-retry results.
            showMore.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            saveIcon.setVisibility(View.GONE);

            // The unsuccessful banner uses fixed resource colors. The success, error and notice
            // colors are set below only when a configuration has loaded.
            unsuccessfulRoot.setBackgroundColor(unsuccessfulBackgroundColor);
            unsuccessfulIcon.setColorFilter(Color.WHITE);
            unsuccessfulTitle.setTranslatedText(R.string.label_unsuccessful, Color.WHITE);
            unsuccessfulTitle.setTextColor(unsuccessfulColor);

            // When no configuration has loaded, this block is skipped and the layout's default
            // colors remain. Each color string goes through Color.parseColor, which throws
            // IllegalArgumentException for a value it cannot parse.
            Configuration configuration = configurationManager.getConfiguration();
            if (configuration != null) {
                int secondaryColor = Color.parseColor(configuration.getConfig().getParameters()
                        .getColorSecondary().getValue());
                DrawableColorUtils.applyTint(actionButton.getBackground(), secondaryColor, DrawableColorUtils.dpToPx(1));

                int colorSuccess = Color.parseColor(configuration.getConfig().getParameters()
                        .getColorSuccess().getValue());
                // An alpha of 0.16 gives the banner a faint wash of the success color, while the
                // icon and title use the full color.
                int backgroundColor = DrawableColorUtils.withAlpha(colorSuccess, 0.16f);
                successfulRoot.setBackgroundColor(backgroundColor);
                successfulIcon.setColorFilter(colorSuccess);
                successfulTitle.setTranslatedText(R.string.label_successful, Color.WHITE);
                successfulTitle.setTextColor(colorSuccess);

                int colorError = Color.parseColor(configuration.getConfig().getParameters()
                        .getColorError().getValue());
                // SRC_ATOP paints the error color over the drawable's opaque pixels. The tinted
                // octagon is then placed in octagonIcon.
                octagon.setColorFilter(colorError, PorterDuff.Mode.SRC_ATOP);
                octagonIcon.setImageDrawable(octagon);

                int colorNotice = Color.parseColor(configuration.getConfig().getParameters()
                        .getColorNotice().getValue());
                int backgroundColorNotice = DrawableColorUtils.withAlpha(colorNotice, 0.16f);
                pendingRoot.setBackgroundColor(backgroundColorNotice);
                pendingIcon.setColorFilter(colorNotice);
                pendingTitle.setTranslatedText(R.string.label_pending, Color.WHITE);
                pendingTitle.setTextColor(colorNotice);
            }

            // Jsoup's text() below drops the HTML tags and keeps only the readable text, so a
            // summary such as "<p>Read <b>this</b></p>" is shown as "Read this".
            unitDescription.setMovementMethod(LinkMovementMethod.getInstance());

            // The summary is set once per holder, not on every bind, because every row shares the
            // same unit. A null or empty summary hides the description.
            if (unit.getUnitSummary() != null && !unit.getUnitSummary().isEmpty()) {
                unitDescription.setVisibility(View.VISIBLE);
                unitDescription.setText(Jsoup.parse(unit.getUnitSummary()).text());
            } else {
                unitDescription.setVisibility(View.GONE);
            }
        }

        /**
         * Runs on every bind. Clearing the container and the list first stops a recycled holder
         * from stacking the views of a previous row on top of the new ones.
         */
        private void renderUnit(TaskUnit unit) {
            reportFieldsContainer.removeAllViews();
            fieldViews.clear();
            UnitResult result = results.get(getBindingAdapterPosition());
            // The unit type string chooses the builder. Any other type leaves the container empty
            // and fieldViews empty.
            switch (unit.getType()) {
                case "email": {
                    // An email unit is one view covering the whole unit, so fieldViews ends up
                    // with exactly one entry.
                    EmailUnit emailUnit = new EmailUnit(context, unit, null, headerRenderer);
                    emailUnit.setViewToParent(reportFieldsContainer);
                    applyStatus(emailUnit, result);
                    fieldViews.add(emailUnit);
                    break;
                }
                case "report": {
                    List<Report> fields = unit.getUnitConfig().getFields();
                    if (fields != null) {
                        for (int i = 0, fieldsSize = fields.size(); i < fieldsSize; i++) {
                            Report field = fields.get(i);
                            // Fields are numbered from 1, so the third entry in fields is created
                            // with number 3.
                            BaseUnitView reportFieldView = reportFactory.create(field, i + 1, headerRenderer);
                            reportFieldView.setViewToParent(reportFieldsContainer);
                            // Only editor fields get the full-screen container, and it is null
                            // unless setFullScreenView was called.
                            if (reportFieldView instanceof ReportFieldEditor) {
                                ((ReportFieldEditor) reportFieldView).setFullScreenView(fullScreenView);
                            }
                            // Only file, video and image fields receive the upload listener.
                            attachListeners(reportFieldView);
                            // applyStatus runs once per field. It also resets the shared banners
                            // and action button each time, but because the same result is passed
                            // every time, the final state is the same as after one call.
                            applyStatus(reportFieldView, result);
                            fieldViews.add(reportFieldView);
                        }
                    }
                    break;
                }
                case "quiz": {
                    List<Quiz> quizFields = unit.getUnitConfig().getQuizQuestions();
                    if (quizFields != null) {
                        for (int i = 0, fieldsSize = quizFields.size(); i < fieldsSize; i++) {
                            Quiz quiz = quizFields.get(i);
                            // The two flags decide whether correct answers are shown after a
                            // submit that passed or one that failed.
                            BaseUnitView quizFieldView = quizFactory.create(quiz,
                                    unit.getUnitConfig().isShowsCorrectAnswersAfterSubmitIfPassed(),
                                    unit.getUnitConfig().isShowsCorrectAnswersAfterSubmitIfFailed(),
                                    i + 1);
                            quizFieldView.setViewToParent(reportFieldsContainer);
                            applyStatus(quizFieldView, result);
                            fieldViews.add(quizFieldView);
                        }
                    }
                    break;
                }
                default:
                    // do nothing
            }
        }

        private boolean allFieldsValid(List<BaseUnitView> fieldViews) {
            for (BaseUnitView view : fieldViews) {
                if (!view.isRequired()) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Builds the request payload for the action button. The id comes from the last entry of
         * the unit's results list, so a resubmission refers to the most recent result; the id is
         * left unset when that list is null or empty.
         */
        private UnitResultBody buildResultBody(TaskUnit unit, List<BaseUnitView> fieldViews) {
            UnitResultBody resultBody = new UnitResultBody();
            resultBody.setUserTaskHydraId(userTaskHydraId);
            resultBody.setUnitConfigHydraId(unit.getHydraId());

            List<UnitResult> unitsResults = unit.getUnitsResults();
            if (unitsResults != null && !unitsResults.isEmpty()) {
                resultBody.setId(unitsResults.get(unitsResults.size() - 1).getId());
            }

            // An email view's value becomes the whole data object. Every other view's value is
            // cast to a Pair, whose first element is the key and second the value, and all pairs
            // go into one map. For example, pairs (a,1) and (b,2) give {a=1, b=2}, and a repeated
            // key keeps the later value.
            Map data = new HashMap<>();
            for (BaseUnitView fieldView : fieldViews) {
                if (fieldView instanceof EmailUnit) {
                    resultBody.setData(fieldView.getValue());
                } else {
                    data.put(((Pair) fieldView.getValue()).first, ((Pair) fieldView.getValue()).second);
                    resultBody.setData(data);
                }
            }
            return resultBody;
        }

        /**
         * Sets the row's shared banners and action button from the result status. The retry row is
         * hidden first, so it appears only on the rejected-with-retry path. resetEditable runs
         * before setUnitResult so the field sees the updated editable flag.
         */
        private void applyStatus(BaseUnitView fieldView, UnitResult result) {
            retryCountRoot.setVisibility(View.GONE);
            resetEditable(result);
            fieldView.setUnitResult(result);
            // A status not listed here changes nothing beyond hiding the retry row, so the banners
            // keep whatever visibility the recycled view already had.
            switch (result.getStatus()) {
                case "approved":
                    actionButton.setVisibility(View.GONE);
                    successfulRoot.setVisibility(View.VISIBLE);
                    unsuccessfulRoot.setVisibility(View.GONE);
                    pendingRoot.setVisibility(View.GONE);
                    successfulTitle.setTranslatedText(R.string.label_successful, Color.WHITE);
                    String updatedAt = result.getUpdatedAt();
                    if (updatedAt != null) {
                        // The suffix is pointSeparator followed by the formatted updatedAt. The
                        // span colors only that suffix: if the title text is 10 characters long,
                        // secondaryTextColor covers index 10 to the end.
                        String date = pointSeparator + dateFormatter.format(dateFormatter.parse(updatedAt)).toString();
                        SpannableString span = new SpannableString(successfulTitle.getText().toString().concat(date));
                        span.setSpan(new ForegroundColorSpan(secondaryTextColor), successfulTitle.getText().toString().length(),
                                span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        successfulTitle.setText(span);
                    }
                    break;
                // New and draft results show no banner, and the action button becomes a submit
                // button.
                case "new":
                case "draft":
                    unsuccessfulRoot.setVisibility(View.GONE);
                    successfulRoot.setVisibility(View.GONE);
                    pendingRoot.setVisibility(View.GONE);
                    actionButton.setTranslatedText(R.string.label_submit, Color.WHITE);
                    actionButton.setVisibility(View.VISIBLE);
                    break;
                case "rejected":
                    successfulRoot.setVisibility(View.GONE);
                    pendingRoot.setVisibility(View.GONE);
                    unsuccessfulRoot.setVisibility(View.VISIBLE);
                    unsuccessfulTitle.setTranslatedText(R.string.label_withheld, Color.WHITE);
                    String rejectedUpdatedAt = result.getUpdatedAt();
                    if (rejectedUpdatedAt != null) {
                        String date = pointSeparator + dateFormatter.format(dateFormatter.parse(rejectedUpdatedAt)).toString();
                        SpannableString span = new SpannableString(unsuccessfulTitle.getText().toString().concat(date));
                        span.setSpan(new ForegroundColorSpan(secondaryTextColor), unsuccessfulTitle.getText().toString().length(),
                                span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        unsuccessfulTitle.setText(span);
                    }

                    // With no workflow transitions the button is hidden. If there are transitions
                    // but none is "retry", the button keeps its current visibility.
                    if (result.getWorkflowTransitions().isEmpty()) {
                        actionButton.setVisibility(View.GONE);
                    } else {
                        if (result.getWorkflowTransitions().contains("retry")) {
                            actionButton.setVisibility(View.VISIBLE);
                            actionButton.setTranslatedText(R.string.button_retry, Color.WHITE);
                            retryCountRoot.setVisibility(View.VISIBLE);
                            showRetryCount(unit, result);
                        }
                    }
                    break;
                case "in_review":
                    actionButton.setVisibility(View.GONE);
                    successfulRoot.setVisibility(View.GONE);
                    unsuccessfulRoot.setVisibility(View.GONE);
                    pendingRoot.setVisibility(View.VISIBLE);
                    pendingTitle.setTranslatedText(R.string.label_pending, Color.WHITE);
                    String inReviewUpdatedAt = result.getUpdatedAt();
                    if (inReviewUpdatedAt != null) {
                        String date = pointSeparator + dateFormatter.format(dateFormatter.parse(inReviewUpdatedAt)).toString();
                        SpannableString span = new SpannableString(pendingTitle.getText().toString().concat(date));
                        span.setSpan(new ForegroundColorSpan(secondaryTextColor), pendingTitle.getText().toString().length(),
                                span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        pendingTitle.setText(span);
                    }
                    break;
                default:
                    // do nothing
            }
        }

        /**
         * Turns a rejected result that allows retry into an editable one, so its fields can be
         * changed before retrying. The change is made on the shared UnitResult object, so it
         * persists across rebinding.
         */
        private void resetEditable(UnitResult result) {
            if (result.getStatus().equals("rejected")
                    && result.getWorkflowTransitions().contains("retry")
                    && !result.isEditable()) {
                result.setEditable(true);
            }
        }

        private void attachListeners(BaseUnitView updatedView) {
            if (updatedView instanceof FileField) {
                ((FileField) updatedView).setListener(uploadListener);
            }
            if (updatedView instanceof VideoField) {
                ((VideoField) updatedView).setListener(uploadListener);
            }
            if (updatedView instanceof ImageField) {
                ((ImageField) updatedView).setListener(uploadListener);
            }
        }

        /**
         * The count appears only when the unit sets an attempt limit above 0 and the result
         * reports how many attempts are left, at most 5. For example, 3 attempts left shows "3",
         * while 7 leaves this method without effect.
         */
        private void showRetryCount(TaskUnit unit, UnitResult result) {
            Integer maxAttempts = unit.getAllowedAttemptsCount();
            if (maxAttempts != null && maxAttempts > 0) {
                Integer retryCount = result.getRetryAttemptsLeft();
                if (retryCount != null && retryCount <= 5) {
                    this.retryCount.setVisibility(View.VISIBLE);
                    this.retryCount.setText(String.valueOf(retryCount));
                }
            }
        }

        private void validateFields(List<BaseUnitView> fieldViews) {
            for (BaseUnitView view : fieldViews) {
                view.isRequired();
            }
        }

        /**
         * Fills the header, points and fields, then applies the collapsed state last so that the
         * container's visibility follows the stored flag.
         */
        void bind() {
            headerRenderer.bindTitle(unitTitle, unit.getUnitTitle(), unit.isRequired(), secondaryTextColor);

            // A score of 0 or less hides both the points icon and the count.
            if (unit.getScores() > 0) {
                pointsIcon.setImageDrawable(pointsActive);
                pointsIcon.setColorFilter(kpiColor);
                pointsCount.setText(String.valueOf(unit.getScores()));
            } else {
                pointsCount.setVisibility(View.GONE);
                pointsIcon.setVisibility(View.GONE);
            }
            renderUnit(unit);
            // The collapsed flag lives on the UnitResult, not on the holder, so it survives view
            // recycling and rebinding.
            boolean collapsed = results.get(getBindingAdapterPosition()).isCollapsed();
            unitTitleIcon.setImageDrawable(collapsed ? arrowDown : arrowUp);
            reportFieldsContainer.setVisibility(collapsed ? View.GONE : View.VISIBLE);
        }

        @OnClick(R.id.card_header)
        void onCardHeaderClick() {
            // Flips the stored flag first, then updates the arrow and container from the new
            // value, so a later bind shows the same state.
            UnitResult result = results.get(getBindingAdapterPosition());
            result.setCollapsed(!result.isCollapsed());
            if (result.isCollapsed()) {
                unitTitleIcon.setImageDrawable(arrowDown);
                reportFieldsContainer.setVisibility(View.GONE);
            } else {
                unitTitleIcon.setImageDrawable(arrowUp);
                reportFieldsContainer.setVisibility(View.VISIBLE);
            }
        }

        @OnClick(R.id.action_button)
        void onActionButtonClick() {
            // The same position is used to find the result and is passed on to the listener, so
            // the callback can identify the row.
            int position = getBindingAdapterPosition();
            UnitResult result = results.get(position);
            validateFields(fieldViews);
            // Nothing is sent unless allFieldsValid returns true for the current field views.
            if (allFieldsValid(fieldViews)) {
                UnitResultBody resultBody = buildResultBody(unit, fieldViews);
                // The status picks the listener callback, and draft and rejected results also pass
                // their own id. Any other status sends nothing.
                switch (result.getStatus()) {
                    case "new":
                        unitSubmitter.onUnitResultRemoved(resultBody, position);
                        break;
                    case "draft":
                        unitSubmitter.onUnitResultSubmitted(result.getId(), resultBody, position);
                        break;
                    case "rejected":
                        unitSubmitter.onUnitResultUpdated(result.getId(), resultBody, position);
                        break;
                    default:
                        // do nothing
                }
            }
        }
    }
}
