/*
 * Binding for CheckBoxView. The constructor looks up four views in the inflated source by id and
 * assigns them to the target's fields. It wires a debounced click on the root to onCheckBoxClick
 * and loads two colors and two drawables from resources. unbind releases the view references and
 * the click listener. It can succeed once; after that the binding rejects further calls with an
 * exception.
 */
package com.evrinex.evrinex.core.task.view.ui.details.unit;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yanbal.android.maya.pe.R;

public class CheckBoxView_ViewBinding implements Unbinder {
  private CheckBoxView target;

  private View rootView;

  public CheckBoxView_ViewBinding(CheckBoxView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.check_box_root, "field 'root' and method 'onCheckBoxClick'");
    target.root = Utils.castView(view, R.id.check_box_root, "field 'root'", RelativeLayout.class);
    // Kept so unbind can detach the click listener.
    rootView = view;
    // The debouncing listener ignores clicks that follow too quickly after an accepted one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckBoxClick();
      }
    });
    target.checkBoxRoot = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBoxRoot'", RelativeLayout.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.check_box_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    Context context = source.getContext();
    target.primaryTextColor = ContextCompat.getColor(context, R.color.primary_text_color);
    target.n500 = ContextCompat.getColor(context, R.color.n500);
    target.correctIcon = ContextCompat.getDrawable(context, R.drawable.rounded_done);
    target.incorrectIcon = ContextCompat.getDrawable(context, R.drawable.rounded_close);
  }

  @Override
  public void unbind() {
    CheckBoxView target = this.target;
    // A second unbind fails here because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The colors and drawables stay assigned; only the views and the listener are released.
    target.root = null;
    target.checkBoxRoot = null;
    target.icon = null;
    target.title = null;

    rootView.setOnClickListener(null);
    rootView = null;
  }
}
