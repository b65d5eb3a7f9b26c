/*
 * Connects a UserTaskUnitView to its layout. The constructor looks up twenty-six views by id and
 * casts each to its field's type, then loads five colors, three drawables and a point separator
 * string from resources. A missing id or a view of the wrong type makes the required-view lookup
 * fail inside the constructor. unbind nulls all twenty-six view references, and calling it again
 * throws.
 */
package com.evrinex.evrinex.core.task.view.ui.details;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class UserTaskUnitView_ViewBinding implements Unbinder {
   /**
    * Non-null from construction until unbind; null marks the bindings as cleared.
    */
   private UserTaskUnitView target;

   @UiThread
   public UserTaskUnitView_ViewBinding(UserTaskUnitView target, View source) {
      this.target = target;
      target.cardHeader = Utils.findRequiredViewAsType(source, R.id.card_header, "field 'cardHeader'", RelativeLayout.class);
      target.unitTitle = Utils.findRequiredViewAsType(source, R.id.unit_title, "field 'unitTitle'", TextView.class);
      target.unitTitleIcon = Utils.findRequiredViewAsType(source, R.id.unit_title_icon, "field 'unitTitleIcon'", ImageView.class);
      // The field name reportFieldsContainer differs from its layout id content_placeholder, so
      // renaming either side must keep this pair in step.
      target.reportFieldsContainer = Utils.findRequiredViewAsType(source, R.id.content_placeholder, "field 'reportFieldsContainer'", LinearLayout.class);
      target.unitDescription = Utils.findRequiredViewAsType(source, R.id.unit_description, "field 'unitDescription'", TextView.class);
      target.actionButton = Utils.findRequiredViewAsType(source, R.id.action_button, "field 'actionButton'", TranslatableCompatButton.class);
      target.viewButton = Utils.findRequiredViewAsType(source, R.id.view_button, "field 'viewButton'", TranslatableCompatButton.class);
      // restart_scorm_button_root maps to restartButtonRoot, dropping the scorm part that the
      // button and message fields keep.
      target.restartButtonRoot = Utils.findRequiredViewAsType(source, R.id.restart_scorm_button_root, "field 'restartButtonRoot'", LinearLayout.class);
      target.restartScormButton = Utils.findRequiredViewAsType(source, R.id.restart_scorm_button, "field 'restartScormButton'", TranslatableCompatButton.class);
      target.restartScormMessage = Utils.findRequiredViewAsType(source, R.id.restart_scorm_message, "field 'restartScormMessage'", TranslatableCompatTextView.class);
      target.pointsIcon = Utils.findRequiredViewAsType(source, R.id.points_icon, "field 'pointsIcon'", ImageView.class);
      target.pointsCount = Utils.findRequiredViewAsType(source, R.id.points_count, "field 'pointsCount'", TextView.class);
      target.showMore = Utils.findRequiredViewAsType(source, R.id.show_more, "field 'showMore'", TranslatableCompatTextView.class);
      // Three status groups follow, successful, pending and unsuccessful, each with a root layout,
      // an icon and a title; the unsuccessful group also binds octagonIcon.
      target.successfulRoot = Utils.findRequiredViewAsType(source, R.id.successful_root, "field 'successfulRoot'", LinearLayout.class);
      target.successfulIcon = Utils.findRequiredViewAsType(source, R.id.successful_icon, "field 'successfulIcon'", ImageView.class);
      target.successfulTitle = Utils.findRequiredViewAsType(source, R.id.successful_title, "field 'successfulTitle'", TranslatableCompatTextView.class);
      target.pendingRoot = Utils.findRequiredViewAsType(source, R.id.pending_root, "field 'pendingRoot'", LinearLayout.class);
      target.pendingIcon = Utils.findRequiredViewAsType(source, R.id.pending_icon, "field 'pendingIcon'", ImageView.class);
      target.pendingTitle = Utils.findRequiredViewAsType(source, R.id.pending_title, "field 'pendingTitle'", TranslatableCompatTextView.class);
      target.unsuccessfulRoot = Utils.findRequiredViewAsType(source, R.id.unsuccessful_root, "field 'unsuccessfulRoot'", LinearLayout.class);
      target.unsuccessfulIcon = Utils.findRequiredViewAsType(source, R.id.unsuccessful_icon, "field 'unsuccessfulIcon'", ImageView.class);
      target.octagonIcon = Utils.findRequiredViewAsType(source, R.id.octagon_icon, "field 'octagonIcon'", ImageView.class);
      target.unsuccessfulTitle = Utils.findRequiredViewAsType(source, R.id.unsuccessful_title, "field 'unsuccessfulTitle'", TranslatableCompatTextView.class);
      target.saveIcon = Utils.findRequiredViewAsType(source, R.id.save_icon, "field 'saveIcon'", ImageView.class);
      target.retryCountRoot = Utils.findRequiredViewAsType(source, R.id.retry_count_root, "field 'retryCountRoot'", RelativeLayout.class);
      target.retryCount = Utils.findRequiredViewAsType(source, R.id.retry_count, "field 'retryCount'", TextView.class);
      Context context = source.getContext();
      Resources res = context.getResources();
      // unsuccessfulColor and secondaryTextColor both load secondary_text_color, and grayColor
      // loads primary_text_color, so field names do not reveal which resource a color comes from.
      target.kpiColor = ContextCompat.getColor(context, R.color.kpi_color);
      target.unsuccessfulColor = ContextCompat.getColor(context, R.color.secondary_text_color);
      // Same black_opacity_4 color that the tag rows use to tint their background.
      target.unsuccessfulBackgroundColor = ContextCompat.getColor(context, R.color.black_opacity_4);
      target.grayColor = ContextCompat.getColor(context, R.color.primary_text_color);
      target.secondaryTextColor = ContextCompat.getColor(context, R.color.secondary_text_color);
      target.arrowUp = ContextCompat.getDrawable(context, R.drawable.arrow_line_up);
      target.arrowDown = ContextCompat.getDrawable(context, R.drawable.arrow_line_down);
      // octagon loads status_withheld, while the two arrow drawables match their ids.
      target.octagon = ContextCompat.getDrawable(context, R.drawable.status_withheld);
      // The only string resource, read through Resources rather than ContextCompat.
      target.pointSeparator = res.getString(R.string.point_separator);
   }

   @Override
   @CallSuper
   public void unbind() {
      UserTaskUnitView target = this.target;
      // Fails on a second call before touching any field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Only the twenty-six view fields are cleared; the colors, drawables and separator keep
      // their values.
      target.cardHeader = null;
      target.unitTitle = null;
      target.unitTitleIcon = null;
      target.reportFieldsContainer = null;
      target.unitDescription = null;
      target.actionButton = null;
      target.viewButton = null;
      target.restartButtonRoot = null;
      target.restartScormButton = null;
      target.restartScormMessage = null;
      target.pointsIcon = null;
      target.pointsCount = null;
      target.showMore = null;
      target.successfulRoot = null;
      target.successfulIcon = null;
      target.successfulTitle = null;
      target.pendingRoot = null;
      target.pendingIcon = null;
      target.pendingTitle = null;
      target.unsuccessfulRoot = null;
      target.unsuccessfulIcon = null;
      target.octagonIcon = null;
      target.unsuccessfulTitle = null;
      target.saveIcon = null;
      target.retryCountRoot = null;
      target.retryCount = null;
   }
}
