/*
 * Binds a reports screen whose LinearLayout root holds an app bar with toolbar, title and search
 * icon, plus a reports RecyclerView, a fragment container for widgets, and an empty-state
 * container with its label. bind checks the eight children in a fixed order and stops at the first
 * one missing, throwing NullPointerException with that ID's resource name.
 * fragmentContainerWidgets and reportsList are second names for widgets and reports, so code may
 * use either name for the same view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportsScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout emptyStateContainer;

  @NonNull
  public final TranslatableCompatTextView emptyStateLabel;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final RecyclerView reports;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FragmentContainerView widgets;

  @NonNull
  public final FragmentContainerView fragmentContainerWidgets;

  @NonNull
  public final RecyclerView reportsList;

  /**
   * The constructor takes widgets before navigationTitle, unlike the field order, and bind passes
   * its arguments in this parameter order.
   */
  private ReportsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull LinearLayout emptyStateContainer,
      @NonNull TranslatableCompatTextView emptyStateLabel,
      @NonNull FragmentContainerView widgets,
      @NonNull TranslatableCompatTextView navigationTitle, @NonNull RecyclerView reports,
      @NonNull ImageView searchIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyStateContainer = emptyStateContainer;
    this.emptyStateLabel = emptyStateLabel;
    this.navigationTitle = navigationTitle;
    this.reports = reports;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
    this.widgets = widgets;
    // These aliases are assigned after the originals, so each holds the same reference. There is
    // only one widgets container and one reports list.
    this.fragmentContainerWidgets = this.widgets;
    this.reportsList = this.reports;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportsScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_container;
      LinearLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateContainer == null) {
        break missingId;
      }

      id = R.id.empty_state_label;
      TranslatableCompatTextView emptyStateLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLabel == null) {
        break missingId;
      }

      // This ID is stored in the field named widgets, and fragmentContainerWidgets mirrors it.
      id = R.id.fragmentContainerWidgets;
      FragmentContainerView widgets = ViewBindings.findChildViewById(rootView, id);
      if (widgets == null) {
        break missingId;
      }

      id = R.id.navigation_title;
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, id);
      if (navigationTitle == null) {
        break missingId;
      }

      // The rvReports view lands in the reports field, and reportsList refers to the same
      // RecyclerView.
      id = R.id.rvReports;
      RecyclerView reports = ViewBindings.findChildViewById(rootView, id);
      if (reports == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All eight lookups have passed, and only now is the root cast. A root that is not a
      // LinearLayout therefore raises ClassCastException instead of a missing-ID error.
      return new ReportsScreenBinding((LinearLayout) rootView, appBarLayout, emptyStateContainer,
          emptyStateLabel, widgets, navigationTitle, reports, searchIcon, toolbar);
    }
    // For example, if search_icon is absent, the first six lookups succeed, id is left as the
    // search_icon ID, and the toolbar is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
