/*
 * Binds Layout.fragment_opp_man_import_contact, a LinearLayout root, to eight required
 * descendants, including a TextView tvImport beside tvCancel. inflate hands the new root to bind,
 * which looks up each id in order. bind builds the instance once all are found and otherwise
 * throws a NullPointerException naming the first absent id. Three alias fields share views with
 * the primary ones.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ImportContactBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvContacts;

  @NonNull
  public final TorveFenSearchView searchView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Exists in this binding and not in ContactsListPopupBinding, which in turn has ivBack; code
   * shared between the two must not assume either.
   */
  @NonNull
  public final TextView tvImport;

  @NonNull
  public final TextView tvNoResult;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  /**
   * cancel, title and contactsList are the same objects as tvCancel, tvTitle and rvContacts,
   * copied at the end of the constructor.
   */
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView title;

  @NonNull
  public final RecyclerView contactsList;

  /**
   * Four TextView parameters (tvCancel, tvImport, tvNoResult, tvTitle) are adjacent, so swapping
   * two still compiles; bind must pass them in exactly this order.
   */
  private ImportContactBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvContacts, @NonNull TorveFenSearchView searchView,
      @NonNull TextView tvCancel, @NonNull TextView tvImport, @NonNull TextView tvNoResult,
      @NonNull TextView tvTitle, @NonNull View vDivider) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.rvContacts = rvContacts;
    this.searchView = searchView;
    this.tvCancel = tvCancel;
    this.tvImport = tvImport;
    this.tvNoResult = tvNoResult;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.cancel = this.tvCancel;
    this.title = this.tvTitle;
    this.contactsList = this.rvContacts;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImportContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes inflate return the inflated LinearLayout rather than parent; attaching
    // follows only if requested, and needs a non-null parent.
    View root = inflater.inflate(Layout.fragment_opp_man_import_contact, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImportContactBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups start with progressBar, so it is reported first when several ids are absent.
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
      // TorveFenSearchView is cast on assignment, so a different view class under this id throws
      // ClassCastException.
      TorveFenSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = ResourceIds.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = ResourceIds.tvImport;
      TextView tvImport = ViewBindings.findChildViewById(rootView, id);
      if (tvImport == null) {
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

      // Reached only after all eight lookups return non-null; a root that is not a LinearLayout
      // then throws ClassCastException.
      return new ImportContactBinding((LinearLayout) rootView, progressBar, rvContacts, searchView,
          tvCancel, tvImport, tvNoResult, tvTitle, vDivider);
    }
    // getResourceName renders the saved id as package:type/entry for the message, for example the
    // tvImport entry if that lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
