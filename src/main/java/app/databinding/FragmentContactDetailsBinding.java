/*
 * Binds nine required child views of the fragment_contact_details layout, among them an app bar, a
 * note editor, a RecyclerView and a swipe layout, to typed public fields. inflate creates the
 * layout from a LayoutInflater and passes its root to bind. A caller may also call bind directly
 * on a root inflated elsewhere. bind checks each child in a fixed order and either returns a fully
 * populated binding or throws, naming the first missing ID. The root itself must be a
 * ConstraintLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.imageview.ShapeableImageView;
import com.evrinex.torvefen.presentation.contactdetails.compounds.TruncatableEditText;
import com.evrinex.torvefen.uicomponents.TorveFenSwipeLayout;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class FragmentContactDetailsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBarLayout appbar;

  public final TruncatableEditText etNote;

  public final ShapeableImageView ivSend;

  /**
   * A nested ConstraintLayout found under the root, distinct from rootView, which is what getRoot
   * returns.
   */
  public final ConstraintLayout rootAddNote;

  public final RecyclerView rvContactDetails;

  /**
   * Typed as plain View, so bind only requires that some view with this ID exists, whatever its
   * class.
   */
  public final View stubView;

  public final TorveFenSwipeLayout swipeToast;

  public final MaterialToolbar toolbar;

  public final TextView tvEdit;

  /**
   * Private so instances come only from bind, after all nine lookups succeeded.
   */
  private FragmentContactDetailsBinding(ConstraintLayout rootView, AppBarLayout appbar,
      TruncatableEditText etNote, ShapeableImageView ivSend, ConstraintLayout rootAddNote,
      RecyclerView rvContactDetails, View stubView, TorveFenSwipeLayout swipeToast,
      MaterialToolbar toolbar, TextView tvEdit) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.etNote = etNote;
    this.ivSend = ivSend;
    this.rootAddNote = rootAddNote;
    this.rvContactDetails = rvContactDetails;
    this.stubView = stubView;
    this.swipeToast = swipeToast;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
  }

  public static FragmentContactDetailsBinding bind(View view) {
    int id;
    // Each lookup sets id first and breaks on null. With appbar and etNote present but ivSend
    // absent, control leaves here with id equal to ResourceIds.ivSend, and rvContactDetails and
    // the later views are never searched.
    missingId: {
      id = ResourceIds.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(view, id);
      if (appbar == null) {
        break missingId;
      }

      id = ResourceIds.etNote;
      // Declared as TruncatableEditText, so a view under this ID of another class fails the cast
      // at this assignment with ClassCastException rather than returning null.
      TruncatableEditText etNote = ViewBindings.findChildViewById(view, id);
      if (etNote == null) {
        break missingId;
      }

      id = ResourceIds.ivSend;
      ShapeableImageView ivSend = ViewBindings.findChildViewById(view, id);
      if (ivSend == null) {
        break missingId;
      }

      id = ResourceIds.rootAddNote;
      ConstraintLayout rootAddNote = ViewBindings.findChildViewById(view, id);
      if (rootAddNote == null) {
        break missingId;
      }

      id = ResourceIds.rvContactDetails;
      RecyclerView rvContactDetails = ViewBindings.findChildViewById(view, id);
      if (rvContactDetails == null) {
        break missingId;
      }

      id = ResourceIds.stubView;
      View stubView = ViewBindings.findChildViewById(view, id);
      if (stubView == null) {
        break missingId;
      }

      id = ResourceIds.swipeToast;
      TorveFenSwipeLayout swipeToast = ViewBindings.findChildViewById(view, id);
      if (swipeToast == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.tvEdit;
      TextView tvEdit = ViewBindings.findChildViewById(view, id);
      if (tvEdit == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the child lookups do not check this.
      return new FragmentContactDetailsBinding((ConstraintLayout) view, appbar, etNote, ivSend,
          rootAddNote, rvContactDetails, stubView, swipeToast, toolbar, tvEdit);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so the
    // exception identifies the missing view by name.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentContactDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the root gets layout parameters from parent but is added
    // only on request. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(Layout.fragment_contact_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
