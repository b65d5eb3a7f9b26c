/*
 * Binds the fragment_category_widget_fullscreen layout, keeping its root ConstraintLayout plus a
 * RecyclerView list, a PieChart, a toolbar, profile name and title texts, a description image
 * button, a TranslatableCompatTextView category name and an amount text as final fields. Both
 * inflate overloads inflate the layout unattached, optionally attach it, and then call bind. bind
 * resolves the eight children by ID in a fixed order and passes them to the private constructor
 * only after every lookup has succeeded. A missing child makes bind throw with the resource name
 * of the first ID not found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.github.mikephil.charting.charts.PieChart;

import app.R;

/**
 * Holds the views of fragment_category_widget_fullscreen.
 */
public final class FragmentCategoryWidgetFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The list of attributes, looked up first in bind.
   */
  @NonNull
  public final RecyclerView attributesList;

  /**
   * Chart view from the MPAndroidChart library, the second lookup in bind.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView descriptionButton;

  @NonNull
  public final TranslatableCompatTextView categoryName;

  @NonNull
  public final TextView amount;

  /**
   * Parameter order must match the argument order in bind's return statement; since several
   * parameters share the TextView type, swapping two would compile but store the wrong views.
   */
  private FragmentCategoryWidgetFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attributesList, @NonNull PieChart pieChart, @NonNull Toolbar toolbar,
      @NonNull TextView profileName, @NonNull TextView title, @NonNull ImageView descriptionButton,
      @NonNull TranslatableCompatTextView categoryName, @NonNull TextView amount) {
    this.rootView = rootView;
    this.attributesList = attributesList;
    this.pieChart = pieChart;
    this.toolbar = toolbar;
    this.profileName = profileName;
    this.title = title;
    this.descriptionButton = descriptionButton;
    this.categoryName = categoryName;
    this.amount = amount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryWidgetFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so no parent layout params are applied and
    // the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryWidgetFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does, and only when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_category_widget_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryWidgetFullscreenBinding bind(@NonNull View rootView) {
    int id;
    // Order is attributes_list, pie_chart, toolbar, profile_name, title, description_button,
    // category_name, amount. Example: with the first six present and category_name missing, the
    // seventh check breaks with id equal to R.id.category_name, and amount is never looked up.
    missingId: {
      id = R.id.attributes_list;
      RecyclerView attributesList = ViewBindings.findChildViewById(rootView, id);
      if (attributesList == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.description_button;
      ImageView descriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (descriptionButton == null) {
        break missingId;
      }

      id = R.id.category_name;
      TranslatableCompatTextView categoryName = ViewBindings.findChildViewById(rootView, id);
      if (categoryName == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // Every local is non-null at this point; the cast throws ClassCastException if the layout
      // root is not a ConstraintLayout.
      return new FragmentCategoryWidgetFullscreenBinding((ConstraintLayout) rootView,
          attributesList, pieChart, toolbar, profileName, title, descriptionButton, categoryName,
          amount);
    }
    // Reached only by break; id names exactly the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
