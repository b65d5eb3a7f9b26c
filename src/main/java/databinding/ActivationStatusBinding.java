/*
 * Exposes the nine views of fragment_activation_status as final fields on one object: a cover
 * image, two buttons, four text labels and two icons. Callers either inflate the layout or pass an
 * existing root to bind. bind checks the IDs one by one in field order. It either builds the
 * object with every view present or throws, so a holder of this type never sees a partly bound
 * screen.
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

import app.R;

/**
 * Holds the views of fragment_activation_status.
 */
public final class ActivationStatusBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which narrows the View return type of ViewBinding.getRoot to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cover;

  /**
   * openMailAppButton and backToLoginButton share one type, so only the ID decides which button
   * lands in which field.
   */
  @NonNull
  public final TranslatableMaterialButton openMailAppButton;

  @NonNull
  public final TranslatableCompatTextView resendEmailLabel;

  @NonNull
  public final TranslatableCompatTextView descriptionLabel;

  @NonNull
  public final TranslatableMaterialButton backToLoginButton;

  @NonNull
  public final TranslatableCompatTextView emailConfirmedLabel;

  @NonNull
  public final TranslatableCompatTextView applicationStatusLabel;

  @NonNull
  public final ImageView emailIcon;

  @NonNull
  public final ImageView approvedIcon;

  /**
   * Parameter order must match the call at the end of bind. Several parameters share a type, so a
   * swapped argument would still compile and silently bind the wrong view.
   */
  private ActivationStatusBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cover,
      @NonNull TranslatableMaterialButton openMailAppButton,
      @NonNull TranslatableCompatTextView resendEmailLabel,
      @NonNull TranslatableCompatTextView descriptionLabel,
      @NonNull TranslatableMaterialButton backToLoginButton,
      @NonNull TranslatableCompatTextView emailConfirmedLabel,
      @NonNull TranslatableCompatTextView applicationStatusLabel, @NonNull ImageView emailIcon,
      @NonNull ImageView approvedIcon) {
    this.rootView = rootView;
    this.cover = cover;
    this.openMailAppButton = openMailAppButton;
    this.resendEmailLabel = resendEmailLabel;
    this.descriptionLabel = descriptionLabel;
    this.backToLoginButton = backToLoginButton;
    this.emailConfirmedLabel = emailConfirmedLabel;
    this.applicationStatusLabel = applicationStatusLabel;
    this.emailIcon = emailIcon;
    this.approvedIcon = approvedIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the returned root is detached and
    // has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs, while
    // the parent, if any, still provides layout params. A true attachToParent requires a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.fragment_activation_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivationStatusBinding bind(@NonNull View rootView) {
    int id;
    // Example: if the layout lacks resend_email_label, then cover and open_mail_app_button are
    // found, id is set to R.id.resend_email_label, and that lookup returns null. The break skips
    // the remaining six lookups, and the exception names resend_email_label.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.open_mail_app_button;
      TranslatableMaterialButton openMailAppButton = ViewBindings.findChildViewById(rootView, id);
      if (openMailAppButton == null) {
        break missingId;
      }

      id = R.id.resend_email_label;
      TranslatableCompatTextView resendEmailLabel = ViewBindings.findChildViewById(rootView, id);
      if (resendEmailLabel == null) {
        break missingId;
      }

      id = R.id.description_label;
      TranslatableCompatTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.back_to_login_button;
      TranslatableMaterialButton backToLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (backToLoginButton == null) {
        break missingId;
      }

      id = R.id.email_confirmed_label;
      TranslatableCompatTextView emailConfirmedLabel = ViewBindings.findChildViewById(rootView, id);
      if (emailConfirmedLabel == null) {
        break missingId;
      }

      id = R.id.application_status_label;
      TranslatableCompatTextView applicationStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (applicationStatusLabel == null) {
        break missingId;
      }

      id = R.id.email_icon;
      ImageView emailIcon = ViewBindings.findChildViewById(rootView, id);
      if (emailIcon == null) {
        break missingId;
      }

      id = R.id.approved_icon;
      ImageView approvedIcon = ViewBindings.findChildViewById(rootView, id);
      if (approvedIcon == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after all nine lookups succeed, so a wrong root
      // type shows up as a ClassCastException, not as a missing-ID error.
      return new ActivationStatusBinding((ConstraintLayout) rootView, cover, openMailAppButton,
          resendEmailLabel, descriptionLabel, backToLoginButton, emailConfirmedLabel,
          applicationStatusLabel, emailIcon, approvedIcon);
    }
    // Reached only by a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
