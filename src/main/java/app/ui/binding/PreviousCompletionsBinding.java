/*
 * Gives typed access to the previous-completions screen: an app bar, a RecyclerView, a shimmer
 * placeholder and a toolbar section bound through its own ToolbarWithTitleBinding. inflate creates
 * activity_previous_completions and passes its root to bind. bind checks four child ids in order
 * and throws, naming the first one that is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PreviousCompletionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RecyclerView rvUnits;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Is a nested binding, so the toolbar's inner views are reached through this object rather than
   * as fields of this class.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarWithTitle;

  private PreviousCompletionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull RecyclerView rvUnits,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ToolbarWithTitleBinding toolbarWithTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.rvUnits = rvUnits;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarWithTitle = toolbarWithTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root gets no parent layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static PreviousCompletionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviousCompletionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the parent only as a source of layout parameters. Any attaching
    // is done next by addView.
    View root = inflater.inflate(R.layout.activity_previous_completions, parent, false);
    // Needs a non-null parent when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousCompletionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.rv_units;
      RecyclerView rvUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvUnits == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_with_title;
      // Found as a plain View because its children are bound next by ToolbarWithTitleBinding.bind,
      // which may throw on its own missing ids.
      View toolbarWithTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWithTitle == null) {
        break missingId;
      }
      ToolbarWithTitleBinding binding_toolbarWithTitle = ToolbarWithTitleBinding.bind(toolbarWithTitle);

      // The ConstraintLayout cast on the root is checked only after every child lookup has
      // succeeded.
      return new PreviousCompletionsBinding((ConstraintLayout) rootView, appBarLayout, rvUnits,
          shimmerViewContainer, binding_toolbarWithTitle);
    }
    // Builds the message from the last id tried. For example, a missing rv_units gives a message
    // ending in id/rv_units.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
