/*
 * Binds a text editor layout whose ConstraintLayout root holds a TextInputEditText with id
 * text_editor and an RWTextInputLayout with id text_hint. bind is the only factory. It requires
 * both views and throws a NullPointerException naming the first absent one.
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

public final class LayoutTextEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText textEditor;

  @NonNull
  public final RWTextInputLayout textHint;

  private LayoutTextEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText textEditor, @NonNull RWTextInputLayout textHint) {
    this.rootView = rootView;
    this.textEditor = textEditor;
    this.textHint = textHint;
  }


  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutTextEditorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text_editor is checked before text_hint, so when both are missing the message names
      // text_editor only.
      TextInputEditText textEditor = ViewBindings.findChildViewById(rootView, R.id.text_editor);
      if (textEditor == null) {
        id = R.id.text_editor;
        break missingId;
      }
      RWTextInputLayout textHint = ViewBindings.findChildViewById(rootView, R.id.text_hint);
      if (textHint == null) {
        id = R.id.text_hint;
        break missingId;
      }
      // The cast requires a ConstraintLayout root. Otherwise ClassCastException is thrown, even
      // though both lookups succeeded.
      return new LayoutTextEditorBinding((ConstraintLayout) rootView, textEditor, textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
