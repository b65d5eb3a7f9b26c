/*
 * Holds the views of a single-choice item: title, description, a RadioGroup and an error text,
 * under a ConstraintLayout root. Inflation through either overload always ends in bind, which can
 * also be called on an existing view. bind looks the children up in declaration order and builds
 * the immutable holder only when every one is found. Otherwise it throws naming the first gap.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * Holds the views of item_unit_details_single_choice.
 */
public final class ReportRadioBinding implements ViewBinding {
  /**
   * Returned by getRoot without copying; it is the view that bind was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView tvError;

  private ReportRadioBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvDescription, @NonNull RadioGroup radioGroup, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDescription = tvDescription;
    this.radioGroup = radioGroup;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRadioBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root carries no LayoutParams derived from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item's root; the manual addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_unit_details_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportRadioBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id first, so on a break id still names the view that was not found.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // The group must be a RadioGroup; a different view class under this id fails the assignment
      // with ClassCastException rather than returning null.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new ReportRadioBinding((ConstraintLayout) rootView, tvTitle, tvDescription,
          radioGroup, tvError);
    }
    // Example: if radioGroup is absent, id is R.id.radioGroup, tvError is never looked up, and the
    // message names radioGroup's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
