/*
 * Assigns MultipleAnswer's five bound views from the inflated quiz layout and clears them again in
 * unbind. A missing or wrongly typed view fails with the quoted field name.
 * MultipleAnswer.setViewToParent creates this binding through ButterKnife.bind and keeps it as the
 * unbinder.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.quiz.type;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public class MultipleAnswer_ViewBinding implements Unbinder {
  private MultipleAnswer target;

  public MultipleAnswer_ViewBinding(MultipleAnswer target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredView(source, R.id.view_indicator, "field 'indicator'");
    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question_multi, "field 'question'", TextView.class);
    target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TranslatableCompatTextView.class);
    target.optionsHolder = Utils.findRequiredViewAsType(source, R.id.options_holder_multi, "field 'optionsHolder'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MultipleAnswer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later unbind call hits the check above and
    // throws.
    this.target = null;

    target.indicator = null;
    target.contentContainer = null;
    target.question = null;
    target.errorText = null;
    target.optionsHolder = null;
  }
}
