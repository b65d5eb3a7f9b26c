/*
 * Binds the item_sign_up_date_time_picker layout and keeps its root ConstraintLayout, the
 * RWTextInputLayout hint wrapper and the text editor as final fields. The inflate overloads
 * inflate the layout without attaching it, attach it only when asked, and then call bind. bind
 * resolves each child by ID once and throws if any child is absent, so a returned binding always
 * holds all three views.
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
 * Holds the views of item_sign_up_date_time_picker.
 */
public final class DateTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RWTextInputLayout textHint;

  @NonNull
  public final TextInputEditText textEditor;

  private DateTimeBinding(@NonNull ConstraintLayout rootView, @NonNull RWTextInputLayout textHint,
      @NonNull TextInputEditText textEditor) {
    this.rootView = rootView;
    this.textHint = textHint;
    this.textEditor = textEditor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, so the view is added at most once, by the addView
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_sign_up_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateTimeBinding bind(@NonNull View rootView) {
    int id;
    // The hint is looked up before the editor, the reverse of the date-only binding. If both views
    // are missing, id still equals R.id.text_hint when the block breaks, so only the hint is named
    // in the error.
    missingId: {
      id = R.id.text_hint;
      RWTextInputLayout textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      id = R.id.text_editor;
      TextInputEditText textEditor = ViewBindings.findChildViewById(rootView, id);
      if (textEditor == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new DateTimeBinding((ConstraintLayout) rootView, textHint, textEditor);
    }
    // Runs only after a break, so id is always the ID of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
