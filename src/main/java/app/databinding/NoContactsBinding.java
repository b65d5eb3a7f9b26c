/*
 * Binds the empty-contacts layout: two outlined buttons and two text views found under a
 * LinearLayout root, plus the root itself exposed a second time as container. bind checks the
 * lookups in order and throws on the first missing view. The private constructor runs only when
 * all of them are found.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.torvefen.uicomponents.TorveFenOutlinedButton;

import app.resources.ResourceIds;

public final class NoContactsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TorveFenOutlinedButton addContactButton;

  @NonNull
  public final TorveFenOutlinedButton importContactsButton;

  /**
   * The same object that getRoot returns; it is not looked up by id.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView noContactsMessage;

  @NonNull
  public final TextView noContactsTitle;

  private NoContactsBinding(@NonNull LinearLayout rootView,
      @NonNull TorveFenOutlinedButton addContactButton,
      @NonNull TorveFenOutlinedButton importContactsButton, @NonNull LinearLayout container,
      @NonNull TextView noContactsMessage, @NonNull TextView noContactsTitle) {
    this.rootView = rootView;
    this.addContactButton = addContactButton;
    this.importContactsButton = importContactsButton;
    this.container = container;
    this.noContactsMessage = noContactsMessage;
    this.noContactsTitle = noContactsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only bind is offered here, so the caller supplies the inflated root.
   */
  @NonNull
  public static NoContactsBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is not found.
    missingId:
    {
      id = ResourceIds.btnAddContact;
      TorveFenOutlinedButton addContactButton = ViewBindings.findChildViewById(rootView, id);
      if (addContactButton == null) {
        break missingId;
      }

      id = ResourceIds.btnImportContacts;
      TorveFenOutlinedButton importContactsButton = ViewBindings.findChildViewById(rootView, id);
      if (importContactsButton == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException before the two text views are searched. That exception does not go
      // through the missing-id message.
      LinearLayout container = (LinearLayout) rootView;

      id = ResourceIds.tvNoContactsMessage;
      TextView noContactsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noContactsMessage == null) {
        break missingId;
      }

      id = ResourceIds.tvNoContactsTitle;
      TextView noContactsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noContactsTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container.
      return new NoContactsBinding((LinearLayout) rootView, addContactButton, importContactsButton,
          container, noContactsMessage, noContactsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
