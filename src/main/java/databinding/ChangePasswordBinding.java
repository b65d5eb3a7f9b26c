/*
 * Binds layout_activity_change_password: a ConstraintLayout holding a back arrow, a title, a
 * submit button, three RWTextInputLayout wrappers, three TextInputEditText inputs and two text
 * views. inflate creates the tree, optionally attaches it to the parent, then calls bind. bind
 * resolves the eleven required children in a fixed sequence, and the first that is missing aborts
 * with a NullPointerException naming its id. The resulting holder exposes each child as a final
 * public field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.R;

/**
 * Holds the views of layout_activity_change_password.
 */
public final class ChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final TranslatableMaterialButton submitButton;

  /**
   * The three layout fields and the three input fields are looked up independently by their own
   * ids. bind does not check that an input sits inside the matching layout.
   */
  @NonNull
  public final RWTextInputLayout oldPasswordLayout;

  @NonNull
  public final RWTextInputLayout newPasswordLayout;

  @NonNull
  public final RWTextInputLayout confirmPasswordLayout;

  @NonNull
  public final TranslatableCompatTextView forgotLabel;

  @NonNull
  public final TranslatableCompatTextView recoverLink;

  @NonNull
  public final TextInputEditText oldPasswordInput;

  @NonNull
  public final TextInputEditText newPasswordInput;

  @NonNull
  public final TextInputEditText confirmPasswordInput;

  /**
   * Every argument is positional, and many share a type: three RWTextInputLayout, three
   * TextInputEditText and three TranslatableCompatTextView. Swapping two of the same type in the
   * call from bind still compiles but wires fields to the wrong views.
   */
  private ChangePasswordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowBack,
      @NonNull TranslatableCompatTextView title, @NonNull TranslatableMaterialButton submitButton,
      @NonNull RWTextInputLayout oldPasswordLayout, @NonNull RWTextInputLayout newPasswordLayout,
      @NonNull RWTextInputLayout confirmPasswordLayout,
      @NonNull TranslatableCompatTextView forgotLabel,
      @NonNull TranslatableCompatTextView recoverLink, @NonNull TextInputEditText oldPasswordInput,
      @NonNull TextInputEditText newPasswordInput,
      @NonNull TextInputEditText confirmPasswordInput) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.title = title;
    this.submitButton = submitButton;
    this.oldPasswordLayout = oldPasswordLayout;
    this.newPasswordLayout = newPasswordLayout;
    this.confirmPasswordLayout = confirmPasswordLayout;
    this.forgotLabel = forgotLabel;
    this.recoverLink = recoverLink;
    this.oldPasswordInput = oldPasswordInput;
    this.newPasswordInput = newPasswordInput;
    this.confirmPasswordInput = confirmPasswordInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the inflated root is never attached by the inflater
    // itself.
    View root = inflater.inflate(R.layout.layout_activity_change_password, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, and then parent must be non-null or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so it is still set to the failing id when a break leaves
    // the block.
    int id;
    // Each break jumps past the return to the error path. The lookups run in declaration order, so
    // the earliest missing child is the one reported.
    missingId: {
      id = R.id.arrow_back;
      // The result's class is checked at this assignment. A view with this id but another class
      // throws ClassCastException rather than taking the missing-view path.
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TranslatableMaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The wrapper layouts are resolved before the inputs. If both a layout and an input are
      // absent, the layout's id is reported.
      id = R.id.old_password_layout;
      RWTextInputLayout oldPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.new_password_layout;
      RWTextInputLayout newPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordLayout == null) {
        break missingId;
      }

      id = R.id.confirm_password_layout;
      RWTextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordLayout == null) {
        break missingId;
      }

      id = R.id.forgot_label;
      TranslatableCompatTextView forgotLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotLabel == null) {
        break missingId;
      }

      id = R.id.recover_link;
      TranslatableCompatTextView recoverLink = ViewBindings.findChildViewById(rootView, id);
      if (recoverLink == null) {
        break missingId;
      }

      // Example: if all eight earlier lookups succeed and old_password_input is absent, the block
      // exits with id set to R.id.old_password_input.
      id = R.id.old_password_input;
      TextInputEditText oldPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInput == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      TextInputEditText newPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      TextInputEditText confirmPasswordInput = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new ChangePasswordBinding((ConstraintLayout) rootView, arrowBack, title, submitButton,
          oldPasswordLayout, newPasswordLayout, confirmPasswordLayout, forgotLabel, recoverLink,
          oldPasswordInput, newPasswordInput, confirmPasswordInput);
    }
    // The package:type/entry name, not the numeric id, goes into the message, so the failing child
    // can be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
