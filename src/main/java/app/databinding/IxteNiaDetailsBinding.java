/*
 * Gives typed access to a details screen with a toolbar, a message label, a swipe layout and a
 * bottom menu that holds the send controls. bind resolves seven child ids in a fixed order,
 * starting with ivSend, and stops at the first one it cannot find with an exception that names it.
 * The lookup order differs from the constructor's parameter order, and the constructor call maps
 * each local back to its own slot. inflate builds the view tree from its layout resource,
 * optionally attaches it, and binds the new root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.evrinex.torvefen.uicomponents.TorveFenSwipeLayout;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class IxteNiaDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final LinearLayout sendToContact;

  @NonNull
  public final TorveFenSwipeLayout swipeToast;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView message;

  @NonNull
  public final AppCompatImageView send;

  @NonNull
  public final TextView sendContact;

  /**
   * Parameters run: root, the two menu rows, the swipe layout, the toolbar, then the message, the
   * send icon and the send-contact label. bind finds send first but passes it seventh, so a
   * reordering here must be matched in the call below.
   */
  private IxteNiaDetailsBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout bottomMenu,
      @NonNull LinearLayout sendToContact, @NonNull TorveFenSwipeLayout swipeToast,
      @NonNull MaterialToolbar toolbar, @NonNull TextView message,
      @NonNull AppCompatImageView send, @NonNull TextView sendContact) {
    this.root = root;
    this.bottomMenu = bottomMenu;
    this.sendToContact = sendToContact;
    this.swipeToast = swipeToast;
    this.toolbar = toolbar;
    this.message = message;
    this.send = send;
    this.sendContact = sendContact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IxteNiaDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup so that a break leaves the failing id for
      // getResourceName; without it the message would name an earlier, found view.
      id = ResourceIds.ivSend;
      AppCompatImageView send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = ResourceIds.llBottomMenu;
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = ResourceIds.llSendToContact;
      LinearLayout sendToContact = ViewBindings.findChildViewById(rootView, id);
      if (sendToContact == null) {
        break missingId;
      }

      id = ResourceIds.swipeToast;
      TorveFenSwipeLayout swipeToast = ViewBindings.findChildViewById(rootView, id);
      if (swipeToast == null) {
        break missingId;
      }

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.tvMessage;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ResourceIds.tvSendContact;
      TextView sendContact = ViewBindings.findChildViewById(rootView, id);
      if (sendContact == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise it throws
      // ClassCastException, and only after every child lookup has succeeded.
      return new IxteNiaDetailsBinding((ConstraintLayout) rootView, bottomMenu, sendToContact,
          swipeToast, toolbar, message, send, sendContact);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IxteNiaDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use parent for the root's layout
    // params without adding the view to it. addView below attaches it only when asked, and bind
    // always runs on the inflated root, not on parent.
    View root = inflater.inflate(Layout.fragment_opp_man_sale_script_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
