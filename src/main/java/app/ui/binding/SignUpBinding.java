/*
 * Binds a sign-up layout whose ConstraintLayout root holds a back button image and a cover image.
 * bind finds back_button, then sign_up_cover, and returns the binding only when both exist; a
 * missing one ends the search with a NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yanbal.android.maya.pe.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView signUpCover;

  private SignUpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backButton,
      @NonNull ImageView signUpCover) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.signUpCover = signUpCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.sign_up_cover;
      ImageView signUpCover = ViewBindings.findChildViewById(rootView, id);
      if (signUpCover == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; the two lookups do not check the
      // root's type.
      return new SignUpBinding((ConstraintLayout) rootView, backButton, signUpCover);
    }
    // id still names the lookup that failed; for example, sign_up_cover when only the back button
    // was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
