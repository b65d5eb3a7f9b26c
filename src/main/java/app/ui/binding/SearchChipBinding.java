/*
 * Holds a search chip's background layout and text view under a ConstraintLayout root. Either
 * inflate overload creates the layout and calls bind, which requires both children and returns the
 * holder. If one is missing, bind throws with the first missing id in lookup order.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of item_search_chip.
 */
public final class SearchChipBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot; it is always the view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout chipBackground;

  @NonNull
  public final TextView chipText;

  private SearchChipBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout chipBackground, @NonNull TextView chipText) {
    this.rootView = rootView;
    this.chipBackground = chipBackground;
    this.chipText = chipText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchChipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the chip root gets no LayoutParams from its XML attributes and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the chip root as the return value; attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchChipBinding bind(@NonNull View rootView) {
    int id;
    // A break here means the lookup for the current id returned null; reaching the return means
    // both were found.
    missingId: {
      id = R.id.chip_background;
      LinearLayout chipBackground = ViewBindings.findChildViewById(rootView, id);
      if (chipBackground == null) {
        break missingId;
      }

      id = R.id.chip_text;
      TextView chipText = ViewBindings.findChildViewById(rootView, id);
      if (chipText == null) {
        break missingId;
      }

      // Casting the root assumes the chip layout's root is a ConstraintLayout.
      return new SearchChipBinding((ConstraintLayout) rootView, chipBackground, chipText);
    }
    // Example: if chip_text is missing, chip_background was already found, id is R.id.chip_text,
    // and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
