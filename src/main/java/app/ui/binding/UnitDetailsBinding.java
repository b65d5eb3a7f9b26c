/*
 * Holds typed references to nineteen required children of a layout with a LinearLayout root. Among
 * them are four buttons, text and image views, a RecyclerView, plain views, and the Barrier and
 * Guideline helpers. bind looks up each one by resource ID in a fixed order, and the first lookup
 * that returns null sends control to a NullPointerException naming that ID. Only when all nineteen
 * are found does it cast the root and construct the binding. Its fields are final and public, and
 * getRoot hands back the root passed to bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.yanbal.android.maya.pe.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UnitDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Barrier and Guideline draw nothing but are bound like any other child, so the layout must give
   * them these IDs or bind throws.
   */
  @NonNull
  public final Barrier barrierButtonsEnd;

  @NonNull
  public final TranslatableMaterialButton btnAction;

  @NonNull
  public final TranslatableMaterialButton btnPreviousCompletions;

  @NonNull
  public final TranslatableMaterialButton btnRestartScorm;

  @NonNull
  public final TranslatableMaterialButton btnView;

  @NonNull
  public final Guideline guidelineButtons;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivStatus;

  /**
   * A LinearLayout child distinct from the root; both are LinearLayouts, but only this one is
   * found through ll_content.
   */
  @NonNull
  public final LinearLayout llContent;

  /**
   * Bound as a plain RecyclerView; no adapter or layout manager is set on it here.
   */
  @NonNull
  public final RecyclerView rvUnitDetails;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TranslatableCompatTextView tvRestartScormMsg;

  @NonNull
  public final TextView tvRetryCount;

  @NonNull
  public final TextView tvScores;

  @NonNull
  public final TranslatableCompatTextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as View, so a view of any class with this ID satisfies the lookup.
   */
  @NonNull
  public final View viewContentBottomDivider;

  @NonNull
  public final View viewHeaderBottomDivider;

  @NonNull
  public final View viewStatusBackground;

  /**
   * Private; every argument comes from a successful lookup in bind, which is why every field can
   * carry NonNull.
   */
  private UnitDetailsBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrierButtonsEnd,
      @NonNull TranslatableMaterialButton btnAction,
      @NonNull TranslatableMaterialButton btnPreviousCompletions,
      @NonNull TranslatableMaterialButton btnRestartScorm,
      @NonNull TranslatableMaterialButton btnView, @NonNull Guideline guidelineButtons,
      @NonNull ImageView ivArrow, @NonNull ImageView ivStatus, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rvUnitDetails, @NonNull TextView tvDescription,
      @NonNull TranslatableCompatTextView tvRestartScormMsg, @NonNull TextView tvRetryCount,
      @NonNull TextView tvScores, @NonNull TranslatableCompatTextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View viewContentBottomDivider,
      @NonNull View viewHeaderBottomDivider, @NonNull View viewStatusBackground) {
    this.rootView = rootView;
    this.barrierButtonsEnd = barrierButtonsEnd;
    this.btnAction = btnAction;
    this.btnPreviousCompletions = btnPreviousCompletions;
    this.btnRestartScorm = btnRestartScorm;
    this.btnView = btnView;
    this.guidelineButtons = guidelineButtons;
    this.ivArrow = ivArrow;
    this.ivStatus = ivStatus;
    this.llContent = llContent;
    this.rvUnitDetails = rvUnitDetails;
    this.tvDescription = tvDescription;
    this.tvRestartScormMsg = tvRestartScormMsg;
    this.tvRetryCount = tvRetryCount;
    this.tvScores = tvScores;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.viewContentBottomDivider = viewContentBottomDivider;
    this.viewHeaderBottomDivider = viewHeaderBottomDivider;
    this.viewStatusBackground = viewStatusBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitDetailsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.barrier_buttons_end;
      // The generic result of findChildViewById is cast to Barrier on assignment, so a view with
      // this ID but another class fails with ClassCastException rather than with the missing-ID
      // exception.
      Barrier barrierButtonsEnd = ViewBindings.findChildViewById(rootView, id);
      if (barrierButtonsEnd == null) {
        break missingId;
      }

      id = R.id.btn_action;
      TranslatableMaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btn_previous_completions;
      TranslatableMaterialButton btnPreviousCompletions = ViewBindings.findChildViewById(rootView, id);
      if (btnPreviousCompletions == null) {
        break missingId;
      }

      id = R.id.btn_restart_scorm;
      TranslatableMaterialButton btnRestartScorm = ViewBindings.findChildViewById(rootView, id);
      if (btnRestartScorm == null) {
        break missingId;
      }

      id = R.id.btn_view;
      TranslatableMaterialButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.guideline_buttons;
      Guideline guidelineButtons = ViewBindings.findChildViewById(rootView, id);
      if (guidelineButtons == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rv_unit_details;
      RecyclerView rvUnitDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvUnitDetails == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_restart_scorm_msg;
      TranslatableCompatTextView tvRestartScormMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRestartScormMsg == null) {
        break missingId;
      }

      id = R.id.tv_retry_count;
      TextView tvRetryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRetryCount == null) {
        break missingId;
      }

      id = R.id.tv_scores;
      TextView tvScores = ViewBindings.findChildViewById(rootView, id);
      if (tvScores == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TranslatableCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_content_bottom_divider;
      View viewContentBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewContentBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_header_bottom_divider;
      View viewHeaderBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBottomDivider == null) {
        break missingId;
      }

      id = R.id.view_status_background;
      View viewStatusBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBackground == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed; the cast of rootView is its only type
      // check.
      return new UnitDetailsBinding((LinearLayout) rootView, barrierButtonsEnd, btnAction,
          btnPreviousCompletions, btnRestartScorm, btnView, guidelineButtons, ivArrow, ivStatus,
          llContent, rvUnitDetails, tvDescription, tvRestartScormMsg, tvRetryCount, tvScores,
          tvStatus, tvTitle, viewContentBottomDivider, viewHeaderBottomDivider, viewStatusBackground);
    }
    // Example: if every view up to tv_scores is found but tv_status is absent, id holds
    // R.id.tv_status, the message ends with id/tv_status, and the four lookups after it are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
