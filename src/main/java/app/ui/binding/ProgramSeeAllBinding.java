/*
 * Wraps the "see all" card layout, holding its ConstraintLayout root and two text views. The
 * inflate overloads create the layout and hand it to bind, and bind checks both children before
 * building the holder, or else throws naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_show_more_tasks_card.
 */
public final class ProgramSeeAllBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TranslatableCompatTextView titleText;

  @NonNull
  public final TranslatableCompatTextView seeAllButton;

  private ProgramSeeAllBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView titleText,
      @NonNull TranslatableCompatTextView seeAllButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.seeAllButton = seeAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams come from the layout root's attributes, so the view must get
    // params when it is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the card itself; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_show_more_tasks_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramSeeAllBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup; leaving the block early means that id was not found.
    missingId: {
      id = R.id.title_text;
      TranslatableCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.see_all_button;
      TranslatableCompatTextView seeAllButton = ViewBindings.findChildViewById(rootView, id);
      if (seeAllButton == null) {
        break missingId;
      }

      return new ProgramSeeAllBinding((ConstraintLayout) rootView, titleText, seeAllButton);
    }
    // Example: if title_text exists but see_all_button does not, id holds R.id.see_all_button, and
    // the NullPointerException message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
