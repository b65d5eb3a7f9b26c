/*
 * Gives typed access to the add-contact dialog, a ConstraintLayout with two MaterialCardViews and
 * four TextViews. inflate builds the view tree from Layout.dialog_add_contact and passes its root
 * to bind. bind looks up the six children by id in declaration order and throws a
 * NullPointerException naming the first missing one. An instance only stores the view references
 * it was given and holds no other state.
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

public final class DialogAddContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialCardView cardCancel;

  @NonNull
  public final TextView tvAddContact;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCreateContact;

  @NonNull
  public final TextView tvImportContacts;

  private DialogAddContactBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull MaterialCardView cardCancel,
      @NonNull TextView tvAddContact, @NonNull TextView tvCancel, @NonNull TextView tvCreateContact,
      @NonNull TextView tvImportContacts) {
    this.rootView = rootView;
    this.card = card;
    this.cardCancel = cardCancel;
    this.tvAddContact = tvAddContact;
    this.tvCancel = tvCancel;
    this.tvCreateContact = tvCreateContact;
    this.tvImportContacts = tvImportContacts;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddContactBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the failure path below reports exactly the id whose lookup
    // came back null.
    int id;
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

      id = ResourceIds.tvAddContact;
      TextView tvAddContact = ViewBindings.findChildViewById(rootView, id);
      if (tvAddContact == null) {
        break missingId;
      }

      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvCreateContact;
      TextView tvCreateContact = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateContact == null) {
        break missingId;
      }

      id = ResourceIds.tvImportContacts;
      TextView tvImportContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvImportContacts == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast still throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogAddContactBinding((ConstraintLayout) rootView, card, cardCancel,
          tvAddContact, tvCancel, tvCreateContact, tvImportContacts);
    }
    // Only reachable through a break. For example, a layout lacking the cancel card reports the
    // name of ResourceIds.card_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogAddContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets parent supply layout parameters while the
    // view is added at most once, by the branch below.
    View root = inflater.inflate(Layout.dialog_add_contact, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it.
      parent.addView(root);
    }
    // bind runs after attachment, so if a child is missing the root is already added to parent
    // when the exception propagates.
    return bind(root);
  }
}
