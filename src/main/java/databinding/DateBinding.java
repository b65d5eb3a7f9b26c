/*
 * Binds the item_sign_up_date_picker layout, keeping its root ConstraintLayout, the text editor
 * and the RWTextInputLayout hint wrapper as final fields. inflate builds the view tree and passes
 * it to bind, which resolves both children once. bind can also be called directly on a tree
 * inflated elsewhere, as long as that tree contains both IDs.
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

import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.R;

/**
 * Holds the views of item_sign_up_date_picker.
 */
public final class DateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText textEditor;

  @NonNull
  public final RWTextInputLayout textHint;

  private DateBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText textEditor,
      @NonNull RWTextInputLayout textHint) {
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
  public static DateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so layout_
    // attributes on the layout root are not applied until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the view, so the addView below is the only attach; a
    // true flag with a null parent cannot reach a working addView.
    View root = inflater.inflate(R.layout.item_sign_up_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run text_editor first, then text_hint, and id is overwritten before each one. If the
    // editor is found but the hint is not, id equals R.id.text_hint and the thrown message names
    // that resource.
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

      return new DateBinding((ConstraintLayout) rootView, textEditor, textHint);
    }
    // getResourceName turns the numeric ID into its full resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
