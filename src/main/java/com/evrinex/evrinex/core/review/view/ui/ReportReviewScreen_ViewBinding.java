/*
 * Fills ReportReviewScreen's five view fields from the source view and resolves its primary text
 * color. Each lookup throws if the id is missing or the view has another type. unbind nulls only
 * the view fields, leaving the int color, and throws if called twice. No click listeners are
 * wired, so the target is the only reference kept.
 */
package com.evrinex.evrinex.core.review.view.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class ReportReviewScreen_ViewBinding implements Unbinder {
  private ReportReviewScreen target;

  @UiThread
  public ReportReviewScreen_ViewBinding(ReportReviewScreen target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.navigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title, "field 'navigationTitle'", TranslatableCompatTextView.class);
    target.searchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'searchIcon'", ImageView.class);
    target.loadingScreen = Utils.findRequiredViewAsType(source, R.id.loading_screen, "field 'loadingScreen'", ScrollView.class);
    target.pendingReportsList = Utils.findRequiredViewAsType(source, R.id.pending_reports_list, "field 'pendingReportsList'", RecyclerView.class);
    // Resolved at bind time from the source view's context, so it follows that context's theme and
    // configuration.
    target.primaryTextColor = ContextCompat.getColor(source.getContext(), R.color.primary_text_color);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportReviewScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.toolbar = null;
    target.navigationTitle = null;
    target.searchIcon = null;
    target.loadingScreen = null;
    target.pendingReportsList = null;
  }
}
