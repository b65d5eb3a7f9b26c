/*
 * Connects a UnitAdapter.UnitResultViewHolder to its inflated item layout. The constructor finds
 * each required child view by id and stores it in the holder's fields. It also puts debounced
 * click listeners on the action button and the card header, which forward to the holder's
 * handlers, and loads colors, drawables and one string from the resources of the source view's
 * context. unbind clears the view fields and detaches both listeners, and it may succeed only once
 * per binding instance.
 */
package com.evrinex.evrinex.core.task.view.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class UnitAdapter$UnitResultViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected and
   * rejected.
   */
  private UnitAdapter.UnitResultViewHolder target;

  /**
   * Kept only so unbind can remove the click listener. The holder's actionButton field points to
   * the same view but is cleared on its own.
   */
  private View actionButtonView;

  /**
   * The card header has no holder field, so this reference is the only handle unbind has for
   * detaching its listener.
   */
  private View cardHeaderView;

  /**
   * Every lookup uses a findRequired variant, which throws when the id is absent from source, so
   * the item layout must contain all ids listed here. The quoted description only names the field
   * or method in that error message.
   */
  public UnitAdapter$UnitResultViewHolder_ViewBinding(UnitAdapter.UnitResultViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.unitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'unitTitle'", TextView.class);
    target.unitTitleIcon = Utils.findRequiredViewAsType(source, R.id.unit_title_icon, "field 'unitTitleIcon'", ImageView.class);
    target.reportFieldsContainer = Utils.findRequiredViewAsType(source, R.id.content_placeholder, "field 'reportFieldsContainer'", LinearLayout.class);
    target.unitDescription = Utils.findRequiredViewAsType(source, R.id.unit_description, "field 'unitDescription'", TextView.class);
    // One lookup serves both the actionButton field and the onActionButtonClick handler. castView
    // then checks that the view really is a TranslatableCompatButton before assigning it.
    view = Utils.findRequiredView(source, R.id.action_button, "field 'actionButton' and method 'onActionButtonClick'");
    target.actionButton = Utils.castView(view, R.id.action_button, "field 'actionButton'", TranslatableCompatButton.class);
    actionButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another handled click, so
    // a fast double tap triggers only one submit attempt.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onActionButtonClick();
      }
    });
    target.pointsIcon = Utils.findRequiredViewAsType(source, R.id.points_icon, "field 'pointsIcon'", ImageView.class);
    target.pointsCount = Utils.findRequiredViewAsType(source, R.id.points_count, "field 'pointsCount'", TextView.class);
    target.showMore = Utils.findRequiredViewAsType(source, R.id.show_more, "field 'showMore'", TranslatableCompatTextView.class);
    target.successfulRoot = Utils.findRequiredViewAsType(source, R.id.successful_root, "field 'successfulRoot'", LinearLayout.class);
    target.successfulIcon = Utils.findRequiredViewAsType(source, R.id.successful_icon, "field 'successfulIcon'", ImageView.class);
    target.successfulTitle = Utils.findRequiredViewAsType(source, R.id.successful_title, "field 'successfulTitle'", TranslatableCompatTextView.class);
    target.unsuccessfulRoot = Utils.findRequiredViewAsType(source, R.id.unsuccessful_root, "field 'unsuccessfulRoot'", LinearLayout.class);
    target.unsuccessfulIcon = Utils.findRequiredViewAsType(source, R.id.unsuccessful_icon, "field 'unsuccessfulIcon'", ImageView.class);
    target.octagonIcon = Utils.findRequiredViewAsType(source, R.id.octagon_icon, "field 'octagonIcon'", ImageView.class);
    target.unsuccessfulTitle = Utils.findRequiredViewAsType(source, R.id.unsuccessful_title, "field 'unsuccessfulTitle'", TranslatableCompatTextView.class);
    target.saveIcon = Utils.findRequiredViewAsType(source, R.id.save_icon, "field 'saveIcon'", ImageView.class);
    target.pendingRoot = Utils.findRequiredViewAsType(source, R.id.pending_root, "field 'pendingRoot'", LinearLayout.class);
    target.pendingIcon = Utils.findRequiredViewAsType(source, R.id.pending_icon, "field 'pendingIcon'", ImageView.class);
    target.pendingTitle = Utils.findRequiredViewAsType(source, R.id.pending_title, "field 'pendingTitle'", TranslatableCompatTextView.class);
    target.retryCountRoot = Utils.findRequiredViewAsType(source, R.id.retry_count_root, "field 'retryCountRoot'", RelativeLayout.class);
    target.retryCount = Utils.findRequiredViewAsType(source, R.id.retry_count, "field 'retryCount'", TextView.class);
    // No field receives this view; it is looked up only to attach the header toggle handler.
    view = Utils.findRequiredView(source, R.id.card_header, "method 'onCardHeaderClick'");
    cardHeaderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardHeaderClick();
      }
    });

    // Resources are resolved once, when the holder is created. unsuccessfulColor and
    // secondaryTextColor both come from the same color resource, so they hold the same value.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.kpiColor = ContextCompat.getColor(context, R.color.kpi_color);
    target.unsuccessfulColor = ContextCompat.getColor(context, R.color.secondary_text_color);
    target.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color);
    target.unsuccessfulBackgroundColor = ContextCompat.getColor(context, R.color.black_opacity_4);
    target.pointsActive = ContextCompat.getDrawable(context, R.drawable.kpi_points_active);
    target.arrowUp = ContextCompat.getDrawable(context, R.drawable.arrow_line_up);
    target.arrowDown = ContextCompat.getDrawable(context, R.drawable.arrow_line_down);
    target.octagon = ContextCompat.getDrawable(context, R.drawable.status_withheld);
    // pointSeparator is the prefix that the holder puts before the date it appends to a status
    // title.
    target.pointSeparator = res.getString(R.string.point_separator);
  }

  @Override
  public void unbind() {
    UnitAdapter.UnitResultViewHolder target = this.target;
    // A second call finds target already null and throws, so each binding may be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only view references are cleared. The colors, drawables and pointSeparator stay on the
    // holder, because they do not reference the item view.
    target.unitTitle = null;
    target.unitTitleIcon = null;
    target.reportFieldsContainer = null;
    target.unitDescription = null;
    target.actionButton = null;
    target.pointsIcon = null;
    target.pointsCount = null;
    target.showMore = null;
    target.successfulRoot = null;
    target.successfulIcon = null;
    target.successfulTitle = null;
    target.unsuccessfulRoot = null;
    target.unsuccessfulIcon = null;
    target.octagonIcon = null;
    target.unsuccessfulTitle = null;
    target.saveIcon = null;
    target.pendingRoot = null;
    target.pendingIcon = null;
    target.pendingTitle = null;
    target.retryCountRoot = null;
    target.retryCount = null;

    // Listeners are removed so the views stop holding the anonymous listeners, which in turn
    // reference the holder through target.
    actionButtonView.setOnClickListener(null);
    actionButtonView = null;
    cardHeaderView.setOnClickListener(null);
    cardHeaderView = null;
  }
}
