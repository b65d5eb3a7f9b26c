/*
 * Binds a share sheet whose root is a LinearLayout holding a title, a message card with a content
 * title and text, contact info with an avatar and a name, a copy icon, a list of share methods, a
 * progress bar, a divider and a cancel label. bind checks twelve ids in order, from cvMessage to
 * vDivider, and stops at the first one it cannot find with an exception naming it. Two image views
 * are exposed under two names each. inflate builds the tree from its layout, attaches it when
 * asked, and binds it.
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

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class ShareSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final ShapeableImageView copy;

  @NonNull
  public final LinearLayout contactInfo;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView shareMethods;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView contactName;

  @NonNull
  public final TextView contentMessage;

  @NonNull
  public final TextView contentTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialCardView messageCard;

  @NonNull
  public final View divider;

  /**
   * Same object as avatar, assigned in the constructor after avatar is set, so the two names never
   * refer to different views.
   */
  @NonNull
  public final ShapeableImageView ivAvatar;

  /**
   * Same object as copy, set in the constructor right after it.
   */
  @NonNull
  public final ShapeableImageView ivCopy;

  /**
   * Takes the root and twelve views in an order that differs from the lookups: messageCard is
   * found first but passed twelfth. Five of the arguments are TextViews, so swapping two of them
   * still compiles and wires the wrong labels to the fields.
   */
  private ShareSheetBinding(@NonNull LinearLayout root, @NonNull ShapeableImageView avatar,
      @NonNull ShapeableImageView copy, @NonNull LinearLayout contactInfo,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView shareMethods,
      @NonNull TextView cancel, @NonNull TextView contactName, @NonNull TextView contentMessage,
      @NonNull TextView contentTitle, @NonNull TextView title,
      @NonNull MaterialCardView messageCard, @NonNull View divider) {
    this.root = root;
    this.avatar = avatar;
    this.copy = copy;
    this.contactInfo = contactInfo;
    this.progressBar = progressBar;
    this.shareMethods = shareMethods;
    this.cancel = cancel;
    this.contactName = contactName;
    this.contentMessage = contentMessage;
    this.contentTitle = contentTitle;
    this.title = title;
    this.messageCard = messageCard;
    this.divider = divider;
    this.ivAvatar = this.avatar;
    this.ivCopy = this.copy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ShareSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup so that a null result, which breaks out of the block,
      // leaves that id for the resource-name lookup in the message.
      id = ResourceIds.cvMessage;
      MaterialCardView messageCard = ViewBindings.findChildViewById(rootView, id);
      if (messageCard == null) {
        break missingId;
      }

      id = ResourceIds.ivAvatar;
      ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ResourceIds.ivCopy;
      ShapeableImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = ResourceIds.llContactInfo;
      LinearLayout contactInfo = ViewBindings.findChildViewById(rootView, id);
      if (contactInfo == null) {
        break missingId;
      }

      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.rvShareMethods;
      RecyclerView shareMethods = ViewBindings.findChildViewById(rootView, id);
      if (shareMethods == null) {
        break missingId;
      }

      id = ResourceIds.tvCancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = ResourceIds.tvContactName;
      TextView contactName = ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      id = ResourceIds.tvContentMessage;
      TextView contentMessage = ViewBindings.findChildViewById(rootView, id);
      if (contentMessage == null) {
        break missingId;
      }

      id = ResourceIds.tvContentTitle;
      TextView contentTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentTitle == null) {
        break missingId;
      }

      id = ResourceIds.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ResourceIds.vDivider;
      // The divider is found as a plain View, so any widget type under vDivider is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root fails with
      // ClassCastException after all twelve lookups.
      return new ShareSheetBinding((LinearLayout) rootView, avatar, copy, contactInfo, progressBar,
          shareMethods, cancel, contactName, contentMessage, contentTitle, title, messageCard,
          divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ShareSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater uses parent, when one is given, only for the root's
    // layout params. The flag decides whether addView runs, and bind always receives the inflated
    // root.
    View root = inflater.inflate(Layout.fragment_opp_man_sharesheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
