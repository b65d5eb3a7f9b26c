/*
 * Binds a radio group, a title, an apply text and a divider to typed fields on a view the caller
 * has already inflated, because this class offers only bind and no inflate. bind requires all four
 * children and a LinearLayout root. If a child is missing, it throws, naming the first missing ID.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.ResourceIds;

/**
 * Without an inflate method, a caller must pass bind a view whose root is a LinearLayout
 * containing all four children.
 */
public final class SortOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioGroup rgSortOptions;

  public final TextView tvApplyFilters;

  public final TextView tvTitle;

  /**
   * Typed as plain View, so any view class with this ID satisfies the lookup.
   */
  public final View vDivider;

  private SortOptionsBinding(LinearLayout rootView, RadioGroup rgSortOptions,
      TextView tvApplyFilters, TextView tvTitle, View vDivider) {
    this.rootView = rootView;
    this.rgSortOptions = rgSortOptions;
    this.tvApplyFilters = tvApplyFilters;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SortOptionsBinding bind(View rootView) {
    int id;
    // Checks run in field order and stop at the first null. With rgSortOptions and tvApplyFilters
    // found but tvTitle absent, id is ResourceIds.tvTitle and vDivider is not searched.
    missingId: {
      id = ResourceIds.rgSortOptions;
      RadioGroup rgSortOptions = ViewBindings.findChildViewById(rootView, id);
      if (rgSortOptions == null) {
        break missingId;
      }

      id = ResourceIds.tvApplyFilters;
      TextView tvApplyFilters = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFilters == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when all four
      // children exist.
      return new SortOptionsBinding((LinearLayout) rootView, rgSortOptions, tvApplyFilters, tvTitle,
          vDivider);
    }
    // Only reached through a break, so the message names the first required view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
