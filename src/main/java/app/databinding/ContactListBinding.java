/*
 * Binds Layout.fragment_opp_man_contact_list, holding three nested bindings beside a
 * FloatingActionButton and a MaterialToolbar. bind finds each included child's root view by id,
 * then hands it to that child binding's own bind. A failure inside an include therefore surfaces
 * from the nested bind rather than from here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These three fields hold bindings, not views; reach the included views through them, and their
   * roots through getRoot.
   */
  @NonNull
  public final ContactsSelectionBinding contactList;

  @NonNull
  public final NoContactsBinding contactsEmpty;

  @NonNull
  public final ImportProgressBinding contactsImport;

  @NonNull
  public final FloatingActionButton fabAddContact;

  @NonNull
  public final MaterialToolbar toolbar;

  private ContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContactsSelectionBinding contactList, @NonNull NoContactsBinding contactsEmpty,
      @NonNull ImportProgressBinding contactsImport,
      @NonNull FloatingActionButton fabAddContact, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.contactList = contactList;
    this.contactsEmpty = contactsEmpty;
    this.contactsImport = contactsImport;
    this.fabAddContact = fabAddContact;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the new view instead of parent; parent must be non-null when
    // attachToParent is true, because it is then passed to addView.
    View root = inflater.inflate(Layout.fragment_opp_man_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = ResourceIds.contactList;
      // Looked up as plain View because only the included layout's own binding knows its root
      // type.
      View contactList = ViewBindings.findChildViewById(rootView, id);
      if (contactList == null) {
        break missingId;
      }
      // ContactsSelectionBinding.bind checks this include's children itself and may throw before
      // the remaining lookups here run. Such an exception leaves directly and does not pass
      // through the break, even though id still holds ResourceIds.contactList.
      ContactsSelectionBinding binding_contactList = ContactsSelectionBinding.bind(contactList);

      id = ResourceIds.contactsEmpty;
      View contactsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (contactsEmpty == null) {
        break missingId;
      }
      NoContactsBinding binding_contactsEmpty = NoContactsBinding.bind(contactsEmpty);

      id = ResourceIds.contactsImport;
      View contactsImport = ViewBindings.findChildViewById(rootView, id);
      if (contactsImport == null) {
        break missingId;
      }
      ImportProgressBinding binding_contactsImport = ImportProgressBinding.bind(contactsImport);

      id = ResourceIds.fabAddContact;
      FloatingActionButton fabAddContact = ViewBindings.findChildViewById(rootView, id);
      if (fabAddContact == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView must be a ConstraintLayout or the
      // cast throws.
      return new ContactListBinding((ConstraintLayout) rootView, binding_contactList,
          binding_contactsEmpty, binding_contactsImport, fabAddContact, toolbar);
    }
    // Names only ids looked up in this method; the nested binds report their own missing ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
