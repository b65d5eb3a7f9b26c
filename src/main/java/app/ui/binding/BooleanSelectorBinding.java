/*
 * Holds the ConstraintLayout root of item_sign_up_boolean together with its RWTextInputLayout and
 * the TextInputEditText stored as valueView. Callers either inflate the layout or pass an already
 * inflated root to bind. Both paths end in bind, which fails fast with a NullPointerException
 * naming the first child it cannot find.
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
 * Holds the views of item_sign_up_boolean.
 */
public final class BooleanSelectorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RWTextInputLayout layout;

  @NonNull
  public final TextInputEditText valueView;

  private BooleanSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull RWTextInputLayout layout, @NonNull TextInputEditText valueView) {
    this.rootView = rootView;
    this.layout = layout;
    this.valueView = valueView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BooleanSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BooleanSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sign_up_boolean, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this call throws NullPointerException before
      // bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BooleanSelectorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup breaks out with id still set. For example, a root lacking value_view
      // ends with id equal to R.id.value_view, even though layout was already found.
      id = R.id.layout;
      RWTextInputLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextInputEditText valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new BooleanSelectorBinding((ConstraintLayout) rootView, layout, valueView);
    }
    // getResourceName turns the numeric ID into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
