/*
 * Holds typed references to the views of the avatar screen layout, whose root is a RelativeLayout.
 * Both inflate overloads end in bind. bind looks up seven children by resource ID in a fixed order
 * and hands them to the private constructor, so a binding exists only when every child was found.
 * A missing child ends bind with a NullPointerException that names its ID, and a child of the
 * wrong class fails with a ClassCastException where it is assigned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class AvatarBinding implements ViewBinding {
  /**
   * This is the inflated or passed-in view itself, returned by getRoot; every public field below
   * is a descendant of it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final FloatingActionButton changePhotoFab;

  @NonNull
  public final ShimmerFrameLayout disabledScreen;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView toolbarTitle;

  private AvatarBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView avatar, @NonNull ImageView backArrow,
      @NonNull FloatingActionButton changePhotoFab, @NonNull ShimmerFrameLayout disabledScreen,
      @NonNull Toolbar toolbar, @NonNull TranslatableCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.avatar = avatar;
    this.backArrow = backArrow;
    this.changePhotoFab = changePhotoFab;
    this.disabledScreen = disabledScreen;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than the
    // parent, while a non-null parent still supplies layout params; attaching is then done by hand
    // below.
    View root = inflater.inflate(R.layout.layout_activity_avatar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is set before each lookup, so after a break it holds the ID that came back null; for
    // example, if back_arrow is absent, the two earlier lookups succeeded and the message names
    // back_arrow.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the views below the root, not the root itself, and its type is
      // inferred from the variable, so a view of another class throws a ClassCastException here.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.back_arrow;
      ImageView backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.change_photo_fab;
      FloatingActionButton changePhotoFab = ViewBindings.findChildViewById(rootView, id);
      if (changePhotoFab == null) {
        break missingId;
      }

      id = R.id.disabled_screen;
      ShimmerFrameLayout disabledScreen = ViewBindings.findChildViewById(rootView, id);
      if (disabledScreen == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TranslatableCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws even after every lookup succeeded.
      return new AvatarBinding((RelativeLayout) rootView, appBarLayout, avatar, backArrow,
          changePhotoFab, disabledScreen, toolbar, toolbarTitle);
    }
    // getResourceName gives the full package:type/entry form, so the message shows the full ID
    // name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
