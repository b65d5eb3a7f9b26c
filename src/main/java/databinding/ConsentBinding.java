/*
 * Inflates or wraps the item_sign_up_consent layout and keeps its root ConstraintLayout and the
 * consent check-box view as final fields. Both inflate overloads end in bind, which finds the
 * child by ID once, so callers read the field afterwards instead of searching the view tree again.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.view.ui.RWCheckBoxLayout;

import app.R;

/**
 * Holds the views of item_sign_up_consent.
 */
public final class ConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RWCheckBoxLayout consent;

  private ConsentBinding(@NonNull ConstraintLayout rootView, @NonNull RWCheckBoxLayout consent) {
    this.rootView = rootView;
    this.consent = consent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params while attaching is left to the
    // explicit addView below. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_up_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsentBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip the constructor and jump to the error path, with id
    // still holding the ID that was not found.
    missingId: {
      id = R.id.consent;
      RWCheckBoxLayout consent = ViewBindings.findChildViewById(rootView, id);
      if (consent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException instead of the missing-view error.
      return new ConsentBinding((ConstraintLayout) rootView, consent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
