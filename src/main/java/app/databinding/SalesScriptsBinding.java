/*
 * Wraps an activity layout, rooted in a ConstraintLayout, whose only required child is a
 * FragmentContainerView. The inflate overloads build the view tree from
 * Layout.activity_sales_scripts and hand it to bind. bind checks for the container and then
 * constructs the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class SalesScriptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView salesNavigation;

  private SalesScriptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView salesNavigation) {
    this.rootView = rootView;
    this.salesNavigation = salesNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SalesScriptsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SalesScriptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root by hand afterwards. A given parent still supplies
    // layout params for the root.
    View root = inflater.inflate(Layout.activity_sales_scripts, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SalesScriptsBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is not found.
    missingId: {
      id = ResourceIds.sales_navigation;
      FragmentContainerView salesNavigation = ViewBindings.findChildViewById(rootView, id);
      if (salesNavigation == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new SalesScriptsBinding((ConstraintLayout) rootView, salesNavigation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
