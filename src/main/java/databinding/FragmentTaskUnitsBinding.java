/*
 * Binds the task-units layout: a ConstraintLayout root holding a ShimmerFrameLayout and a
 * RecyclerView, which bind looks up by id and stores as final public fields. Both inflate
 * overloads funnel into bind, so a returned binding always has both children, and a missing one
 * aborts with a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of fragment_task_units.
 */
public final class FragmentTaskUnitsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final RecyclerView rvUnits;

  private FragmentTaskUnitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RecyclerView rvUnits) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
    this.rvUnits = rvUnits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaskUnitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, if given, only provides layout params because inflation never attaches; passing
   * attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentTaskUnitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_task_units, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * shimmer_view_container is checked before rv_units, so when both are absent the error names
   * shimmer_view_container. The lookup is scoped to this root, so the same id appearing in other
   * layouts does not interfere.
   */
  @NonNull
  public static FragmentTaskUnitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.rv_units;
      RecyclerView rvUnits = ViewBindings.findChildViewById(rootView, id);
      if (rvUnits == null) {
        break missingId;
      }

      return new FragmentTaskUnitsBinding((ConstraintLayout) rootView, shimmerViewContainer,
          rvUnits);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
