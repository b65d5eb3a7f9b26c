/*
 * Connects a ReportReviewView to its inflated layout. The constructor looks up each required child
 * view by id and assigns it to the target's fields, hooks three click handlers, and resolves
 * colors and drawables from the layout's context. unbind undoes the view and listener work and can
 * run only once per binding. ButterKnife.bind in render creates this binding and returns it as the
 * Unbinder used by unbindViews.
 */
package com.evrinex.evrinex.core.review.view.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class ReportReviewView_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private ReportReviewView target;

  /**
   * The three clicked views are kept so unbind can remove their listeners.
   */
  private View viewButtonApprove;

  private View viewCardHeader;

  private View viewButtonWithhold;

  public ReportReviewView_ViewBinding(final ReportReviewView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error message.
    target.unitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'unitTitle'", TextView.class);
    target.unitTitleIcon = Utils.findRequiredViewAsType(source, R.id.unit_title_icon, "field 'unitTitleIcon'", ImageView.class);
    target.reportFieldsContainer = Utils.findRequiredViewAsType(source, R.id.content_placeholder, "field 'reportFieldsContainer'", LinearLayout.class);
    target.unitDescription = Utils.findRequiredViewAsType(source, R.id.unit_description, "field 'unitDescription'", TextView.class);
    target.resultView = Utils.findRequiredViewAsType(source, R.id.result_view, "field 'resultView'", RelativeLayout.class);
    target.iconResult = Utils.findRequiredViewAsType(source, R.id.icon_result, "field 'iconResult'", ImageView.class);
    target.labelResult = Utils.findRequiredViewAsType(source, R.id.label_result, "field 'labelResult'", TranslatableCompatTextView.class);
    // This view is both a field and a click target, so it is found once, then cast and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.button_withhold, "field 'buttonWithhold' and method 'onWithholdButtonClick'");
    target.buttonWithhold = Utils.castView(view, R.id.button_withhold, "field 'buttonWithhold'", RelativeLayout.class);
    viewButtonWithhold = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap calls onWithholdButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWithholdButtonClick();
      }
    });
    target.iconWithhold = Utils.findRequiredViewAsType(source, R.id.icon_withhold, "field 'iconWithhold'", ImageView.class);
    target.labelWithhold = Utils.findRequiredViewAsType(source, R.id.label_withhold, "field 'labelWithhold'", TranslatableCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.button_approve, "field 'buttonApprove' and method 'onApproveButtonClick'");
    target.buttonApprove = Utils.castView(view, R.id.button_approve, "field 'buttonApprove'", RelativeLayout.class);
    viewButtonApprove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onApproveButtonClick();
      }
    });
    target.iconApprove = Utils.findRequiredViewAsType(source, R.id.icon_approve, "field 'iconApprove'", ImageView.class);
    target.labelApprove = Utils.findRequiredViewAsType(source, R.id.label_approve, "field 'labelApprove'", TranslatableCompatTextView.class);
    // card_header has no field; it is looked up only to receive the collapse toggle.
    view = Utils.findRequiredView(source, R.id.card_header, "method 'onCardHeaderClick'");
    viewCardHeader = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardHeaderClick();
      }
    });

    // Colors and drawables are read once here from the bound layout's context, and unbind leaves
    // them set.
    Context context = source.getContext();
    target.kpiColor = ContextCompat.getColor(context, R.color.kpi_color);
    target.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color);
    target.arrowUp = ContextCompat.getDrawable(context, R.drawable.arrow_line_up);
    target.arrowDown = ContextCompat.getDrawable(context, R.drawable.arrow_line_down);
    target.iconDone = ContextCompat.getDrawable(context, R.drawable.done_s);
    target.iconBlock = ContextCompat.getDrawable(context, R.drawable.outline_block_black_24);
  }

  @Override
  public void unbind() {
    ReportReviewView target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view fields are cleared; the color and drawable fields keep their values.
    target.unitTitle = null;
    target.unitTitleIcon = null;
    target.reportFieldsContainer = null;
    target.unitDescription = null;
    target.resultView = null;
    target.iconResult = null;
    target.labelResult = null;
    target.buttonWithhold = null;
    target.iconWithhold = null;
    target.labelWithhold = null;
    target.buttonApprove = null;
    target.iconApprove = null;
    target.labelApprove = null;

    // Listeners are removed before the references are dropped, so a later click no longer reaches
    // the released target.
    viewButtonWithhold.setOnClickListener(null);
    viewButtonWithhold = null;
    viewButtonApprove.setOnClickListener(null);
    viewButtonApprove = null;
    viewCardHeader.setOnClickListener(null);
    viewCardHeader = null;
  }
}
