/*
 * Exposes the app bar, the pending-points option row with its arrow and label, and a nested
 * toolbar binding of a screen laid out in a RelativeLayout. inflate builds
 * layout_fragment_management and feeds it to bind. bind looks up each child by id and wraps the
 * toolbar child in its own ToolbarBinding. It builds the object only when every lookup succeeds.
 * Callers then reach the views through the public fields and the root through getRoot.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class ManagementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout pendingPointsOption;

  @NonNull
  public final ImageView pendingPointsOptionArrow;

  @NonNull
  public final TranslatableCompatTextView pendingPointsOptionLabel;

  /**
   * A nested binding, not a view: the toolbar's own children are reached through this object's
   * fields.
   */
  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  private ManagementBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RelativeLayout pendingPointsOption,
      @NonNull ImageView pendingPointsOptionArrow,
      @NonNull TranslatableCompatTextView pendingPointsOptionLabel,
      @NonNull ToolbarBinding toolbarWithTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.pendingPointsOption = pendingPointsOption;
    this.pendingPointsOptionArrow = pendingPointsOptionArrow;
    this.pendingPointsOptionLabel = pendingPointsOptionLabel;
    this.toolbarWithTitle = toolbarWithTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run in field order. The first null breaks out of the block, and its id is reported in
   * the thrown exception.
   */
  @NonNull
  public static ManagementBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.pending_points_option;
      RelativeLayout pendingPointsOption = ViewBindings.findChildViewById(rootView, id);
      if (pendingPointsOption == null) {
        break missingId;
      }

      id = R.id.pending_points_option_arrow;
      ImageView pendingPointsOptionArrow = ViewBindings.findChildViewById(rootView, id);
      if (pendingPointsOptionArrow == null) {
        break missingId;
      }

      id = R.id.pending_points_option_label;
      TranslatableCompatTextView pendingPointsOptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingPointsOptionLabel == null) {
        break missingId;
      }

      id = R.id.toolbar_with_title;
      // Found as a plain View because only its children are typed. ToolbarBinding.bind then checks
      // those children and throws its own exception if one is missing.
      View toolbarWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTitle == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarWithTitle = ToolbarBinding.bind(toolbarWithTitle);

      return new ManagementBinding((RelativeLayout) rootView, appBarLayout, pendingPointsOption,
          pendingPointsOptionArrow, pendingPointsOptionLabel, binding_toolbarWithTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets LayoutInflater build layout params from
    // parent without adding the view. When attachToParent is true the view is added afterwards
    // with addView, and it is bound in either case.
    View root = inflater.inflate(R.layout.layout_fragment_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
