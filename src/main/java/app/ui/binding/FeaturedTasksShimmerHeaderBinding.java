/*
 * Gives typed access to the featured-tasks shimmer header layout, which has one required child,
 * arrow_container, besides its ConstraintLayout root. inflate builds the layout and passes its
 * root to bind. bind returns an instance if arrow_container is found among the root's descendants;
 * otherwise it throws a NullPointerException with that ID's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of layout_featured_tasks_shimmer_header.
 */
public final class FeaturedTasksShimmerHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout arrowContainer;

  private FeaturedTasksShimmerHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout arrowContainer) {
    this.rootView = rootView;
    this.arrowContainer = arrowContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeaturedTasksShimmerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeaturedTasksShimmerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the root to bind. With attachToParent true the
    // root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.layout_featured_tasks_shimmer_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeaturedTasksShimmerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.arrow_container;
      LinearLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a wrong root type fails here with a
      // ClassCastException.
      return new FeaturedTasksShimmerHeaderBinding((ConstraintLayout) rootView, arrowContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
