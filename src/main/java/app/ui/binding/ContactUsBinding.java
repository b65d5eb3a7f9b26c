/*
 * Binds an already-inflated contact form layout to typed view references. The static bind method
 * looks up fifteen child views by resource id in a fixed order and stops at the first one that is
 * missing. If every lookup succeeds, it passes the views to the private constructor, which stores
 * them in final public fields; getRoot hands back the root CardView. If a lookup fails, no binding
 * object is created; the method resolves the failing id to its resource name and throws a
 * NullPointerException naming it. No method inflates the layout, so callers must inflate it first
 * and then call bind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatEditText;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.evrinex.core.common.view.ui.CommonTextInputLayout;
import com.yanbal.android.maya.pe.R;

/**
 * Holds final references to the form's views, so a caller can reach each widget without repeated
 * findViewById calls. Once constructed, the set of views never changes.
 */
public final class ContactUsBinding implements ViewBinding {
  /**
   * The view passed to bind, stored as a CardView; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TranslatableCompatTextView actionButton;

  @NonNull
  public final RelativeLayout actionButtonContainer;

  @NonNull
  public final TranslatableCompatTextView additionalText;

  @NonNull
  public final RecyclerView attachmentsList;

  @NonNull
  public final TranslatableCompatTextView attachmentsText;

  @NonNull
  public final SelectableRoundedImageView channelIcon;

  @NonNull
  public final AppCompatImageView contactUsAttachment;

  @NonNull
  public final ProgressBar emailProgressBar;

  @NonNull
  public final CommonTextInputLayout emailTextInput;

  @NonNull
  public final ImageView iconMessageSent;

  @NonNull
  public final TranslatableCompatTextView leadingText;

  @NonNull
  public final RecyclerView subjectChipsList;

  @NonNull
  public final TranslatableCompatTextView subjectText;

  @NonNull
  public final TranslatableCompatEditText yourMessageInput;

  @NonNull
  public final TranslatableCompatTextView yourMessageText;

  /**
   * Private, so bind is the only way to build an instance, and bind calls it only after all
   * fifteen lookups have returned non-null views.
   */
  private ContactUsBinding(@NonNull CardView rootView,
      @NonNull TranslatableCompatTextView actionButton,
      @NonNull RelativeLayout actionButtonContainer,
      @NonNull TranslatableCompatTextView additionalText, @NonNull RecyclerView attachmentsList,
      @NonNull TranslatableCompatTextView attachmentsText,
      @NonNull SelectableRoundedImageView channelIcon,
      @NonNull AppCompatImageView contactUsAttachment, @NonNull ProgressBar emailProgressBar,
      @NonNull CommonTextInputLayout emailTextInput, @NonNull ImageView iconMessageSent,
      @NonNull TranslatableCompatTextView leadingText, @NonNull RecyclerView subjectChipsList,
      @NonNull TranslatableCompatTextView subjectText,
      @NonNull TranslatableCompatEditText yourMessageInput,
      @NonNull TranslatableCompatTextView yourMessageText) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.actionButtonContainer = actionButtonContainer;
    this.additionalText = additionalText;
    this.attachmentsList = attachmentsList;
    this.attachmentsText = attachmentsText;
    this.channelIcon = channelIcon;
    this.contactUsAttachment = contactUsAttachment;
    this.emailProgressBar = emailProgressBar;
    this.emailTextInput = emailTextInput;
    this.iconMessageSent = iconMessageSent;
    this.leadingText = leadingText;
    this.subjectChipsList = subjectChipsList;
    this.subjectText = subjectText;
    this.yourMessageInput = yourMessageInput;
    this.yourMessageText = yourMessageText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * The caller's rootView must be a CardView that contains every listed id. Each lookup result is
   * assigned to a typed local. If a view has the right id but a different class, the assignment
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ContactUsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Any break exits this labeled block, skipping the return, and falls through to the error
    // lines with id still holding the id that failed.
    missingId: {
      id = R.id.action_button;
      // Lookups run top to bottom, so only the first missing view is reported. For example, if
      // action_button and action_button_container are found but additional_text is not, the break
      // happens with id equal to R.id.additional_text, and later views are never searched.
      TranslatableCompatTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.action_button_container;
      RelativeLayout actionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (actionButtonContainer == null) {
        break missingId;
      }

      id = R.id.additional_text;
      TranslatableCompatTextView additionalText = ViewBindings.findChildViewById(rootView, id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.attachments_list;
      RecyclerView attachmentsList = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsList == null) {
        break missingId;
      }

      id = R.id.attachments_text;
      TranslatableCompatTextView attachmentsText = ViewBindings.findChildViewById(rootView, id);
      if (attachmentsText == null) {
        break missingId;
      }

      id = R.id.channel_icon;
      SelectableRoundedImageView channelIcon = ViewBindings.findChildViewById(rootView, id);
      if (channelIcon == null) {
        break missingId;
      }

      id = R.id.contact_us_attachment;
      AppCompatImageView contactUsAttachment = ViewBindings.findChildViewById(rootView, id);
      if (contactUsAttachment == null) {
        break missingId;
      }

      id = R.id.email_progress_bar;
      ProgressBar emailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (emailProgressBar == null) {
        break missingId;
      }

      id = R.id.email_text_input;
      CommonTextInputLayout emailTextInput = ViewBindings.findChildViewById(rootView, id);
      if (emailTextInput == null) {
        break missingId;
      }

      id = R.id.icon_message_sent;
      ImageView iconMessageSent = ViewBindings.findChildViewById(rootView, id);
      if (iconMessageSent == null) {
        break missingId;
      }

      id = R.id.leading_text;
      TranslatableCompatTextView leadingText = ViewBindings.findChildViewById(rootView, id);
      if (leadingText == null) {
        break missingId;
      }

      id = R.id.subject_chips_list;
      RecyclerView subjectChipsList = ViewBindings.findChildViewById(rootView, id);
      if (subjectChipsList == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TranslatableCompatTextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      id = R.id.your_message_input;
      TranslatableCompatEditText yourMessageInput = ViewBindings.findChildViewById(rootView, id);
      if (yourMessageInput == null) {
        break missingId;
      }

      id = R.id.your_message_text;
      TranslatableCompatTextView yourMessageText = ViewBindings.findChildViewById(rootView, id);
      if (yourMessageText == null) {
        break missingId;
      }

      // This is reached only when all fifteen locals are non-null. The cast requires the root
      // itself to be a CardView; any other root type fails here with ClassCastException.
      return new ContactUsBinding((CardView) rootView, actionButton, actionButtonContainer,
          additionalText, attachmentsList, attachmentsText, channelIcon, contactUsAttachment,
          emailProgressBar, emailTextInput, iconMessageSent, leadingText, subjectChipsList,
          subjectText, yourMessageInput, yourMessageText);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view, for example one ending in id/additional_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
