/*
 * Connects a UrlField to its inflated layout: the constructor looks up the five views by id,
 * writes them into the field's protected members and resolves the secondary text color. unbind
 * nulls those view references and may run only once.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit.report.types;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.yanbal.android.maya.pe.R;

public class UrlField_ViewBinding implements Unbinder {
  private UrlField target;

  public UrlField_ViewBinding(UrlField target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, and
    // names the field in the message.
    target.root = Utils.findRequiredViewAsType(source, R.id.root_url, "field 'root'", LinearLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title_url, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description_url, "field 'description'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value_url, "field 'value'", TranslatableCompatEditText.class);
    target.background = Utils.findRequiredViewAsType(source, R.id.url_field_background, "field 'background'", CommonTextInputLayout.class);
    target.secondaryTextColor = ContextCompat.getColor(source.getContext(), R.color.secondary_text_color);
  }

  @Override
  public void unbind() {
    UrlField target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.title = null;
    target.description = null;
    target.value = null;
    target.background = null;
  }
}
