/*
 * Binds the KPI item layout, item_kpi, exposing a value text, a tooltip text and an icon as
 * non-null fields. inflate loads the layout and hands its root to bind. bind looks up the three
 * children by id and, rather than returning a partial binding, throws with the name of the first
 * absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of item_kpi.
 */
public final class KpiItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvTooltip;

  @NonNull
  public final ImageView ivKpiIcon;

  private KpiItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvValue,
      @NonNull TextView tvTooltip, @NonNull ImageView ivKpiIcon) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.tvTooltip = tvTooltip;
    this.ivKpiIcon = ivKpiIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; attachToParent then adds the root, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_kpi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpiItemBinding bind(@NonNull View rootView) {
    int id;
    // If tv_tooltip were missing, tvValue would already be found but id would hold R.id.tv_tooltip
    // at the break, so the message names that id and ivKpiIcon is never searched.
    missingId: {
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_tooltip;
      TextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      id = R.id.ivKpiIcon;
      ImageView ivKpiIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivKpiIcon == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new KpiItemBinding((ConstraintLayout) rootView, tvValue, tvTooltip, ivKpiIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
