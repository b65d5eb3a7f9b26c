/*
 * Binds a decimal-attribute row made of a text input layout and its edit text under a
 * ConstraintLayout root. inflate delegates to bind, which resolves value_text and then
 * input_field. It either constructs the binding with both or throws a NullPointerException naming
 * the first absent id.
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

import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.R;

/**
 * Holds the views of item_edit_profile_custom_attribute_type_float.
 */
public final class DecimalAttributeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText valueText;

  @NonNull
  public final RWTextInputLayout inputField;

  private DecimalAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText valueText, @NonNull RWTextInputLayout inputField) {
    this.rootView = rootView;
    this.valueText = valueText;
    this.inputField = inputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DecimalAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DecimalAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here leaves attaching under the control of attachToParent alone.
    View root = inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DecimalAttributeBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path below knows which view was missing; with two
    // lookups, it reports value_text if that is absent, and input_field otherwise.
    missingId: {
      id = R.id.value_text;
      TextInputEditText valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.input_field;
      RWTextInputLayout inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the root is not a ConstraintLayout.
      return new DecimalAttributeBinding((ConstraintLayout) rootView, valueText, inputField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
