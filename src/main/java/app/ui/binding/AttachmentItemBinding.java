/*
 * Holds typed references to the views of an attachment item: a rounded cover image, a remove icon
 * and a size text, under a ConstraintLayout root. The static bind method finds each child by id
 * inside a view that is already inflated and passes them to the private constructor, so instances
 * are only created through bind. The first missing child stops the lookups and raises a
 * NullPointerException that names its id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class AttachmentItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final SelectableRoundedImageView attachmentCover;

  @NonNull
  public final AppCompatImageView attachmentRemove;

  @NonNull
  public final TranslatableCompatTextView attachmentSize;

  private AttachmentItemBinding(@NonNull ConstraintLayout root,
      @NonNull SelectableRoundedImageView attachmentCover,
      @NonNull AppCompatImageView attachmentRemove,
      @NonNull TranslatableCompatTextView attachmentSize) {
    this.root = root;
    this.attachmentCover = attachmentCover;
    this.attachmentRemove = attachmentRemove;
    this.attachmentSize = attachmentSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * rootView must be the ConstraintLayout at the top of the item layout. If it is another type,
   * the cast in the return throws ClassCastException, but only after all three lookups have
   * succeeded.
   */
  @NonNull
  public static AttachmentItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.attachment_cover;
      SelectableRoundedImageView attachmentCover = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCover == null) {
        break missingId;
      }

      id = R.id.attachment_remove;
      AppCompatImageView attachmentRemove = ViewBindings.findChildViewById(rootView, id);
      if (attachmentRemove == null) {
        break missingId;
      }

      id = R.id.attachment_size;
      TranslatableCompatTextView attachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (attachmentSize == null) {
        break missingId;
      }

      return new AttachmentItemBinding((ConstraintLayout) rootView, attachmentCover,
          attachmentRemove, attachmentSize);
    }
    // id still holds the last id assigned, which is the one whose lookup failed. For example, a
    // missing remove icon leaves R.id.attachment_remove, and getResourceName turns it into its
    // full package:id/attachment_remove name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
