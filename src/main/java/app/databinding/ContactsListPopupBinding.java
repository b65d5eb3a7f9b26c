/*
 * Binds Layout.fragment_opp_man_contacts_list_popup, whose root is a LinearLayout, to eight
 * required descendants. inflate passes the new root to bind, which looks each id up in order. bind
 * builds the instance only if all are present; otherwise it throws, naming the first absent id.
 * The constructor then copies three views into alias fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.Layout;
import app.resources.ResourceIds;

import com.evrinex.torvefen.uicomponents.TorveFenSearchView;

public final class ContactsListPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * progressBar here is a primary field filled by its own lookup, unlike the alias of the same
   * name in AddContactBinding.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TorveFenSearchView searchView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * contactsList, cancel and title refer to the same objects as rvContacts, tvCancel and tvTitle;
   * they are set last in the constructor, after the fields they copy.
   */
  @NonNull
  public final RecyclerView contactsList;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  /**
   * Private; bind passes the views in declaration order. The TextView arguments (tvCancel,
   * tvNoResult, tvTitle) can be swapped without a compile error, so the order here and in bind
   * must match.
   */
  private ContactsListPopupBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvContacts,
      @NonNull TorveFenSearchView searchView, @NonNull TextView tvCancel,
      @NonNull TextView tvNoResult, @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvNoResult = tvNoResult;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.contactsList = this.rvContacts;
    this.cancel = this.tvCancel;
    this.title = this.tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new LinearLayout, which is added to parent
    // afterwards only when asked; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(Layout.fragment_opp_man_contacts_list_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsListPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // ivBack is the first lookup, so a layout lacking several ids reports ivBack before any
      // other.
      id = ResourceIds.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.rvContacts;
      RecyclerView rvContacts = ViewBindings.findChildViewById(rootView, id);
      if (rvContacts == null) {
        break missingId;
      }

      id = ResourceIds.searchView;
      TorveFenSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvNoResult;
      TextView tvNoResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoResult == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = ResourceIds.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView runs only after all eight children were found.
      return new ContactsListPopupBinding((LinearLayout) rootView, ivBack, progressBar, rvContacts,
          searchView, tvCancel, tvNoResult, tvTitle, vDivider);
    }
    // id holds the failed lookup's id, for example ResourceIds.tvNoResult when only that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
