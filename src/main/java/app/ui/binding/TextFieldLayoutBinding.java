/*
 * Binds a text field layout made of a text editor and its surrounding input layout under a
 * ConstraintLayout root. bind looks up the editor, then the hint layout, and builds the holder
 * only if both exist. Otherwise it throws a NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.yanbal.android.maya.pe.R;

public final class TextFieldLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText textEditor;

  @NonNull
  public final RWTextInputLayout textHint;

  private TextFieldLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText textEditor, @NonNull RWTextInputLayout textHint) {
    this.rootView = rootView;
    this.textEditor = textEditor;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFieldLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.text_editor;
      TextInputEditText textEditor = ViewBindings.findChildViewById(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      id = R.id.text_hint;
      RWTextInputLayout textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. A root of any other type than ConstraintLayout
      // throws ClassCastException here.
      return new TextFieldLayoutBinding((ConstraintLayout) rootView, textEditor, textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
