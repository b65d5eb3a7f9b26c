/*
 * Gives typed, non-null access to the views of the sign-in layout: the ConstraintLayout root plus
 * thirteen children found by id. Callers either call inflate, which builds the layout and then
 * delegates to bind, or call bind on a view that is already inflated. Both paths end in the
 * private constructor, so an instance exists only when every required child was found. The fields
 * are final and set once, so a binding stays tied to the view tree it was built from. A failed
 * lookup surfaces as a NullPointerException naming the first absent id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableMaterialButton;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.R;

/**
 * Holds the views of fragment_sign_in.
 */
public final class FragmentSignInBinding implements ViewBinding {
  /**
   * Root view that was passed to bind; held privately and exposed only through getRoot, typed as
   * ConstraintLayout because bind casts to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView signInCover;

  @NonNull
  public final TextView signInText;

  @NonNull
  public final RWTextInputLayout identityLayout;

  @NonNull
  public final RWTextInputLayout passwordLayout;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final TextView forgotPasswordLabel;

  @NonNull
  public final TranslatableMaterialButton signInButton;

  @NonNull
  public final TextView copyright;

  @NonNull
  public final TextView privacyLink;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextInputEditText identityInput;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final TextView noAccountLabel;

  /**
   * Private so instances come only from bind, which has already null-checked every view argument;
   * the constructor only stores references and does no lookups of its own.
   */
  private FragmentSignInBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView signInCover,
      @NonNull TextView signInText, @NonNull RWTextInputLayout identityLayout,
      @NonNull RWTextInputLayout passwordLayout, @NonNull TextInputEditText passwordInput,
      @NonNull TextView forgotPasswordLabel, @NonNull TranslatableMaterialButton signInButton,
      @NonNull TextView copyright, @NonNull TextView privacyLink, @NonNull TextView termsLink,
      @NonNull TextInputEditText identityInput, @NonNull ShimmerFrameLayout disabledScreen,
      @NonNull TextView noAccountLabel) {
    this.rootView = rootView;
    this.signInCover = signInCover;
    this.signInText = signInText;
    this.identityLayout = identityLayout;
    this.passwordLayout = passwordLayout;
    this.passwordInput = passwordInput;
    this.forgotPasswordLabel = forgotPasswordLabel;
    this.signInButton = signInButton;
    this.copyright = copyright;
    this.privacyLink = privacyLink;
    this.termsLink = termsLink;
    this.identityInput = identityInput;
    this.disabledScreen = disabledScreen;
    this.noAccountLabel = noAccountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root's layout_ attributes are not turned into layout
   * params by a container; suited to a view that is set as content or attached later.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but always with attachToRoot false, so the parent only supplies layout
   * params and adding is decided here; when attachToParent is true the root is added with addView
   * before bind runs, which requires a non-null parent.
   */
  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child in a fixed order inside the labeled block, and id is set before each
   * lookup, so when one returns null the break leaves id holding exactly that view's id. For
   * example, if sign_in_cover and sign_in_text exist but identity_layout is absent, the block is
   * left at the third check, the message names identity_layout, and the later views are not
   * searched.
   */
  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sign_in_cover;
      ImageView signInCover = ViewBindings.findChildViewById(rootView, id);
      if (signInCover == null) {
        break missingId;
      }

      id = R.id.sign_in_text;
      TextView signInText = ViewBindings.findChildViewById(rootView, id);
      if (signInText == null) {
        break missingId;
      }

      id = R.id.identity_layout;
      RWTextInputLayout identityLayout = ViewBindings.findChildViewById(rootView, id);
      if (identityLayout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      RWTextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = ViewBindings.findChildViewById(rootView, id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.forgot_password_label;
      TextView forgotPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordLabel == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      TranslatableMaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.copyright;
      TextView copyright = ViewBindings.findChildViewById(rootView, id);
      if (copyright == null) {
        break missingId;
      }

      id = R.id.privacy_link;
      TextView privacyLink = ViewBindings.findChildViewById(rootView, id);
      if (privacyLink == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = ViewBindings.findChildViewById(rootView, id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.identity_input;
      TextInputEditText identityInput = ViewBindings.findChildViewById(rootView, id);
      if (identityInput == null) {
        break missingId;
      }

      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.no_account_label;
      TextView noAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (noAccountLabel == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast requires the passed view to be
      // a ConstraintLayout, otherwise a ClassCastException is thrown instead of the missing-id
      // error.
      return new FragmentSignInBinding((ConstraintLayout) rootView, signInCover, signInText,
          identityLayout, passwordLayout, passwordInput, forgotPasswordLabel, signInButton,
          copyright, privacyLink, termsLink, identityInput, disabledScreen, noAccountLabel);
    }
    // Runs only after a break: getResourceName turns the int id into its full resource name, so
    // the exception message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
