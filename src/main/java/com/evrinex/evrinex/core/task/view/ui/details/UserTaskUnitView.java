/*
 * Builds one expandable card per task unit inside a given container, fills each card with report,
 * quiz, email or SCORM field views, and drives draft saving, submitting, retrying and viewing of
 * results through a result presenter. addUnitView binds the annotated view fields to each new card
 * and records the unit and a UnitViewHolder at the same index. It then builds the card's fields,
 * and the click handlers recover that index from the view ids. Presenter callbacks merge a
 * returned result into the held units and rebuild every card, so card state is recomputed from
 * each unit's result list. The presenter, progress indicator, renderers, factories and listeners
 * must be set before the card methods that use them run.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.evrinex.core.common.model.BaseHydraItem;
import com.evrinex.core.config.model.Configuration;
import com.evrinex.core.identity.model.Identity;
import com.evrinex.core.task.model.TaskUnit;
import com.evrinex.core.task.model.config.UnitResult;
import com.evrinex.core.task.model.config.UnitResultBody;
import com.evrinex.core.task.model.config.form.Report;
import com.evrinex.core.task.model.config.quiz.Quiz;
import com.evrinex.core.common.model.error.Violation;
import com.evrinex.data.config.manager.ConfigurationsManager;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.task.refactor.view.ui.details.ScormViewScreen;
import com.evrinex.evrinex.core.task.view.ui.details.unit.BaseUnitView;
import com.evrinex.evrinex.core.task.view.ui.details.unit.UploadCallback;
import com.evrinex.evrinex.core.task.view.ui.details.unit.email.EmailUnit;
import com.evrinex.evrinex.core.task.view.ui.details.unit.report.types.ExternalLinkField;
import com.yanbal.android.maya.pe.R;

import app.identity.callbacks.EmailIdentityListener;
import app.identity.callbacks.EmailOpenListener;
import callbacks.ProgressIndicator;
import app.identity.callbacks.UnitResultCallbacks;
import app.callback.ReportFieldListener;
import app.callback.ScreenHelper;
import app.report.editor.BaseReportField;
import app.report.editor.ReportFieldEditor;
import app.content2.ManagerLocator;
import app.ui.BaseUrlProvider;
import app.ui.DeepLinkHandler;
import app.ui.OptionalTitleBinder;
import app.ui.ReviewDateFormatter;
import app.ui.DrawableColorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import presenter.UnitResultPresenter;
import quiz.QuizQuestionFactory;
import report.ReportFieldFactory;
import scorm.ScormUnitView;

/**
 * Builds the unit cards of a user task and saves or submits their results.
 */
@Deprecated
public class UserTaskUnitView implements UnitResultCallbacks, UploadCallback {

  /**
   * Supplies the configuration whose color parameters theme each card in addUnitView; when it
   * returns null, the colors and status labels set in that block are skipped.
   */
  private final ConfigurationsManager configurationManager;
  /**
   * Opens the uploaded file URI, either after the draft refresh in onUnitResultLoaded or at once
   * for read-only units without results.
   */
  private final DeepLinkHandler linkOpener;
  /**
   * Every annotated view, color, drawable and string field below is rebound to each new card by
   * addUnitView, so after a build or rebuild these fields point at the last card added, and the
   * status methods act on that card.
   */
  @BindView(R.id.card_header)
  protected RelativeLayout cardHeader;
  @BindView(R.id.points_icon)
  protected ImageView pointsIcon;
  @BindView(R.id.points_count)
  protected TextView pointsCount;
  @BindView(R.id.retry_count_root)
  protected RelativeLayout retryCountRoot;
  @BindView(R.id.retry_count)
  protected TextView retryCount;
  @BindView(R.id.unit_title)
  protected TextView unitTitle;
  @BindView(R.id.unit_description)
  protected TextView unitDescription;
  @BindView(R.id.unit_title_icon)
  protected ImageView unitTitleIcon;
  @BindView(R.id.restart_scorm_button_root)
  protected LinearLayout restartButtonRoot;
  @BindView(R.id.action_button)
  protected TranslatableCompatButton actionButton;
  @BindView(R.id.view_button)
  protected TranslatableCompatButton viewButton;
  @BindView(R.id.restart_scorm_button)
  protected TranslatableCompatButton restartScormButton;
  @BindView(R.id.restart_scorm_message)
  protected TranslatableCompatTextView restartScormMessage;
  @BindView(R.id.save_icon)
  protected ImageView saveIcon;
  @BindView(R.id.show_more)
  protected TranslatableCompatTextView showMore;
  @BindView(R.id.content_placeholder)
  protected LinearLayout reportFieldsContainer;
  @BindView(R.id.pending_root)
  protected LinearLayout pendingRoot;
  @BindView(R.id.pending_icon)
  protected ImageView pendingIcon;
  @BindView(R.id.pending_title)
  protected TranslatableCompatTextView pendingTitle;
  @BindView(R.id.successful_root)
  protected LinearLayout successfulRoot;
  @BindView(R.id.successful_icon)
  protected ImageView successfulIcon;
  @BindView(R.id.successful_title)
  protected TranslatableCompatTextView successfulTitle;
  @BindView(R.id.unsuccessful_root)
  protected LinearLayout unsuccessfulRoot;
  @BindView(R.id.octagon_icon)
  protected ImageView octagonIcon;
  @BindView(R.id.unsuccessful_icon)
  protected ImageView unsuccessfulIcon;
  @BindView(R.id.unsuccessful_title)
  protected TranslatableCompatTextView unsuccessfulTitle;
  @BindColor(R.color.primary_text_color)
  protected int grayColor;
  @BindDrawable(R.drawable.arrow_line_down)
  protected Drawable arrowDown;
  @BindDrawable(R.drawable.arrow_line_up)
  protected Drawable arrowUp;
  @BindColor(R.color.secondary_text_color)
  protected int unsuccessfulColor;
  @BindColor(R.color.black_opacity_4)
  protected int unsuccessfulBackgroundColor;
  @BindColor(R.color.kpi_color)
  protected int kpiColor;
  @BindColor(R.color.secondary_text_color)
  protected int secondaryTextColor;
  @BindString(R.string.point_separator)
  protected String pointSeparator;
  @BindDrawable(R.drawable.status_withheld)
  protected Drawable octagon;
  /**
   * These package-private collaborators are never assigned in this class; addUnitView,
   * buildUnitFields and the click handlers call them directly, so they must be in place first.
   */
  QuizQuestionFactory quizFieldFactory;
  UnitResultPresenter resultPresenter;
  OptionalTitleBinder titleRenderer;
  ReviewDateFormatter dateFormatter;
  BaseUrlProvider urlProvider;
  ReportFieldFactory reportFieldFactory;
  /**
   * Holds the binding of the most recent card only, because each addUnitView call replaces it.
   */
  private Unbinder unbinder;
  /**
   * Used as-is in every result body and, from its last "/" onward, in the SCORM player URL, so it
   * must be set before a SCORM action button is pressed.
   */
  private String userTaskHydraId;
  /**
   * When true, drafts are never created or saved, autoSaveUnits does nothing, and cards lean
   * toward view-only controls.
   */
  private boolean readOnly = false;
  /**
   * Index of the card being built; addUnitView stores the unit and holder at this index and
   * increments it only after the card is complete.
   */
  private int unitCount = 0;
  /**
   * Taken from the configuration's secondary color; stays 0 until a configuration has been read.
   */
  private int accentColor;
  /**
   * Card index of the last clicked control, read from that control's view id.
   */
  private int selectedIndex = 0;
  /**
   * units and unitViewHolders are parallel lists: position i in each belongs to the same card, and
   * both are cleared together before a rebuild.
   */
  private List<TaskUnit> units = new ArrayList<>();
  private ArrayList<UnitViewHolder> unitViewHolders = new ArrayList<>();
  private LinearLayout container;
  /**
   * Field views of the card being built; the same list object is handed to that card's
   * UnitViewHolder, so fields added later show up in its getUnits().
   */
  private List<BaseUnitView> unitFields;
  private List<Identity> identities;
  private EmailOpenListener onConnectGmailClick;
  private EmailIdentityListener gmailAccountSelectListener;
  private ReportFieldListener uploadListener;
  private FrameLayout fullScreenContainer;
  private ProgressIndicator progressIndicator;
  /**
   * Set by onFileUploaded and opened by onUnitResultLoaded or, for read-only units without
   * results, right away.
   */
  private Uri fileUri;
  private Context context;

  /**
   * Only stores its arguments and creates the link opener; binding, theming and presenter
   * attachment happen per card in addUnitView.
   */
  UserTaskUnitView(Context context, ConfigurationsManager configurationManager) {
    this.configurationManager = configurationManager;
    this.context = context;
    linkOpener = new DeepLinkHandler(context);
  }

  private UnitResultBody buildUnitResultBody(TaskUnit taskUnit, List<BaseUnitView> viewFields) {
    UnitResultBody resultBody = new UnitResultBody();
    resultBody.setUserTaskHydraId(userTaskHydraId);
    resultBody.setUnitConfigHydraId(taskUnit.getHydraId());
    // The newest result is the last list entry; its id makes the body refer to that attempt, while
    // a null or empty list leaves the id unset so the body describes a new result.
    List<UnitResult> localUnitResults = taskUnit.getUnitsResults();
    if (localUnitResults != null && !localUnitResults.isEmpty()) {
      resultBody.setId(localUnitResults.get(localUnitResults.size() - 1).getId());
    }
    Map<String, Object> unitData = new HashMap<>();
    // An EmailUnit gives the whole data object, and a null value from it aborts with null, which
    // every caller treats as nothing to send. Other fields give a key/value Pair that goes into
    // one shared map, a later equal key replacing the earlier one; values ("a", 1) and ("b", 2)
    // give {a=1, b=2}. Because setData runs for every field, the kind of field processed last
    // decides the data.
    for (BaseUnitView viewField : viewFields) {
      if (viewField instanceof EmailUnit) {
        Object data = viewField.getValue();
        if (data != null) {
          resultBody.setData(data);
        } else {
          return null;
        }
      } else {
        unitData.put(((Pair<String, Object>) viewField.getValue()).first,
            ((Pair<String, Object>) viewField.getValue()).second);
        resultBody.setData(unitData);
      }
    }
    return resultBody;
  }

  /**
   * Returns null when the result has no data, empty data, or no entry for the key; onFileUploaded
   * uses this to tell whether a result already holds the uploaded field.
   */
  private Object getResultData(UnitResult unitResult, String key) {
    if (unitResult.getData() != null && !unitResult.getData().isEmpty()) {
      return unitResult.getData().get(key);
    }
    return null;
  }

  /**
   * Checked means collapsed: the holder starts unchecked while the view button reads hide, and
   * each call flips the flag, hiding the fields with a down arrow and the view label, or showing
   * them with an up arrow and the hide label.
   */
  private void toggleUnitVisibility(int id) {
    UnitViewHolder unitViewHolder = unitViewHolders.get(id);
    unitViewHolder.setChecked(!unitViewHolder.isChecked());
    if (unitViewHolder.isChecked()) {
      unitViewHolder.getRootLayout().setVisibility(View.GONE);
      unitViewHolder.getIconView().setImageDrawable(arrowDown);
      unitViewHolder.getButton().setTranslatedText(R.string.button_view, -1);
    } else {
      unitViewHolder.getRootLayout().setVisibility(View.VISIBLE);
      unitViewHolder.getIconView().setImageDrawable(arrowUp);
      unitViewHolder.getButton().setTranslatedText(R.string.label_task_unit_hide, -1);
    }
  }

  /**
   * Sets the banners and buttons of the currently bound card from the newest result, comparing the
   * number of stored results with the unit's maximum, and hands that result to the field view in
   * most branches. An empty list leaves only the action button.
   */
  private void applyUnitResultState(BaseUnitView baseUnitView, List<UnitResult> unitResults,
      TaskUnit taskUnit) {

    if (!unitResults.isEmpty()) {

      // With a maximum of 3, two stored results take the under-limit branch, three take the
      // at-limit branch and four take the final branch; the newest result is always at
      // currentAttempt - 1.
      int retriesCount = taskUnit.getMaxResultsCount();
      // Counted from the unit's own list; buildUnitFields passes that same list as unitResults, so
      // both sizes agree.
      int currentAttempt = taskUnit.getUnitsResults().size();

      boolean isMaxRetryReached = retriesCount <= currentAttempt;
      showPreviousCompletions(unitResults, isMaxRetryReached);
      UnitResult unitResult = unitResults.get(currentAttempt - 1);

      // At the limit no new attempt can be started, so the status alone picks the banner; only a
      // rejected result offering a retry transition brings the action button back as Retry and
      // makes the result editable.
      if (currentAttempt == retriesCount) {

        switch (unitResult.getStatus()) {
          case "approved":
            actionButton.setVisibility(View.GONE);
            viewButton.setVisibility(View.VISIBLE);
            successfulRoot.setVisibility(View.VISIBLE);
            unsuccessfulRoot.setVisibility(View.GONE);
            pendingRoot.setVisibility(View.GONE);
            saveIcon.setVisibility(View.GONE);

            showSuccessfulStatus(unitResult);
            break;
          case "in_review":
            actionButton.setVisibility(View.GONE);
            viewButton.setVisibility(View.VISIBLE);
            successfulRoot.setVisibility(View.GONE);
            unsuccessfulRoot.setVisibility(View.GONE);
            saveIcon.setVisibility(View.GONE);
            pendingRoot.setVisibility(View.VISIBLE);

            showPendingStatus(unitResult);
            break;
          case "rejected":
            successfulRoot.setVisibility(View.GONE);
            pendingRoot.setVisibility(View.GONE);
            unsuccessfulRoot.setVisibility(View.VISIBLE);
            saveIcon.setVisibility(View.GONE);
            // A rejected result with no transitions leaves no action; one with transitions but no
            // retry keeps whatever button visibility was set earlier.
            if (unitResult.getWorkflowTransitions().isEmpty()) {
              actionButton.setVisibility(View.GONE);
            } else if (unitResult.getWorkflowTransitions().contains("retry")) {
              actionButton.setVisibility(View.VISIBLE);
              viewButton.setVisibility(View.GONE);
              actionButton.setTranslatedText(R.string.button_retry, -1);
              retryCountRoot.setVisibility(View.VISIBLE);
              showRetryCount(taskUnit, unitResult);
              enableEditableIfRetryable(unitResult);
            }

            showWithheldStatus(unitResult);
            break;
          // Only SCORM cards react to a new result, offering Continue with the draft controls;
          // other field types leave the card as it was but still receive the result.
          case "new":
            if (baseUnitView instanceof ScormUnitView) {
              actionButton.setTranslatedText(R.string.button_continue, -1);
              showDraftState(unitResult);
            }
            break;
          // Covers draft and any other status: the card shows its editable state with the unit's
          // own action title.
          default:
            actionButton.setText(taskUnit.getActionTitle());
            showDraftState(unitResult);
        }

        baseUnitView.setUnitResult(unitResult);
      } else if (currentAttempt < retriesCount) {
        // Under the limit, read-only cards offer only the view button and the approved or withheld
        // banner; the pending banner stays hidden even for an in-review result.
        if (readOnly) {
          actionButton.setVisibility(View.GONE);
          viewButton.setVisibility(View.VISIBLE);
          switch (unitResult.getStatus()) {
            case "approved":
              unsuccessfulRoot.setVisibility(View.GONE);
              successfulRoot.setVisibility(View.VISIBLE);
              showSuccessfulStatus(unitResult);
              break;
            case "rejected":
              unsuccessfulRoot.setVisibility(View.VISIBLE);
              showWithheldStatus(unitResult);
              successfulRoot.setVisibility(View.GONE);
              break;
            default:
              unsuccessfulRoot.setVisibility(View.GONE);
              successfulRoot.setVisibility(View.GONE);
              break;
          }
          pendingRoot.setVisibility(View.GONE);
          saveIcon.setVisibility(View.GONE);
          baseUnitView.setUnitResult(unitResult);
        } else if (unitResult.getWorkflowTransitions().contains("retry")) {
          enableEditableIfRetryable(unitResult);

          actionButton.setTranslatedText(R.string.button_retry, -1);
          retryCountRoot.setVisibility(View.VISIBLE);
          showRetryCount(taskUnit, unitResult);
          successfulRoot.setVisibility(View.GONE);
          unsuccessfulRoot.setVisibility(View.VISIBLE);
          showWithheldStatus(unitResult);
          saveIcon.setVisibility(View.GONE);

          baseUnitView.setUnitResult(unitResult);
        } else {
          actionButton.setText(taskUnit.getActionTitle());
          actionButton.setVisibility(View.VISIBLE);
          viewButton.setVisibility(View.GONE);
          unsuccessfulRoot.setVisibility(View.GONE);
          successfulRoot.setVisibility(View.GONE);
          if (unitResult.getWorkflowTransitions().contains("save_draft")) {
            saveIcon.setVisibility(View.VISIBLE);
            baseUnitView.setUnitResult(unitResult);
          }
        }
      } else {
        // More stored results than the maximum: the card is shown like a read-only one, with the
        // view button and the approved or withheld banner.
        actionButton.setVisibility(View.GONE);
        viewButton.setVisibility(View.VISIBLE);
        switch (unitResult.getStatus()) {
          case "approved":
            unsuccessfulRoot.setVisibility(View.GONE);
            successfulRoot.setVisibility(View.VISIBLE);
            showSuccessfulStatus(unitResult);
            break;
          case "rejected":
            showWithheldStatus(unitResult);
            unsuccessfulRoot.setVisibility(View.VISIBLE);
            successfulRoot.setVisibility(View.GONE);
            break;
          default:
            unsuccessfulRoot.setVisibility(View.GONE);
            successfulRoot.setVisibility(View.GONE);
            break;
        }
        pendingRoot.setVisibility(View.GONE);
        saveIcon.setVisibility(View.GONE);
        baseUnitView.setUnitResult(unitResult);
      }
    } else {
      // No results yet: only the action button with the unit's title, no banners and no show-more
      // link.
      unsuccessfulRoot.setVisibility(View.GONE);
      successfulRoot.setVisibility(View.GONE);
      actionButton.setText(taskUnit.getActionTitle());
      actionButton.setVisibility(View.VISIBLE);
      viewButton.setVisibility(View.GONE);
      showMore.setVisibility(View.GONE);
    }
  }

  /**
   * Opens the previous-completions screen for the card whose show-more link was clicked, passing
   * the user task id and the unit. While the newest attempt is still current, the unit's list is
   * swapped for one without it, and it is restored once the activity has been started.
   */
  private void onShowMoreClick(View view) {
    selectedIndex = view.getId();
    Intent intent = new Intent(context, PreviousCompletionsScreen.class);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("selected_task_extra_id", userTaskHydraId);

    TaskUnit taskUnit = units.get(selectedIndex);

    List<UnitResult> unitResults = taskUnit.getUnitsResults();

    int resultsCount = unitResults.size();
    int maxResultsCount = taskUnit.getMaxResultsCount();

    List<UnitResult> previousCompletionsList = new ArrayList<>();

    UnitResult currentAttempt = unitResults.get(resultsCount - 1);

    boolean isCurrentAttemptDraft = currentAttempt.getStatus().equals("draft");
    boolean isCurrentAttemptApproved = currentAttempt.getStatus().equals("approved");
    boolean isCurrentAttemptInReview = currentAttempt.getStatus().equals("in_review");
    boolean hasRetryOption = currentAttempt.getWorkflowTransitions().contains("retry");
    boolean isCurrentAttemptRejected = currentAttempt.getStatus().equals("rejected");
    boolean isMaxRetryReached = maxResultsCount <= resultsCount;

    // A status cannot be both approved and in_review, so the first clause holds whenever the limit
    // is not reached. At the limit, the list is trimmed for an approved, in-review or draft newest
    // attempt, and it is also trimmed for a rejected one offering retry. With 3 results, limit 3
    // and the newest approved, the screen gets the two older results; with the newest rejected and
    // no retry it gets all three.
    if ((!isCurrentAttemptApproved || !isCurrentAttemptInReview) && !isMaxRetryReached
        || (isCurrentAttemptApproved || isCurrentAttemptInReview || isCurrentAttemptDraft)
        && isMaxRetryReached
        || isCurrentAttemptRejected && hasRetryOption) {

      // With a single result nothing is removed, so that result is what the screen receives.
      if (resultsCount > 1) {
        for (UnitResult unitResult : unitResults) {
          // Results are matched by id, so any entry sharing the newest attempt's id is left out.
          if (unitResult.getId() != currentAttempt.getId()) {
            previousCompletionsList.add(unitResult);
          }
        }

        // Replaces the results list on the TaskUnit held in units until the screen is started.
        taskUnit.setUnitsResults(previousCompletionsList);
      }
    }

    intent.putExtra("task_unit_extra", taskUnit);

    context.startActivity(intent);
    // Puts back the full list so this card and later rebuilds still see every result.
    taskUnit.setUnitsResults(unitResults);
  }

  /**
   * The header and the view button both toggle the card whose index was stored as their view id in
   * addUnitView.
   */
  private void onCardHeaderClick(View view) {
    selectedIndex = view.getId();
    toggleUnitVisibility(selectedIndex);
  }

  private void onViewButtonClick(View view) {
    selectedIndex = view.getId();
    toggleUnitVisibility(selectedIndex);
  }

  /**
   * Validates and sends a non-SCORM card, or opens the SCORM player for a SCORM card; for the
   * former, the newest result's status chooses the presenter call.
   */
  private void onActionButtonClick(TaskUnit localTaskUnit, View view) {
    selectedIndex = view.getId();
    boolean isScorm = false;
    List<BaseUnitView> viewFields = unitViewHolders.get(selectedIndex).getUnits();
    // A card counts as SCORM when any field is a ScormUnitView; buildUnitFields gives such a card
    // exactly one field.
    for (BaseUnitView unitView : viewFields) {
      if (unitView instanceof ScormUnitView) {
        isScorm = true;
        break;
      }
    }
    if (!isScorm) {
      resetFields(viewFields);
      // Nothing is sent, and no progress is shown, when a field fails isRequired or
      // buildUnitResultBody returns null.
      if (allFieldsValid(viewFields)) {
        UnitResultBody unitResultBody = buildUnitResultBody(localTaskUnit, viewFields);
        if (unitResultBody != null) {
          List<UnitResult> localUnitResults = localTaskUnit.getUnitsResults();
          if (!localUnitResults.isEmpty()) {

            int retriesCount = localTaskUnit.getMaxResultsCount();
            int currentAttempt = localTaskUnit.getUnitsResults().size();
            UnitResult unitResult = localUnitResults.get(currentAttempt - 1);

            // new submits a fresh result. rejected retries in place by id when retry is offered,
            // otherwise submits a new attempt only under the limit, and otherwise does nothing.
            // draft submits the draft by id, and any other status submits a fresh result.
            switch (unitResult.getStatus()) {
              case "new":
                progressIndicator.showSubmitProgress();
                resultPresenter.submitResult(unitResultBody);
                break;
              case "rejected":
                if (unitResult.getWorkflowTransitions().contains("retry")) {
                  progressIndicator.showSubmitProgress();
                  resultPresenter.retryResult(unitResult.getId(), unitResultBody);
                } else if (currentAttempt < retriesCount) {
                  progressIndicator.showSubmitProgress();
                  resultPresenter.submitResult(unitResultBody);
                }
                break;
              case "draft":
                progressIndicator.showSubmitProgress();
                resultPresenter.submitDraft(unitResult.getId(), unitResultBody);
                break;
              default:
                progressIndicator.showSubmitProgress();
                resultPresenter.submitResult(unitResultBody);
            }
          } else {
            progressIndicator.showSubmitProgress();
            resultPresenter.submitResult(unitResultBody);
          }
        }
      }
    } else {
      Intent scormBundle = new Intent(context, ScormViewScreen.class);
      // For a user task id ending in "/42" and unit id 7, the URL is the base URL followed by
      // "task/42/unit/7/scorm/player"; an id without "/" keeps the whole string after "task".
      scormBundle.putExtra("scorm_unit_url_extra",
          urlProvider.getBaseUrl(context.getApplicationContext())
              + "task" + userTaskHydraId.substring(userTaskHydraId.lastIndexOf("/"))
              + "/unit/" + localTaskUnit.getId()
              + "/scorm/player");

      // The newest result id, when one exists, is passed as a string so the player can refer to
      // that attempt.
      List<UnitResult> localUnitResults = localTaskUnit.getUnitsResults();
      if (!localUnitResults.isEmpty()) {
        scormBundle.putExtra("scorm_unit_result_extra",
            String.valueOf(localUnitResults.get(localTaskUnit.getUnitsResults().size() - 1).getId()));
      }

      // Android requires this flag when an activity is started from a context that is not an
      // Activity.
      scormBundle.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      context.startActivity(scormBundle);
    }
  }

  /**
   * Opens the SCORM player at the base URL plus "scorm/player/" and the course id from the unit
   * config, without passing any result id.
   */
  private void onRestartScormClick(TaskUnit localTaskUnit, View view) {
    Intent intent = new Intent(context, ScormViewScreen.class);
    intent.putExtra("scorm_unit_url_extra",
        urlProvider.getBaseUrl(context.getApplicationContext())
            + "scorm/player/" + localTaskUnit.getUnitConfig().getCourseId());

    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    context.startActivity(intent);
  }

  /**
   * An explicit save, so the short progress is shown even when nothing changed.
   */
  private void onSaveIconClick(TaskUnit localTaskUnit, View view) {
    selectedIndex = view.getId();

    submitUnitResult(localTaskUnit, selectedIndex, true);
  }

  /**
   * Runs 100 ms after a save callback; hides the progress and rebuilds the cards with the saved
   * result.
   */
  private void onDelayedRefresh(UnitResult unitResult) {
    progressIndicator.hideProgress();
    updateUnitResult(unitResult);
  }

  private void dismissProgress() {
    progressIndicator.hideProgress();
  }

  /**
   * Merges a returned result into its unit and rebuilds every card. The unit is matched by the id
   * of the result's dashboard unit config. When none matches, taskUnitId stays 0, so only a unit
   * with id 0 could be updated; the cards are rebuilt in any case.
   */
  private void updateUnitResult(UnitResult unitResult) {
    if (!units.isEmpty()) {
      long taskUnitId = 0;
      BaseHydraItem unit = unitResult.getDashboardUnitConfig();
      if (unit != null) {
        for (TaskUnit localTaskUnit : units) {
          if (Objects.equals(localTaskUnit.getId(), unit.getId())) {
            taskUnitId = localTaskUnit.getId();
          }
        }
      }
      TaskUnit modifiedUnit = findUnitById(taskUnitId);
      List<Long> results = new ArrayList<>();

      if (modifiedUnit != null) {
        for (UnitResult localUnitResult : modifiedUnit.getUnitsResults()) {
          results.add(localUnitResult.getId());
        }

        // The result is made editable before it is stored when it is rejected with retry, so the
        // rebuilt card lets the fields be changed.
        enableEditableIfRetryable(unitResult);

        // An unknown id is appended as the newest attempt; a known id replaces the entry in place,
        // keeping the order of attempts.
        if (!results.contains(unitResult.getId())) {
          modifiedUnit.getUnitsResults().add(unitResult);
        } else {
          List<UnitResult> unitResults = modifiedUnit.getUnitsResults();
          int size = unitResults.size();
          for (int i = 0; i < size; i++) {
            if (unitResults.get(i).getId() == unitResult.getId()) {
              unitResults.set(i, unitResult);
            }
          }
        }
      }
      // addUnitView adds each unit back into units at unitCount, so the list is copied and cleared
      // first; otherwise rebuilt units would be inserted ahead of the old entries and duplicated.
      // Clearing holders, views and the counter restarts indexes at 0, so view ids match list
      // positions again.
      ArrayList<TaskUnit> modifiedTaskUnits = new ArrayList<>(units);
      units.clear();
      unitViewHolders.clear();
      container.removeAllViews();
      unitCount = 0;
      for (TaskUnit taskUnit : modifiedTaskUnits) {
        addUnitView(container, taskUnit, fullScreenContainer);
      }
    }
  }

  /**
   * Saves the current field values of a unit as a draft result.
   *
   * @param localTaskUnit unit whose field values are saved
   * @param selectedId index of the unit's view holder
   * @param showLoader whether a short progress is shown when nothing has changed
   */
  private void submitUnitResult(TaskUnit localTaskUnit, int selectedId, boolean showLoader) {
    // Read-only cards never create or update drafts, whatever the caller.
    if (!readOnly) {
      this.selectedIndex = selectedId;
      UnitResultBody unitResultBody =
          buildUnitResultBody(localTaskUnit, unitViewHolders.get(selectedIndex).getUnits());
      if (unitResultBody != null) {
        List<UnitResult> localUnitResults = localTaskUnit.getUnitsResults();
        if (!localUnitResults.isEmpty()) {

          int currentAttempt = localTaskUnit.getUnitsResults().size();
          boolean isMaxRetryReached = localTaskUnit.getMaxResultsCount() <= currentAttempt;

          UnitResult unitResult = localUnitResults.get(currentAttempt - 1);

          // The JSON round trip turns the body data into the plain maps, lists, strings, doubles
          // and booleans Gson yields, so it can be compared by equals. serializeNulls keeps a
          // cleared field as a null entry, so {a=null} still differs from stored {a=x} instead of
          // losing key a.
          Gson gson = new GsonBuilder().serializeNulls().create();

          String bodyData = gson.toJson(unitResultBody.getData());
          Map bodyMap = gson.fromJson(bodyData, Map.class);

          boolean dataWasChanged = !Objects.equals(unitResult.getData(), bodyMap);

          if (dataWasChanged) {
            // draft is updated in place only when save_draft is allowed, and new gets a fresh
            // draft. Any other status is updated when save_draft is allowed, gets a fresh draft
            // under the limit, and otherwise nothing happens.
            switch (unitResult.getStatus()) {
              case "draft":
                if (unitResult.getWorkflowTransitions().contains("save_draft")) {
                  progressIndicator.showProgress();
                  resultPresenter.updateDraft(unitResult.getId(), unitResultBody);
                }
                break;
              case "new":
                progressIndicator.showProgress();
                resultPresenter.createDraft(unitResultBody);
                break;
              default:
                if (unitResult.getWorkflowTransitions().contains("save_draft")) {
                  progressIndicator.showProgress();
                  resultPresenter.updateDraft(unitResult.getId(), unitResultBody);
                } else if (!isMaxRetryReached) {
                  progressIndicator.showProgress();
                  resultPresenter.createDraft(unitResultBody);
                }
                break;
            }
          } else {
            // With nothing changed, an explicit save still shows progress for 1000 ms as feedback;
            // auto-saves pass false and stay silent.
            if (showLoader) {
              progressIndicator.showProgress();
              new Handler().postDelayed(this::dismissProgress, 1000);
            }
          }
        } else {
          // No results yet, so the first draft is created without comparing data.
          progressIndicator.showProgress();
          resultPresenter.createDraft(unitResultBody);
        }
      }
    }
  }

  /**
   * Changes the passed result itself: only a rejected result offering retry that is not yet
   * editable is switched to editable.
   */
  private void enableEditableIfRetryable(UnitResult unitResult) {
    if (unitResult.getStatus().equals("rejected") && unitResult.getWorkflowTransitions()
        .contains("retry") && !unitResult.isEditable()) {
      unitResult.setEditable(true);
    }
  }

  /**
   * The editable state: action button, no banners, and the save icon only when save_draft is
   * allowed.
   */
  private void showDraftState(UnitResult unitResult) {
    actionButton.setVisibility(View.VISIBLE);
    viewButton.setVisibility(View.GONE);
    unsuccessfulRoot.setVisibility(View.GONE);
    successfulRoot.setVisibility(View.GONE);
    pendingRoot.setVisibility(View.GONE);
    if (unitResult.getWorkflowTransitions().contains("save_draft")) {
      saveIcon.setVisibility(View.VISIBLE);
    } else {
      saveIcon.setVisibility(View.GONE);
    }
  }

  /**
   * The counter appears only when the unit limits attempts (allowed count above 0) and at most 5
   * are left: 3 left shows "3", while with 7 left this method changes nothing.
   */
  private void showRetryCount(TaskUnit taskUnit, UnitResult unitResult) {
    Integer attemptsCount = taskUnit.getAllowedAttemptsCount();
    if (attemptsCount != null && attemptsCount > 0) {
      Integer retryAttemptsLeft = unitResult.getRetryAttemptsLeft();
      if (retryAttemptsLeft != null && retryAttemptsLeft <= 5) {
        retryCount.setVisibility(View.VISIBLE);
        retryCount.setText(String.valueOf(retryAttemptsLeft));
      }
    }
  }

  /**
   * With more than one result the show-more link shows a count of all results or of the older
   * ones. With one result, it is hidden at the limit and shown with count 1 when that result has
   * no transitions; otherwise its visibility is left as it was. A null list changes nothing.
   */
  private void showPreviousCompletions(List<UnitResult> unitResultList,
      boolean isMaxRetryReached) {
    if (unitResultList != null) {
      int unitResultSize = unitResultList.size();
      if (unitResultSize > 1) {
        showMore.setVisibility(View.VISIBLE);
        showMore.setTextColor(accentColor);
        int previousCompletionsCount = unitResultSize - 1;
        UnitResult currentAttempt = unitResultList.get(previousCompletionsCount);

        boolean isCurrentAttemptDraft = currentAttempt.getStatus().equals("draft");
        boolean isCurrentAttemptApproved = currentAttempt.getStatus().equals("approved");
        boolean isCurrentAttemptInReview = currentAttempt.getStatus().equals("in_review");
        boolean hasRetryOption = currentAttempt.getWorkflowTransitions().contains("retry");
        boolean isCurrentAttemptRejected = currentAttempt.getStatus().equals("rejected");

        // No status is both approved and in_review, so this holds only at the limit when the
        // newest result is not approved, in review or draft, and is not rejected with retry; all
        // results are then counted. With 3 results and limit 3, a newest result rejected without
        // retry gives 3 and an approved one gives 2, matching what onShowMoreClick sends.
        if ((isCurrentAttemptApproved && isCurrentAttemptInReview || isMaxRetryReached)
            && (!isCurrentAttemptInReview && !isCurrentAttemptApproved && !isCurrentAttemptDraft
            || !isMaxRetryReached)
            && (!isCurrentAttemptRejected || !hasRetryOption)) {
          showMore.setTranslatedText(R.string.label_show_previous_completion, unitResultSize);
        } else {
          showMore.setTranslatedText(R.string.label_show_previous_completion,
              previousCompletionsCount);
        }
      } else if (unitResultSize == 1) {
        if (isMaxRetryReached) {
          showMore.setVisibility(View.GONE);
        } else if (unitResultList.get(0).getWorkflowTransitions().isEmpty()) {
          showMore.setVisibility(View.VISIBLE);
          showMore.setTextColor(accentColor);
          showMore.setTranslatedText(R.string.label_show_previous_completion, 1);
        }
      } else {
        showMore.setVisibility(View.GONE);
      }
    }
  }

  private void resetFields(List<BaseUnitView> viewFields) {
    for (BaseUnitView viewField : viewFields) {
      viewField.isRequired();
    }
  }

  /**
   * Resets the title to its label first because the date suffix is appended to the current text;
   * without the reset a second call would append the date twice. The date is updatedAt, or
   * createdAt when that is null. Only the appended separator and formatted date get the secondary
   * color, since the span starts at the label's length; with no date only the label shows.
   */
  private void showPendingStatus(UnitResult unitResult) {
    pendingTitle.setTranslatedText(R.string.label_pending, -1);

    String date;

    if (unitResult.getUpdatedAt() == null) {
      date = unitResult.getCreatedAt();
    } else {
      date = unitResult.getUpdatedAt();
    }

    if (date != null) {
      String spannableString =
          pointSeparator.concat(dateFormatter.formatDate(dateFormatter.parseDate(date)).toString());
      SpannableString spannableValue = new SpannableString(
          pendingTitle.getText().toString().concat(spannableString));

      spannableValue.setSpan(new ForegroundColorSpan(secondaryTextColor),
          pendingTitle.getText().toString().length(), spannableValue.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      pendingTitle.setText(spannableValue);
    }
  }

  /**
   * Same steps as the pending banner, applied to the withheld banner: label reset, then separator
   * and the formatted updatedAt or createdAt date in the secondary color.
   */
  private void showWithheldStatus(UnitResult unitResult) {
    unsuccessfulTitle.setTranslatedText(R.string.label_withheld, -1);

    String date;

    if (unitResult.getUpdatedAt() == null) {
      date = unitResult.getCreatedAt();
    } else {
      date = unitResult.getUpdatedAt();
    }

    if (date != null) {
      String spannableString =
          pointSeparator.concat(dateFormatter.formatDate(dateFormatter.parseDate(date)).toString());
      SpannableString spannableValue = new SpannableString(
          unsuccessfulTitle.getText().toString().concat(spannableString));

      spannableValue.setSpan(new ForegroundColorSpan(secondaryTextColor),
          unsuccessfulTitle.getText().toString().length(), spannableValue.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      unsuccessfulTitle.setText(spannableValue);
    }
  }

  /**
   * Creates the field views of the card at index unitCount, which addUnitView has already
   * registered, and sets its banners and buttons. A null result list yields no fields and no
   * state, and an unknown type leaves the card empty.
   */
  private void buildUnitFields(TaskUnit localTaskUnit) {
    List<UnitResult> unitResults = localTaskUnit.getUnitsResults();

    if (unitResults != null) {
      switch (localTaskUnit.getType()) {
        // A SCORM card has one ScormUnitView and no inline fields, save icon or view button. For a
        // non-editable unit with no results the action button stays visible, styled as an outlined
        // View button when read-only; once results exist the restart controls replace it.
        case "scorm_course":
          reportFieldsContainer.setVisibility(View.GONE);
          ScormUnitView scormUnitView = new ScormUnitView(context);
          applyUnitResultState(scormUnitView, unitResults, localTaskUnit);
          saveIcon.setVisibility(View.GONE);
          viewButton.setVisibility(View.GONE);

          if (!localTaskUnit.isEditable()) {
            if (localTaskUnit.getUnitsResults().isEmpty()) {
              actionButton.setVisibility(View.VISIBLE);

              if (readOnly) {
                DrawableColorUtils.setBackgroundStroke(actionButton.getBackground(), accentColor,
                    DrawableColorUtils.dpToPx(1));
                DrawableColorUtils.setBackgroundSolidColor(actionButton.getBackground(), Color.WHITE);
                actionButton.setTextColor(accentColor);
                actionButton.setTranslatedText(R.string.button_view, -1);

                restartScormMessage.setVisibility(View.GONE);
              } else {
                restartScormMessage.setVisibility(View.VISIBLE);
              }
            } else {
              actionButton.setVisibility(View.GONE);
              restartButtonRoot.setVisibility(View.VISIBLE);
              restartScormButton.setVisibility(View.VISIBLE);
              restartScormMessage.setVisibility(View.VISIBLE);
            }
          }

          unitFields.add(scormUnitView);
          break;
        case "report":
          List<Report> reportFieldList = localTaskUnit.getUnitConfig().getFields();
          if (reportFieldList != null) {
            int reportFieldListSize = reportFieldList.size();

            // Fields are numbered from 1 in config order and attached to this card's root layout;
            // by type each also gets the upload listener, the external-link callback with its
            // unit, or the full-screen container.
            for (int i = 0; i < reportFieldListSize; i++) {
              Report reportField = reportFieldList.get(i);
              BaseUnitView baseUnitView = reportFieldFactory.create(reportField, i + 1, titleRenderer);
              baseUnitView.setViewToParent(unitViewHolders.get(unitCount).getRootLayout());

              if (baseUnitView instanceof BaseReportField) {
                ((BaseReportField) baseUnitView).setListener(uploadListener);
              }

              if (baseUnitView instanceof ExternalLinkField) {
                ((ExternalLinkField) baseUnitView).setClickCallback(this);
                ((ExternalLinkField) baseUnitView).setTaskUnit(localTaskUnit);
              }

              if (baseUnitView instanceof ReportFieldEditor) {
                ((ReportFieldEditor) baseUnitView).setFullScreenView(fullScreenContainer);
              }

              // applyUnitResultState runs once per field on the same card views, so the banners
              // are set repeatedly, while the result is passed to this particular field.
              applyUnitResultState(baseUnitView, unitResults, localTaskUnit);

              // For a non-editable unit the field loads its content and the card is locked to
              // view-only after applyUnitResultState, overriding the buttons it set.
              if (!localTaskUnit.isEditable()) {
                baseUnitView.load();

                actionButton.setVisibility(View.GONE);
                viewButton.setVisibility(View.VISIBLE);
                saveIcon.setVisibility(View.GONE);
              }

              unitFields.add(baseUnitView);
            }
          }
          break;
        case "quiz":
          List<Quiz> quizFields = localTaskUnit.getUnitConfig().getQuizQuestions();
          if (quizFields != null) {
            int quizFieldsSize = quizFields.size();
            for (int i = 0; i < quizFieldsSize; i++) {
              Quiz quizField = quizFields.get(i);
              // Each quiz field gets the unit config's flags for showing correct answers after a
              // passed and after a failed submit.
              BaseUnitView baseUnitView = quizFieldFactory.create(quizField,
                  localTaskUnit.getUnitConfig().isShowsCorrectAnswersAfterSubmitIfPassed(),
                  localTaskUnit.getUnitConfig().isShowsCorrectAnswersAfterSubmitIfFailed(), i + 1);

              baseUnitView.setViewToParent(unitViewHolders.get(unitCount).getRootLayout());

              applyUnitResultState(baseUnitView, unitResults, localTaskUnit);

              if (!localTaskUnit.isEditable()) {
                baseUnitView.load();

                actionButton.setVisibility(View.GONE);
                viewButton.setVisibility(View.VISIBLE);
                saveIcon.setVisibility(View.GONE);
              }
              unitFields.add(baseUnitView);
            }
          }
          break;
        case "email":
          // The email unit takes the identities and Gmail listeners from their setters, so those
          // must be called before addUnitView.
          BaseUnitView unitView =
              new EmailUnit(context, localTaskUnit, identities, titleRenderer);
          ((EmailUnit) unitView).setUploadFieldClickListener(uploadListener);
          ((EmailUnit) unitView).setOnConnectGmailClick(onConnectGmailClick);
          ((EmailUnit) unitView).setOnSelectGmailAccountClick(gmailAccountSelectListener);
          unitView.setViewToParent(unitViewHolders.get(unitCount).getRootLayout());

          applyUnitResultState(unitView, unitResults, localTaskUnit);

          if (!localTaskUnit.isEditable()) {
            unitView.load();

            actionButton.setVisibility(View.GONE);
            viewButton.setVisibility(View.VISIBLE);
            saveIcon.setVisibility(View.GONE);
          }
          unitFields.add(unitView);
          break;
        default:
          break;
      }
    }
  }

  private void showSuccessfulStatus(UnitResult unitResult) {
    successfulTitle.setTranslatedText(R.string.label_successful, -1);

    String date;

    if (unitResult.getUpdatedAt() == null) {
      date = unitResult.getCreatedAt();
    } else {
      date = unitResult.getUpdatedAt();
    }

    if (date != null) {
      String spannableString =
          pointSeparator.concat(dateFormatter.formatDate(dateFormatter.parseDate(date)).toString());
      SpannableString spannableValue = new SpannableString(
          successfulTitle.getText().toString().concat(spannableString));

      spannableValue.setSpan(new ForegroundColorSpan(secondaryTextColor),
          successfulTitle.getText().toString().length(), spannableValue.length(),
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      successfulTitle.setText(spannableValue);
    }
  }

  /**
   * The first field whose isRequired returns false ends the loop with false, so later fields are
   * not checked; an empty list passes.
   */
  private boolean allFieldsValid(List<BaseUnitView> viewFields) {
    for (BaseUnitView viewField : viewFields) {
      if (!viewField.isRequired()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Linear search returning the first unit with the id, or null when none matches.
   */
  private TaskUnit findUnitById(long id) {
    for (TaskUnit taskUnit : units) {
      if (taskUnit.getId() == id) {
        return taskUnit;
      }
    }

    return null;
  }

  @Override
  public void onUnitResultSaved(UnitResult unitResult) {
    // Handler() binds to the calling thread's Looper, so this callback must arrive on a thread
    // that has one, such as the main thread.
    new Handler().postDelayed(() -> onDelayedRefresh(unitResult), 100);
  }

  @Override
  public void onUnitResultDeleted(UnitResult unitResult) {
    progressIndicator.stopProgress(false);
    updateUnitResult(unitResult);
  }

  @Override
  public void onUnitResultLoaded(UnitResult unitResult) {
    // Follows a draft write triggered by onFileUploaded: the cards are refreshed, then the
    // uploaded file is opened, so fileUri must already be set.
    progressIndicator.hideProgress();
    updateUnitResult(unitResult);

    linkOpener.openLink(fileUri.toString());
  }

  /**
   * Inflates and themes one card, stores its unit and holder at index unitCount, builds its
   * fields, appends it to the container and only then advances unitCount.
   */
  public void addUnitView(LinearLayout container, TaskUnit localTaskUnit,
      FrameLayout fullScreenContainer) {

    this.fullScreenContainer = fullScreenContainer;
    LayoutInflater layoutInflater = LayoutInflater.from(container.getContext());
    View taskUnitLayout = layoutInflater.inflate(R.layout.item_unit, container, false);

    // Binding comes first so every annotated field now points at this card's views.
    unbinder = ButterKnife.bind(this, taskUnitLayout);

    arrowDown.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP);
    // 153 out of 255 is 60 % opacity for both arrows.
    arrowDown.setAlpha(153);
    arrowUp.setColorFilter(grayColor, PorterDuff.Mode.SRC_ATOP);
    arrowUp.setAlpha(153);

    unitDescription.setMovementMethod(LinkMovementMethod.getInstance());

    unsuccessfulRoot.setBackgroundColor(unsuccessfulBackgroundColor);

    unsuccessfulIcon.setColorFilter(Color.WHITE);

    unsuccessfulTitle.setTranslatedText(R.string.label_withheld, -1);
    unsuccessfulTitle.setTextColor(unsuccessfulColor);

    restartScormMessage.setTranslatedText(
        R.string.message_restarting_will_not_affect_current_progress_and_status, -1);

    // Inserting at unitCount keeps units aligned with unitViewHolders, which gets its holder at
    // the same index below.
    units.add(unitCount, localTaskUnit);

    this.container = container;

    // The presenter is attached again for every card; the instance stays the same.
    resultPresenter.attachView(this);

    // A fresh list per card keeps each holder's fields separate.
    unitFields = new ArrayList<>();

    Configuration configuration = configurationManager.getConfiguration();
    if (configuration != null) {
      // Color.parseColor throws IllegalArgumentException for a color string it cannot parse.
      accentColor = Color.parseColor(
          configuration.getConfig().getParameters().getColorSecondary().getValue());
      DrawableColorUtils.tintBackground(actionButton.getBackground(), accentColor,
          DrawableColorUtils.dpToPx(1));
      DrawableColorUtils.tintBackground(actionButton.getBackground(), accentColor,
          DrawableColorUtils.dpToPx(1));
      DrawableColorUtils.setStroke(viewButton.getBackground(), accentColor,
          DrawableColorUtils.dpToPx(1));
      DrawableColorUtils.setSolidColor(viewButton.getBackground(), Color.WHITE);
      DrawableColorUtils.setStroke(restartScormButton.getBackground(), accentColor,
          DrawableColorUtils.dpToPx(1));
      DrawableColorUtils.setSolidColor(restartScormButton.getBackground(), Color.WHITE);
      viewButton.setTextColor(accentColor);
      viewButton.setTranslatedText(R.string.label_task_unit_hide, -1);

      restartScormButton.setTextColor(accentColor);
      restartScormButton.setTranslatedText(R.string.button_restart, -1);

      int successColor = Color.parseColor(
          configuration.getConfig().getParameters().getColorSuccess().getValue());

      int colorSuccessBackgroundColor = DrawableColorUtils.withAlpha(successColor, 0.16f);

      successfulRoot.setBackgroundColor(colorSuccessBackgroundColor);
      successfulIcon.setColorFilter(successColor);
      successfulTitle.setTranslatedText(R.string.label_successful, -1);
      successfulTitle.setTextColor(successColor);

      int errorColor = Color.parseColor(
          configuration.getConfig().getParameters().getColorError().getValue());

      octagon.setColorFilter(errorColor, PorterDuff.Mode.SRC_ATOP);

      octagonIcon.setImageDrawable(octagon);

      int noticeColor = Color.parseColor(
          configuration.getConfig().getParameters().getColorNotice().getValue());

      int noticeColorBackgroundColor = DrawableColorUtils.withAlpha(noticeColor, 0.16f);
      pendingRoot.setBackgroundColor(noticeColorBackgroundColor);
      pendingIcon.setColorFilter(noticeColor);
      pendingTitle.setTranslatedText(R.string.label_pending, -1);
      pendingTitle.setTextColor(noticeColor);
    }

    if (localTaskUnit.getUnitSummary() != null && !localTaskUnit.getUnitSummary().isEmpty()) {
      // Flag 0 is the legacy mode, which leaves line breaks after block tags; the loop below trims
      // every trailing character up to ' ', so "<p>Hi</p>" becomes "Hi\n\n" and then "Hi".
      CharSequence sequence = HtmlCompat.fromHtml(localTaskUnit.getUnitSummary(), 0);

      int trimmedEnd = sequence.length();
      while (trimmedEnd > 0 && sequence.charAt(trimmedEnd - 1) <= ' ') {
        trimmedEnd--;
      }
      unitDescription.setText(sequence.subSequence(0, trimmedEnd));
      unitDescription.setVisibility(View.VISIBLE);
    } else {
      unitDescription.setVisibility(View.GONE);
    }
    titleRenderer.bindTitle(unitTitle, localTaskUnit.getUnitTitle(), localTaskUnit.isRequired(),
        secondaryTextColor);

    actionButton.setText(localTaskUnit.getActionTitle());

    saveIcon.setColorFilter(accentColor);

    // Points are shown only for a positive score; otherwise both the icon and the count are
    // hidden.
    if (localTaskUnit.getScores() > 0) {
      pointsIcon.setColorFilter(kpiColor);
      pointsCount.setText(String.valueOf(localTaskUnit.getScores()));
    } else {
      pointsCount.setVisibility(View.GONE);
      pointsIcon.setVisibility(View.GONE);
    }

    // showMore, the header and the view button read the card index from their view id; the lambdas
    // below also capture this card's unit.
    showMore.setOnClickListener(this::onShowMoreClick);

    cardHeader.setOnClickListener(this::onCardHeaderClick);

    viewButton.setOnClickListener(this::onViewButtonClick);

    actionButton.setOnClickListener(v -> onActionButtonClick(localTaskUnit, v));

    restartScormButton.setOnClickListener(v -> onRestartScormClick(localTaskUnit, v));

    saveIcon.setOnClickListener(v -> onSaveIconClick(localTaskUnit, v));

    // Every control gets the card index as its id, which the click handlers use as the position in
    // units and unitViewHolders.
    cardHeader.setId(unitCount);
    actionButton.setId(unitCount);
    viewButton.setId(unitCount);
    restartScormButton.setId(unitCount);
    saveIcon.setId(unitCount);
    showMore.setId(unitCount);

    // The holder starts unchecked, meaning expanded, which matches the view button's hide label
    // set above.
    UnitViewHolder unitViewHolder =
        new UnitViewHolder(reportFieldsContainer, unitTitleIcon, false, unitFields, viewButton);

    // The holder must exist before buildUnitFields, which attaches fields through
    // unitViewHolders.get(unitCount).
    unitViewHolders.add(unitCount, unitViewHolder);

    buildUnitFields(localTaskUnit);

    container.addView(taskUnitLayout);
    unitCount++;
  }

  /**
   * Unbinds the most recent card's binding and detaches the presenter; the null checks let it run
   * before any card was added.
   */
  public void release() {
    if (unbinder != null) {
      unbinder.unbind();
    }
    if (resultPresenter != null) {
      resultPresenter.detachView();
    }
  }

  public void setIdentities(List<Identity> identities) {
    this.identities = identities;
  }

  /**
   * Saves the card holding the uploaded field before its file is opened, so the link opens only
   * after a draft write, unless the unit is read-only and has no results.
   */
  @Override
  public void onFileUploaded(TaskUnit taskUnit, Uri uri, String fieldUuid) {
    UnitResultBody unitResultBody = null;

    fileUri = uri;

    // Finds the card whose field has this uuid and builds a body from all of that card's fields;
    // the break leaves only the inner loop.
    for (UnitViewHolder unitViewHolder : unitViewHolders) {
      for (BaseUnitView baseUnitView : unitViewHolder.getUnits()) {
        if (baseUnitView.getFieldUuid().equals(fieldUuid)) {
          unitResultBody = buildUnitResultBody(taskUnit, unitViewHolder.getUnits());
          break;
        }
      }
    }

    List<UnitResult> unitResultList = taskUnit.getUnitsResults();

    if (unitResultList != null && !unitResultList.isEmpty()) {
      // Each result without data for this field that allows save_draft gets its draft updated. The
      // first result that already holds the field and has transitions ends the method, after an
      // update when save_draft is allowed.
      for (UnitResult unitResult : unitResultList) {

        boolean unitHasThisFieldData = getResultData(unitResult, fieldUuid) != null;
        if (!unitHasThisFieldData) {
          if (unitResult.getWorkflowTransitions().contains("save_draft")) {
            if (unitResultBody != null) {
              progressIndicator.showProgress();
              resultPresenter.updateDraftBeforeOpeningLink(unitResult.getId(), unitResultBody);
            }
          }
        } else {
          if (!unitResult.getWorkflowTransitions().isEmpty()) {

            if (unitResult.getWorkflowTransitions().contains("save_draft")) {
              if (unitResultBody != null) {
                progressIndicator.showProgress();
                resultPresenter.updateDraftBeforeOpeningLink(unitResult.getId(), unitResultBody);
              }
            }
            return;
          }
        }
      }
    } else {
      // With no results, an editable unit creates its first draft before opening, while a
      // read-only one opens the file straight away.
      if (!readOnly) {
        if (unitResultBody != null) {
          progressIndicator.showProgress();
          resultPresenter.createDraftBeforeOpeningLink(unitResultBody);
        }
      } else {
        linkOpener.openLink(fileUri.toString());
      }
    }
  }

  public void setGmailConnectListener(EmailOpenListener onConnectGmailClick) {
    this.onConnectGmailClick = onConnectGmailClick;
  }

  public void setGmailAccountSelectListener(EmailIdentityListener gmailAccountSelectListener) {
    this.gmailAccountSelectListener = gmailAccountSelectListener;
  }

  public void setReadOnly(boolean readOnly) {
    this.readOnly = readOnly;
  }

  /**
   * Stores the progress indicator used by every save, submit, error and refresh path.
   */
  public void setPresenter(ProgressIndicator progressIndicator) {
    this.progressIndicator = progressIndicator;
  }

  public void setUploadListener(ReportFieldListener uploadListener) {
    this.uploadListener = uploadListener;
  }

  public void setUserTaskHydraId(String userTaskHydraId) {
    this.userTaskHydraId = userTaskHydraId;
  }

  @Override
  public void onError(String message) {
    // The indefinite snackbar is anchored on fullScreenContainer, which addUnitView sets, and its
    // OK label comes from the translations manager.
    progressIndicator.stopProgress(true);
    Snackbar.make(fullScreenContainer, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(new ManagerLocator().getTranslationsManager()
                .getTranslationValueByKey(R.string.button_ok),
            UserTaskUnitView::onSnackbarAction)
        .show();
  }

  @Override
  public void showViolations(List<Violation> violations) {
    // Every field on every card is cleared before the new messages are applied, so stale messages
    // disappear.
    progressIndicator.stopProgress(true);
    for (UnitViewHolder unitViewHolder : unitViewHolders) {
      for (BaseUnitView baseUnitView : unitViewHolder.getUnits()) {
        baseUnitView.clear();
      }
    }
    for (Violation violation : violations) {
      // Each message must contain a colon: "abc:Required" gives field id "abc" and message
      // "Required", splitting at the last colon so ids containing colons stay whole.
      int separatorIndex = violation.getMessage().lastIndexOf(":");
      String fieldId = violation.getMessage().substring(0, separatorIndex);
      String violationMessage = violation.getMessage().substring(separatorIndex + 1);

      for (UnitViewHolder unitViewHolder : unitViewHolders) {
        for (BaseUnitView baseUnitView : unitViewHolder.getUnits()) {
          // Fields that match get the message. Every field across all cards was cleared above.
          if (baseUnitView.getFieldUuid().equals(fieldId)) {
            baseUnitView.setFieldValue(violationMessage);
          }
        }
      }
    }
  }

  // The action only needs to dismiss the snackbar, which happens on click.
  private static void onSnackbarAction(View v) {
  }

  /**
   * Saves drafts for editable non-SCORM cards in the background, never showing the short
   * unchanged-data progress.
   */
  public void autoSaveUnits() {
    if (!readOnly) {
      if (!unitViewHolders.isEmpty()) {
        // units bounds the loop over unitViewHolders as well; addUnitView grows both lists
        // together, so their sizes match.
        int unitViewHoldersSize = units.size();
        List<BaseUnitView> viewFields;
        for (int i = 0; i < unitViewHoldersSize; i++) {
          viewFields = unitViewHolders.get(i).getUnits();
          TaskUnit localTaskUnit = units.get(i);
          if (!localTaskUnit.getType().equals("scorm_course")) {
            UnitResultBody unitResultBody = buildUnitResultBody(localTaskUnit, viewFields);
            if (unitResultBody != null) {
              List<UnitResult> unitResults = localTaskUnit.getUnitsResults();
              // With no results yet, a first draft is created only when some field reports isValid
              // as false; unlike the branches below, this does not stop the loop.
              if (unitResults.isEmpty()) {
                boolean hasInvalidField = false;
                for (BaseUnitView baseUnitView : viewFields) {
                  if (!baseUnitView.isValid()) {
                    hasInvalidField = true;
                    break;
                  }
                }
                if (hasInvalidField) {
                  submitUnitResult(localTaskUnit, i, false);
                }
              } else {
                UnitResult unitResult = unitResults.get(unitResults.size() - 1);

                // When the newest result allows save_draft, it is saved only if the card's data
                // differs after the same JSON round trip used in submitUnitResult, and the loop
                // stops after that save.
                if (unitResult.getWorkflowTransitions().contains("save_draft")) {
                  Gson gson = new GsonBuilder().serializeNulls().create();

                  String bodyData = gson.toJson(unitResultBody.getData());
                  Map bodyMap = gson.fromJson(bodyData, Map.class);

                  boolean dataWasChanged = !Objects.equals(unitResult.getData(), bodyMap);

                  if (dataWasChanged) {
                    submitUnitResult(localTaskUnit, i, false);
                    break;
                  }
                } else {
                  // Without save_draft, a new draft is tried only under the limit and only when
                  // some field reports isValid as false; the list records one entry per such
                  // field, and the loop stops after the save.
                  int resultsCount = localTaskUnit.getUnitsResults().size();
                  boolean isMaxRetryReached = resultsCount >= localTaskUnit.getMaxResultsCount();
                  if (!isMaxRetryReached) {
                    List<Boolean> allFieldsValid = new ArrayList<>();
                    for (BaseUnitView baseUnitView : viewFields) {
                      if (!baseUnitView.isValid()) {
                        allFieldsValid.add(true);
                      }
                    }
                    if (!allFieldsValid.isEmpty()) {
                      submitUnitResult(localTaskUnit, i, false);
                      break;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  /**
   * Empties the container and all card state so the next addUnitView starts again at index 0; the
   * presenter stays attached and the bindings are kept.
   */
  public void clearUnits() {

    if (container != null) {
      container.removeAllViews();
    }
    unitViewHolders.clear();
    if (unitFields != null) {
      unitFields.clear();
    }

    unitCount = 0;
    selectedIndex = 0;
    units.clear();
  }

  @Override
  public void showMessage(String message, int duration) {
    // Delegates to ScreenHelper with this class's context.
    ScreenHelper.showMessage(context, message, duration);
  }
}
