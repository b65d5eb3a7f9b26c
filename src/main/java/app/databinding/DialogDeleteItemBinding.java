/*
 * Gives typed access to the delete-item dialog, a ConstraintLayout with two MaterialCardViews and
 * two TextViews. inflate builds it from Layout.dialog_delete_item and passes the root to bind.
 * bind looks up the four children by id in order and throws a NullPointerException naming the
 * first absent one. An instance holds only these references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

import com.google.android.material.card.MaterialCardView;

public final class DialogDeleteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardCancel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  private DialogDeleteItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull MaterialCardView cardCancel,
      @NonNull TextView tvCancel, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.card = card;
    this.cardCancel = cardCancel;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so the code after the block knows which view was missing
    // without extra flags.
    missingId: {
      id = ResourceIds.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = ResourceIds.card_cancel;
      MaterialCardView cardCancel = ViewBindings.findChildViewById(rootView, id);
      if (cardCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // Returned only if no lookup broke out. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new DialogDeleteItemBinding((ConstraintLayout) rootView, card, cardCancel, tvCancel,
          tvDelete);
    }
    // Reached only through a break. For example, a layout without tvDelete produces a message with
    // the name of ResourceIds.tvDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogDeleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout parameters; attaching is left to the branch below so the
    // view is added at most once.
    View root = inflater.inflate(Layout.dialog_delete_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }
}
