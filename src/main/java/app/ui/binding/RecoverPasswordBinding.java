/*
 * Holds typed references to the password recovery screen's views, built only from a tree the
 * caller has already inflated: bind is the only way in and no inflate method exists. bind looks up
 * sixteen children by id in a fixed order. It stops at the first one absent and throws a
 * NullPointerException naming it. When all are present it calls the private constructor, which
 * stores them along with the root. Both the recovery views and the sent-message views are required
 * at once, so the layout must contain both sets.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.RWTextInputLayout;
import com.yanbal.android.maya.pe.R;

public final class RecoverPasswordBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView backgroundCover;

  @NonNull
  public final NestedScrollView contentRoot;

  @NonNull
  public final TranslatableCompatTextView description;

  /**
   * emailEditor and emailHint are each found by searching from the root, not by asking the input
   * layout for its edit text, so the editor is found only if it carries the email_editor id
   * itself.
   */
  @NonNull
  public final TextInputEditText emailEditor;

  @NonNull
  public final RWTextInputLayout emailHint;

  @NonNull
  public final LinearLayout gradient;

  @NonNull
  public final AppBarLayout mainAppBar;

  @NonNull
  public final CollapsingToolbarLayout mainCollapsing;

  @NonNull
  public final TextView messageSentTitle;

  @NonNull
  public final TranslatableCompatTextView nextButtonTitle;

  @NonNull
  public final RelativeLayout recoverButtonRoot;

  @NonNull
  public final ImageView recoverSentIcon;

  @NonNull
  public final RelativeLayout recoverSentRoot;

  /**
   * Same instance as getRoot(); bind fills it with a cast of the root rather than a lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout recoveryRoot;

  @NonNull
  public final TranslatableCompatTextView screenTitle;

  @NonNull
  public final TranslatableCompatTextView subtitle;

  /**
   * Private; instances come only from bind, which has null-checked each child view passed here.
   */
  private RecoverPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView backgroundCover, @NonNull NestedScrollView contentRoot,
      @NonNull TranslatableCompatTextView description, @NonNull TextInputEditText emailEditor,
      @NonNull RWTextInputLayout emailHint, @NonNull LinearLayout gradient,
      @NonNull AppBarLayout mainAppBar, @NonNull CollapsingToolbarLayout mainCollapsing,
      @NonNull TextView messageSentTitle, @NonNull TranslatableCompatTextView nextButtonTitle,
      @NonNull RelativeLayout recoverButtonRoot, @NonNull ImageView recoverSentIcon,
      @NonNull RelativeLayout recoverSentRoot, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout recoveryRoot, @NonNull TranslatableCompatTextView screenTitle,
      @NonNull TranslatableCompatTextView subtitle) {
    this.rootView = rootView;
    this.backgroundCover = backgroundCover;
    this.contentRoot = contentRoot;
    this.description = description;
    this.emailEditor = emailEditor;
    this.emailHint = emailHint;
    this.gradient = gradient;
    this.mainAppBar = mainAppBar;
    this.mainCollapsing = mainCollapsing;
    this.messageSentTitle = messageSentTitle;
    this.nextButtonTitle = nextButtonTitle;
    this.recoverButtonRoot = recoverButtonRoot;
    this.recoverSentIcon = recoverSentIcon;
    this.recoverSentRoot = recoverSentRoot;
    this.coordinatorLayout = coordinatorLayout;
    this.recoveryRoot = recoveryRoot;
    this.screenTitle = screenTitle;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Takes an already inflated root, such as one from LayoutInflater. A root that is not a
   * CoordinatorLayout fails with ClassCastException, but only if every lookup before the cast has
   * succeeded.
   */
  @NonNull
  public static RecoverPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      // Lookups run in the order written, so with both gradient and subtitle missing the message
      // names gradient, since it is checked first.
      id = R.id.background_cover;
      ImageView backgroundCover = ViewBindings.findChildViewById(rootView, id);
      if (backgroundCover == null) {
        break missingId;
      }

      id = R.id.content_root;
      NestedScrollView contentRoot = ViewBindings.findChildViewById(rootView, id);
      if (contentRoot == null) {
        break missingId;
      }

      id = R.id.description;
      TranslatableCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.email_editor;
      TextInputEditText emailEditor = ViewBindings.findChildViewById(rootView, id);
      if (emailEditor == null) {
        break missingId;
      }

      id = R.id.email_hint;
      RWTextInputLayout emailHint = ViewBindings.findChildViewById(rootView, id);
      if (emailHint == null) {
        break missingId;
      }

      id = R.id.gradient;
      LinearLayout gradient = ViewBindings.findChildViewById(rootView, id);
      if (gradient == null) {
        break missingId;
      }

      id = R.id.main_appbar;
      AppBarLayout mainAppBar = ViewBindings.findChildViewById(rootView, id);
      if (mainAppBar == null) {
        break missingId;
      }

      id = R.id.main_collapsing;
      CollapsingToolbarLayout mainCollapsing = ViewBindings.findChildViewById(rootView, id);
      if (mainCollapsing == null) {
        break missingId;
      }

      id = R.id.message_sent_title;
      TextView messageSentTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageSentTitle == null) {
        break missingId;
      }

      id = R.id.next_button_title;
      TranslatableCompatTextView nextButtonTitle = ViewBindings.findChildViewById(rootView, id);
      if (nextButtonTitle == null) {
        break missingId;
      }

      id = R.id.recover_button_root;
      RelativeLayout recoverButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (recoverButtonRoot == null) {
        break missingId;
      }

      id = R.id.recover_sent_icon;
      ImageView recoverSentIcon = ViewBindings.findChildViewById(rootView, id);
      if (recoverSentIcon == null) {
        break missingId;
      }

      id = R.id.recover_sent_root;
      RelativeLayout recoverSentRoot = ViewBindings.findChildViewById(rootView, id);
      if (recoverSentRoot == null) {
        break missingId;
      }

      // The cast does no search and cannot leave the block early; it only fails, with
      // ClassCastException, for a root of another type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.recovery_root;
      RelativeLayout recoveryRoot = ViewBindings.findChildViewById(rootView, id);
      if (recoveryRoot == null) {
        break missingId;
      }

      id = R.id.screen_title;
      TranslatableCompatTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TranslatableCompatTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached after all sixteen lookups returned views; the root goes in twice, as the private
      // root and as coordinatorLayout.
      return new RecoverPasswordBinding((CoordinatorLayout) rootView, backgroundCover, contentRoot,
          description, emailEditor, emailHint, gradient, mainAppBar, mainCollapsing,
          messageSentTitle, nextButtonTitle, recoverButtonRoot, recoverSentIcon, recoverSentRoot,
          coordinatorLayout, recoveryRoot, screenTitle, subtitle);
    }
    // id still holds the id whose lookup came back null; getResourceName gives its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
