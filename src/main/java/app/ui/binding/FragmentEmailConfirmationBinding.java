/*
 * Binds fragment_email_confirmation: a cover ImageView, a resend control, an open-mail-app button
 * and two text views, all under a ConstraintLayout root. The inflate overloads produce the tree
 * and pass it to bind. bind resolves the five ids in order and either returns a binding holding
 * all of them or throws naming the first missing one. Wiring clicks or text to these views is left
 * to whoever holds the binding.
 */
package app.ui.binding;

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

import app.R;

/**
 * Holds the views of fragment_email_confirmation.
 */
public final class FragmentEmailConfirmationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  /**
   * Typed as TranslatableCompatTextView, not a button class, although the id calls it a button.
   * Only openMailAppButton is a TranslatableMaterialButton.
   */
  @NonNull
  public final TranslatableCompatTextView resendEmailButton;

  @NonNull
  public final TranslatableMaterialButton openMailAppButton;

  @NonNull
  public final TranslatableCompatTextView description;

  @NonNull
  public final TranslatableCompatTextView emailMessage;

  private FragmentEmailConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cover, @NonNull TranslatableCompatTextView resendEmailButton,
      @NonNull TranslatableMaterialButton openMailAppButton,
      @NonNull TranslatableCompatTextView description,
      @NonNull TranslatableCompatTextView emailMessage) {
    this.rootView = rootView;
    this.cover = cover;
    this.resendEmailButton = resendEmailButton;
    this.openMailAppButton = openMailAppButton;
    this.description = description;
    this.emailMessage = emailMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false to the three-argument form, so the root comes back detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag stays false so that the view passed to bind is this layout's
    // root. The optional addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_email_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run cover, resend_email_button, open_mail_app_button, description, email_message.
    // For example, if only description is absent, cover and both controls are found first and the
    // break leaves id at R.id.description.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.resend_email_button;
      // The declared type must match the view's real class in the layout, or the assignment from
      // the generic lookup fails with a ClassCastException.
      TranslatableCompatTextView resendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailButton == null) {
        break missingId;
      }

      id = R.id.open_mail_app_button;
      TranslatableMaterialButton openMailAppButton = ViewBindings.findChildViewById(rootView, id);
      if (openMailAppButton == null) {
        break missingId;
      }

      id = R.id.description;
      TranslatableCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_message;
      TranslatableCompatTextView emailMessage = ViewBindings.findChildViewById(rootView, id);
      if (emailMessage == null) {
        break missingId;
      }

      // Reached only with all five views non-null. The root cast requires a ConstraintLayout.
      return new FragmentEmailConfirmationBinding((ConstraintLayout) rootView, cover,
          resendEmailButton, openMailAppButton, description, emailMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The id from the failed lookup becomes a readable resource name in the NullPointerException
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
