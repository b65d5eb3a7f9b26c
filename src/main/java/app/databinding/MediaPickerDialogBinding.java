/*
 * Gives typed access to the views of the dialog_media_picker layout. inflate() creates the layout
 * detached, adds it to the parent on request, and passes it to bind(). bind() finds six required
 * children in order and throws a NullPointerException naming the first ID not found. The
 * constructor stores them, then points tvCancel, tvSelectImage and tvTakePhoto at the same objects
 * as cancel, selectImage and takePhoto.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.Layout;
import app.resources.ResourceIds;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MediaPickerDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  /**
   * Found under ResourceIds.card_cancel; card comes from ResourceIds.card.
   */
  @NonNull
  public final MaterialCardView cardCancel;

  /**
   * Found under ResourceIds.tvCancel; tvCancel below is the same object.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView selectImage;

  @NonNull
  public final TextView takePhoto;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectImage;

  @NonNull
  public final TextView tvTakePhoto;

  private MediaPickerDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final MaterialCardView card, @NonNull final MaterialCardView cardCancel,
      @NonNull final TextView cancel, @NonNull final TextView selectImage,
      @NonNull final TextView takePhoto, @NonNull final TextView title) {
    this.rootView = rootView;
    this.card = card;
    this.cardCancel = cardCancel;
    this.cancel = cancel;
    this.selectImage = selectImage;
    this.takePhoto = takePhoto;
    this.title = title;
    // These copies must follow the assignments they read from.
    this.tvCancel = this.cancel;
    this.tvSelectImage = this.selectImage;
    this.tvTakePhoto = this.takePhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaPickerDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // attachToRoot is false, so the inflated view is returned and becomes the root even when a
    // parent is supplied. The parent receives it through addView only if attachToParent is true.
    final View root = inflater.inflate(Layout.dialog_media_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaPickerDialogBinding bind(@NonNull final View rootView) {
    // Holds the ID under lookup so a break leaves the missing view's ID for the error message.
    int id;
    // Each required child is looked up in turn; the first one missing is reported below.
    missingId: {
      id = ResourceIds.card;
      final MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }
      id = ResourceIds.card_cancel;
      final MaterialCardView cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }
      id = ResourceIds.tvCancel;
      final TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      id = ResourceIds.tvSelectImage;
      final TextView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }
      id = ResourceIds.tvTakePhoto;
      final TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }
      id = ResourceIds.tvTitle;
      final TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed; the root is cast to ConstraintLayout here.
      return new MediaPickerDialogBinding((ConstraintLayout) rootView, card, cardCancel, cancel, selectImage, takePhoto, title);
    }
    // Lookups stop at the first null: with tvSelectImage and tvTitle both absent, the message
    // names tvSelectImage.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
