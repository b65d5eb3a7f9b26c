/*
 * Holds four views of one layout: two RecyclerView children under different ids and two ImageView
 * children. Instances are created only by bind, after it has found all four under the given root;
 * the inflate overloads just produce that root first.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of layout_prize_slider.
 */
public final class PrizeSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView prizeList;

  @NonNull
  public final ImageView previousButton;

  @NonNull
  public final ImageView nextButton;

  /**
   * A second RecyclerView, separate from prizeList; both ids must resolve, and each field refers
   * to its own view.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private PrizeSliderBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView prizeList,
      @NonNull ImageView previousButton, @NonNull ImageView nextButton,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.prizeList = prizeList;
    this.previousButton = previousButton;
    this.nextButton = nextButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so the inflate call returns the new root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_prize_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeSliderBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id right before every lookup means a break leaves the missing view's id in place;
    // lookups after the first failure do not run.
    missingId: {
      id = R.id.prize_list;
      RecyclerView prizeList = ViewBindings.findChildViewById(rootView, id);
      if (prizeList == null) {
        break missingId;
      }

      id = R.id.previous_button;
      ImageView previousButton = ViewBindings.findChildViewById(rootView, id);
      if (previousButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      ImageView nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded; the cast needs a ConstraintLayout root.
      return new PrizeSliderBinding((ConstraintLayout) rootView, prizeList, previousButton,
          nextButton, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
