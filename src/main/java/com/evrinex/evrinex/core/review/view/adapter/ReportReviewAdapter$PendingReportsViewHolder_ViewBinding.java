/*
 * Fills a PendingReportsViewHolder's fields from its item view. Eight required views are looked up
 * by id, the root view gets a debounced click that calls onItemClick, and the KPI color is
 * resolved from the item view's context. unbind nulls the view fields and removes the root
 * listener, while kpiColor is a plain int and is left as is. The holder's constructor calls
 * ButterKnife.bind, so these fields are set before bindReview runs.
 */
package com.evrinex.evrinex.core.review.view.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ReportReviewAdapter$PendingReportsViewHolder_ViewBinding implements Unbinder {
  private ReportReviewAdapter.PendingReportsViewHolder target;

  /**
   * The row's root view, remembered so unbind can remove its click listener.
   */
  private View rootView;

  @UiThread
  public ReportReviewAdapter$PendingReportsViewHolder_ViewBinding(
      final ReportReviewAdapter.PendingReportsViewHolder target, View source) {
    this.target = target;

    View view;
    target.authorAvatar = Utils.findRequiredViewAsType(source, R.id.author_avatar, "field 'authorAvatar'", CircleImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    target.timeStamp = Utils.findRequiredViewAsType(source, R.id.time_stamp, "field 'timeStamp'", TextView.class);
    target.taskPrefix = Utils.findRequiredViewAsType(source, R.id.task_prefix, "field 'taskPrefix'", TranslatableCompatTextView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.reportTitle = Utils.findRequiredViewAsType(source, R.id.report_title, "field 'reportTitle'", TextView.class);
    target.pointsIcon = Utils.findRequiredViewAsType(source, R.id.points_icon, "field 'pointsIcon'", ImageView.class);
    target.pointsCount = Utils.findRequiredViewAsType(source, R.id.points_count, "field 'pointsCount'", TextView.class);
    // The root is used for clicks only and has no field in the holder; a missing root id throws
    // here.
    view = Utils.findRequiredView(source, R.id.root, "method 'onItemClick'");
    rootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onItemClick();
      }
    });
    // The color is resolved once per holder, so every row tints its points icon from the same
    // value.
    target.kpiColor = ContextCompat.getColor(source.getContext(), R.color.kpi_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportReviewAdapter.PendingReportsViewHolder target = this.target;
    // Guards against a second unbind, which would find nothing left to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.authorAvatar = null;
    target.userName = null;
    target.timeStamp = null;
    target.taskPrefix = null;
    target.title = null;
    target.reportTitle = null;
    target.pointsIcon = null;
    target.pointsCount = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
