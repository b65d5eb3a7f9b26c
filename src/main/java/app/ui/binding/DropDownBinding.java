/*
 * Binds an already inflated tree with a ConstraintLayout root to a MaterialAutoCompleteTextView
 * and an RWTextInputLayout found by id. bind checks drop_down first and text_hint second, throwing
 * a NullPointerException with the first absent id's name; callers inflate the layout themselves
 * and pass its root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DropDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView dropDown;

  @NonNull
  public final RWTextInputLayout textHint;

  private DropDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView dropDown, @NonNull RWTextInputLayout textHint) {
    this.rootView = rootView;
    this.dropDown = dropDown;
    this.textHint = textHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DropDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.drop_down;
      MaterialAutoCompleteTextView dropDown = ViewBindings.findChildViewById(rootView, id);
      if (dropDown == null) {
        break missingId;
      }

      id = R.id.text_hint;
      RWTextInputLayout textHint = ViewBindings.findChildViewById(rootView, id);
      if (textHint == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind works only on a tree whose top view is a
      // ConstraintLayout or subclass; both children must lie below it.
      return new DropDownBinding((ConstraintLayout) rootView, dropDown, textHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
