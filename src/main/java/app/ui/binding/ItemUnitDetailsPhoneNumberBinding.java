/*
 * Binds a phone-number entry row made of a title and a description text, a TextInputEditText value
 * field and its RWTextInputLayout. The inflate overloads load item_unit_details_phone_number and
 * defer to bind. bind finds the four children by id and returns a binding only when every one
 * exists; otherwise it throws with the name of the missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.R;

/**
 * Holds the views of item_unit_details_phone_number.
 */
public final class ItemUnitDetailsPhoneNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * valueInput and valueLayout are looked up separately, each by its own id, so both ids must be
   * present in the layout.
   */
  @NonNull
  public final TextInputEditText valueInput;

  @NonNull
  public final RWTextInputLayout valueLayout;

  private ItemUnitDetailsPhoneNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull TextInputEditText valueInput, @NonNull RWTextInputLayout valueLayout) {
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.valueInput = valueInput;
    this.valueLayout = valueLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUnitDetailsPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUnitDetailsPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent then decides, and requires a
    // non-null parent when true.
    View root = inflater.inflate(R.layout.item_unit_details_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUnitDetailsPhoneNumberBinding bind(@NonNull View rootView) {
    int id;
    // The ids mix camelCase (tvDescription, tvTitle) and snake_case (value_input, value_layout),
    // and each must match the layout exactly. For example, without value_layout the first three
    // lookups succeed and the error names id/value_layout.
    missingId: {
      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.value_input;
      TextInputEditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      id = R.id.value_layout;
      RWTextInputLayout valueLayout = ViewBindings.findChildViewById(rootView, id);
      if (valueLayout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes the lookups and then throws
      // ClassCastException at this cast.
      return new ItemUnitDetailsPhoneNumberBinding((ConstraintLayout) rootView, tvDescription,
          tvTitle, valueInput, valueLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
