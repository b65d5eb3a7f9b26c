/*
 * Binds the views of layout_fragment_settings, a ConstraintLayout root with one nested binding and
 * seventeen direct views. inflate builds the tree and passes its root to bind. bind first finds
 * the toolbar subtree and binds it through ToolbarBinding.bind, then looks up the remaining
 * children in a fixed order. Any lookup that finds nothing ends the block and raises a
 * NullPointerException carrying the missing id's resource name, so a binding is returned only when
 * every lookup here succeeds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_fragment_settings.
 */
public final class SettingsBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a single view, built from the subtree found under the toolbar id.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TranslatableCompatTextView termsLabel;

  @NonNull
  public final TranslatableCompatTextView privacyLabel;

  @NonNull
  public final LinearLayout editNotificationsOption;

  @NonNull
  public final LinearLayout changePasswordOption;

  @NonNull
  public final LinearLayout socialAccountOption;

  @NonNull
  public final LinearLayout accountDeletionOption;

  @NonNull
  public final LinearLayout editProfileOption;

  @NonNull
  public final LinearLayout editLanguageOption;

  @NonNull
  public final LinearLayout termsOption;

  @NonNull
  public final LinearLayout privacyOption;

  @NonNull
  public final TextView currentLanguageText;

  @NonNull
  public final TranslatableCompatTextView securityLabel;

  @NonNull
  public final TranslatableCompatTextView notificationsLabel;

  @NonNull
  public final TranslatableCompatTextView editProfileLabel;

  @NonNull
  public final TranslatableCompatTextView languageLabel;

  @NonNull
  public final TranslatableCompatTextView socialAccountsLabel;

  @NonNull
  public final TranslatableCompatTextView accountDeletionLabel;

  /**
   * Private; bind is the one caller and passes only views it has found, so every field is non-null
   * as the annotations state.
   */
  private SettingsBinding(@NonNull ConstraintLayout rootView, @NonNull ToolbarBinding toolbar,
      @NonNull TranslatableCompatTextView termsLabel,
      @NonNull TranslatableCompatTextView privacyLabel,
      @NonNull LinearLayout editNotificationsOption, @NonNull LinearLayout changePasswordOption,
      @NonNull LinearLayout socialAccountOption, @NonNull LinearLayout accountDeletionOption,
      @NonNull LinearLayout editProfileOption, @NonNull LinearLayout editLanguageOption,
      @NonNull LinearLayout termsOption, @NonNull LinearLayout privacyOption,
      @NonNull TextView currentLanguageText, @NonNull TranslatableCompatTextView securityLabel,
      @NonNull TranslatableCompatTextView notificationsLabel,
      @NonNull TranslatableCompatTextView editProfileLabel,
      @NonNull TranslatableCompatTextView languageLabel,
      @NonNull TranslatableCompatTextView socialAccountsLabel,
      @NonNull TranslatableCompatTextView accountDeletionLabel) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.termsLabel = termsLabel;
    this.privacyLabel = privacyLabel;
    this.editNotificationsOption = editNotificationsOption;
    this.changePasswordOption = changePasswordOption;
    this.socialAccountOption = socialAccountOption;
    this.accountDeletionOption = accountDeletionOption;
    this.editProfileOption = editProfileOption;
    this.editLanguageOption = editLanguageOption;
    this.termsOption = termsOption;
    this.privacyOption = privacyOption;
    this.currentLanguageText = currentLanguageText;
    this.securityLabel = securityLabel;
    this.notificationsLabel = notificationsLabel;
    this.editProfileLabel = editProfileLabel;
    this.languageLabel = languageLabel;
    this.socialAccountsLabel = socialAccountsLabel;
    this.accountDeletionLabel = accountDeletionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand, which keeps bind working on the settings root;
    // when attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.layout_fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Tracks the current lookup so the error path knows which id was absent; each assignment
    // precedes its lookup.
    int id;
    missingId: {
      id = R.id.toolbar;
      // Fetched as a plain View because it is not stored directly; only its subtree is passed on
      // to the nested bind.
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }
      // Binds the toolbar subtree before any later child is checked, so if, say, terms_label is
      // missing, ToolbarBinding.bind has already run and its result is dropped when the block
      // breaks.
      ToolbarBinding toolbar = ToolbarBinding.bind(viewToolbar);

      // From here the checks follow the order of the constructor's parameters; with terms_label
      // and account_deletion_label both absent, the message names terms_label.
      id = R.id.terms_label;
      TranslatableCompatTextView termsLabel = ViewBindings.findChildViewById(rootView, id);
      if (termsLabel == null) {
        break missingId;
      }

      id = R.id.privacy_label;
      TranslatableCompatTextView privacyLabel = ViewBindings.findChildViewById(rootView, id);
      if (privacyLabel == null) {
        break missingId;
      }

      id = R.id.edit_notifications_option;
      LinearLayout editNotificationsOption = ViewBindings.findChildViewById(rootView, id);
      if (editNotificationsOption == null) {
        break missingId;
      }

      id = R.id.change_password_option;
      LinearLayout changePasswordOption = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordOption == null) {
        break missingId;
      }

      id = R.id.social_account_option;
      LinearLayout socialAccountOption = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountOption == null) {
        break missingId;
      }

      id = R.id.account_deletion_option;
      LinearLayout accountDeletionOption = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionOption == null) {
        break missingId;
      }

      id = R.id.edit_profile_option;
      LinearLayout editProfileOption = ViewBindings.findChildViewById(rootView, id);
      if (editProfileOption == null) {
        break missingId;
      }

      id = R.id.edit_language_option;
      LinearLayout editLanguageOption = ViewBindings.findChildViewById(rootView, id);
      if (editLanguageOption == null) {
        break missingId;
      }

      id = R.id.terms_option;
      LinearLayout termsOption = ViewBindings.findChildViewById(rootView, id);
      if (termsOption == null) {
        break missingId;
      }

      id = R.id.privacy_option;
      LinearLayout privacyOption = ViewBindings.findChildViewById(rootView, id);
      if (privacyOption == null) {
        break missingId;
      }

      // Typed as a plain TextView, unlike the labels around it; the assignment cast requires this
      // id to resolve to a TextView or a subclass, else ClassCastException.
      id = R.id.current_language_text;
      TextView currentLanguageText = ViewBindings.findChildViewById(rootView, id);
      if (currentLanguageText == null) {
        break missingId;
      }

      id = R.id.security_label;
      TranslatableCompatTextView securityLabel = ViewBindings.findChildViewById(rootView, id);
      if (securityLabel == null) {
        break missingId;
      }

      id = R.id.notifications_label;
      TranslatableCompatTextView notificationsLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationsLabel == null) {
        break missingId;
      }

      id = R.id.edit_profile_label;
      TranslatableCompatTextView editProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (editProfileLabel == null) {
        break missingId;
      }

      id = R.id.language_label;
      TranslatableCompatTextView languageLabel = ViewBindings.findChildViewById(rootView, id);
      if (languageLabel == null) {
        break missingId;
      }

      id = R.id.social_accounts_label;
      TranslatableCompatTextView socialAccountsLabel = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountsLabel == null) {
        break missingId;
      }

      id = R.id.account_deletion_label;
      TranslatableCompatTextView accountDeletionLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionLabel == null) {
        break missingId;
      }

      // Reached after the toolbar and all seventeen direct lookups succeeded; the root cast throws
      // ClassCastException if the view is not a ConstraintLayout.
      return new SettingsBinding((ConstraintLayout) rootView, toolbar, termsLabel, privacyLabel,
          editNotificationsOption, changePasswordOption, socialAccountOption,
          accountDeletionOption, editProfileOption, editLanguageOption, termsOption, privacyOption,
          currentLanguageText, securityLabel, notificationsLabel, editProfileLabel, languageLabel,
          socialAccountsLabel, accountDeletionLabel);
    }
    // getResourceName turns the failing id into its resource name, so the exception message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
