/*
 * Binds a ConstraintLayout holding a TextInputEditText and an RWTextInputLayout. bind looks up
 * text_editor and then text_hint, and hands both with the cast root to the constructor. getRoot
 * returns that root.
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

public final class TextEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText textEditor;

  @NonNull
  public final RWTextInputLayout textHint;

  private TextEditorBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * If both views are missing, the message names text_editor, because the first break exits before
   * text_hint is tried. A root that is not a ConstraintLayout throws ClassCastException at the
   * constructor call.
   */
  @NonNull
  public static TextEditorBinding bind(@NonNull View rootView) {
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

      return new TextEditorBinding((ConstraintLayout) rootView, textEditor, textHint);
    }
    // Turns the failed int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
