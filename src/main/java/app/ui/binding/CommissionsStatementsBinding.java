/*
 * Wraps the commissions statements screen's inflated LinearLayout and exposes its app bar, file
 * list, shimmer container, included toolbar and description text as typed fields. inflate builds
 * the view tree and hands its root to bind. bind looks up each required child by id, stops at the
 * first one missing and throws with that id's resource name. The constructor stores the found
 * views once. description and toolbar are second names for the same objects as tvDescription and
 * toolbarWithTitle, so anything set through either name acts on one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CommissionsStatementsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ToolbarBinding toolbarWithTitle;

  @NonNull
  public final TranslatableCompatTextView tvDescription;

  @NonNull
  public final TranslatableCompatTextView description;

  @NonNull
  public final ToolbarBinding toolbar;

  private CommissionsStatementsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvFiles,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ToolbarBinding toolbarWithTitle,
      @NonNull TranslatableCompatTextView tvDescription) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvFiles = rvFiles;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarWithTitle = toolbarWithTitle;
    this.tvDescription = tvDescription;
    // The aliases copy the reference rather than doing a second lookup, so binding.description ==
    // binding.tvDescription holds and binding.toolbar == binding.toolbarWithTitle holds.
    this.description = this.tvDescription;
    this.toolbar = this.toolbarWithTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommissionsStatementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag fixed to false lets the parent supply layout params while
    // returning the new root instead of the parent. Attaching is then done by addView only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_fragment_commissions_statements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommissionsStatementsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding that lookup's id.
    // With both rv_files and tv_description absent, the error names rv_files, because it is
    // checked earlier.
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_with_title;
      View viewtoolbarWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewtoolbarWithTitle == null) {
        break missingId;
      }
      // Only the included toolbar's root is checked here. Its inner views are resolved by
      // ToolbarBinding.bind from that root.
      ToolbarBinding toolbarWithTitle = ToolbarBinding.bind(viewtoolbarWithTitle);

      id = R.id.tv_description;
      TranslatableCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root cast runs only after every child was found, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view message.
      return new CommissionsStatementsBinding((LinearLayout) rootView, appBarLayout, rvFiles,
          shimmerViewContainer, toolbarWithTitle, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
