/*
 * Gives typed access to the four input views of the item_edit_profile_custom_attribute_type_text
 * layout: two TextInputEditText and two RWTextInputLayout fields. inflate creates the layout and
 * hands its root to bind. bind resolves input_field, input_layout, editor and hint in that order
 * and stops at the first ID that is not found, reporting it by resource name in a
 * NullPointerException.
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
 * Holds the views of item_edit_profile_custom_attribute_type_text.
 */
public final class EditFieldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final RWTextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText editor;

  @NonNull
  public final RWTextInputLayout hint;

  private EditFieldBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText inputField, @NonNull RWTextInputLayout inputLayout,
      @NonNull TextInputEditText editor, @NonNull RWTextInputLayout hint) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.editor = editor;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until a caller adds it.
   */
  @NonNull
  public static EditFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because attaching through the
    // inflater would return the parent rather than the inflated root that bind needs. The root is
    // added by hand on the next lines.
    View root = inflater.inflate(R.layout.item_edit_profile_custom_attribute_type_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFieldBinding bind(@NonNull View rootView) {
    // ViewBindings.findChildViewById searches only the descendants of rootView, so none of the
    // four IDs may sit on the root itself.
    int id;
    missingId: {
      id = R.id.input_field;
      TextInputEditText inputField = ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      id = R.id.input_layout;
      RWTextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.editor;
      TextInputEditText editor = ViewBindings.findChildViewById(rootView, id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.hint;
      RWTextInputLayout hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      return new EditFieldBinding((ConstraintLayout) rootView, inputField, inputLayout, editor,
          hint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
