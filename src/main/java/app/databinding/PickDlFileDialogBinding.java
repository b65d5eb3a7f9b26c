/*
 * Gives typed access to the dialog_pick_dl_file layout: a fragment container, a toolbar and a
 * cancel text view. inflate() creates the layout detached, adds it to the parent on request, and
 * passes it to bind(). bind() finds the three children in order and throws a NullPointerException
 * naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import app.resources.Layout;
import app.resources.ResourceIds;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PickDlFileDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under ResourceIds.dlPickNav; only the container is bound here, not any fragment it
   * holds.
   */
  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView cancel;

  private PickDlFileDialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final FragmentContainerView navHost, @NonNull final MaterialToolbar toolbar,
      @NonNull final TextView cancel) {
    this.rootView = rootView;
    this.navHost = navHost;
    this.toolbar = toolbar;
    this.cancel = cancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickDlFileDialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // The inflated view, not the parent, is passed to bind(); the parent receives it through
    // addView only when attachToParent is true.
    final View root = inflater.inflate(Layout.dialog_pick_dl_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickDlFileDialogBinding bind(@NonNull final View rootView) {
    // Holds the ID under lookup so a break leaves the missing view's ID for the error below.
    int id;
    // Each required child is looked up in turn; the first one missing is reported below.
    missingId: {
      id = ResourceIds.dlPickNav;
      final FragmentContainerView navHost = ViewBindings.findChildViewById(rootView, id);
      if (navHost == null) {
        break missingId;
      }
      id = ResourceIds.toolbar;
      final MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = ResourceIds.tvCancel;
      final TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }
      return new PickDlFileDialogBinding((ConstraintLayout) rootView, navHost, toolbar, cancel);
    }
    // If toolbar and tvCancel are both missing, toolbar is named, because lookups stop at the
    // first null.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
