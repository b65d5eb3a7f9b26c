/*
 * Binds a social-account row layout holding a logo, an identity title and label, a connected-state
 * icon, a LinearLayout connect control and a translatable connect text. Inflation goes through
 * inflate into bind, which requires all six children by id before constructing the binding. Code
 * using it can therefore read every field without null checks. If any child is absent, bind throws
 * instead of returning a partial binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_social_account.
 */
public final class ItemSocialAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * tvConnect has the TranslatableCompatTextView type, so the view with id tv_connect must be that
   * class or a subclass. Otherwise the typed assignment from findChildViewById throws
   * ClassCastException.
   */
  @NonNull
  public final TranslatableCompatTextView tvConnect;

  @NonNull
  public final ImageView socialOptionConnectedIcon;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvIdentityTitle;

  @NonNull
  public final TextView socialAccountLabel;

  /**
   * Typed as LinearLayout, so the bt_connect view in the layout must be a LinearLayout or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final LinearLayout btConnect;

  private ItemSocialAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull TranslatableCompatTextView tvConnect, @NonNull ImageView socialOptionConnectedIcon,
      @NonNull ImageView ivLogo, @NonNull TextView tvIdentityTitle,
      @NonNull TextView socialAccountLabel, @NonNull LinearLayout btConnect) {
    this.rootView = rootView;
    this.tvConnect = tvConnect;
    this.socialOptionConnectedIcon = socialOptionConnectedIcon;
    this.ivLogo = ivLogo;
    this.tvIdentityTitle = tvIdentityTitle;
    this.socialAccountLabel = socialAccountLabel;
    this.btConnect = btConnect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSocialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSocialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; adding to it happens only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.item_social_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSocialAccountBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order. If iv_logo is missing, tv_connect and
    // social_option_connected_icon have already been found but are discarded, and the message ends
    // with id/iv_logo.
    missingId: {
      id = R.id.tv_connect;
      TranslatableCompatTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.social_option_connected_icon;
      ImageView socialOptionConnectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (socialOptionConnectedIcon == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_identity_title;
      TextView tvIdentityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentityTitle == null) {
        break missingId;
      }

      id = R.id.social_account_label;
      TextView socialAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountLabel == null) {
        break missingId;
      }

      id = R.id.bt_connect;
      LinearLayout btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, so a root of another type fails here with
      // ClassCastException after all six lookups succeed.
      return new ItemSocialAccountBinding((ConstraintLayout) rootView, tvConnect,
          socialOptionConnectedIcon, ivLogo, tvIdentityTitle, socialAccountLabel, btConnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
