/*
 * Holds the six required children of item_widget_category_breakdown under its ConstraintLayout
 * root: two TranslatableCompatTextView no-data views, an attributes RecyclerView, a PieChart, a
 * TranslatableCompatTextView see-all view and a plain title. Inflation and binding follow one
 * path: inflate builds the tree, optionally adds it to a parent, and passes it to bind. bind
 * checks each ID in field order before calling the private constructor. Any missing child aborts
 * with a NullPointerException naming it, so callers never see a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.github.mikephil.charting.charts.PieChart;

import app.R;

/**
 * Holds the views of item_widget_category_breakdown.
 */
public final class CategoryBreakdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView tvNoDataTitle;

  @NonNull
  public final TranslatableCompatTextView tvNoDataValue;

  @NonNull
  public final RecyclerView attributesList;

  /**
   * A PieChart from the charting library, which, like the other children, must be present in the
   * layout for bind to succeed.
   */
  @NonNull
  public final PieChart chart;

  @NonNull
  public final TranslatableCompatTextView seeAllButton;

  @NonNull
  public final TextView title;

  private CategoryBreakdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView tvNoDataTitle,
      @NonNull TranslatableCompatTextView tvNoDataValue, @NonNull RecyclerView attributesList,
      @NonNull PieChart chart, @NonNull TranslatableCompatTextView seeAllButton,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.tvNoDataTitle = tvNoDataTitle;
    this.tvNoDataValue = tvNoDataValue;
    this.attributesList = attributesList;
    this.chart = chart;
    this.seeAllButton = seeAllButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_widget_category_breakdown, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent, so parent must be non-null here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryBreakdownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two no-data views are checked before the list and chart. A layout lacking
      // tvNoDataTitle reports it even if the chart is also absent.
      id = R.id.tvNoDataTitle;
      TranslatableCompatTextView tvNoDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTitle == null) {
        break missingId;
      }

      id = R.id.tvNoDataValue;
      TranslatableCompatTextView tvNoDataValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataValue == null) {
        break missingId;
      }

      id = R.id.attributes_list;
      RecyclerView attributesList = ViewBindings.findChildViewById(rootView, id);
      if (attributesList == null) {
        break missingId;
      }

      id = R.id.chart;
      PieChart chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      TranslatableCompatTextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed, and the root cast is the one remaining failure
      // point.
      return new CategoryBreakdownBinding((ConstraintLayout) rootView, tvNoDataTitle,
          tvNoDataValue, attributesList, chart, seeAllButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
