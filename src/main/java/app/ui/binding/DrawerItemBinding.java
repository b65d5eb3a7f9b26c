/*
 * Binds a drawer item layout whose root is a RelativeLayout. bind looks up the divider, text and
 * image among the root's descendants and wraps them, with the root, in an immutable holder.
 * drawerContainer is not looked up: it is the root itself after a cast, so it and getRoot return
 * the same object. If a child is missing, the lookup stops and NullPointerException is raised with
 * that child's resource name.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrawerItemBinding implements ViewBinding {
  /** The root */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RelativeLayout drawerContainer;

  /** The View label text */
  @NonNull
  public final TranslatableCompatTextView drawerText;

  /** "The image view." */
  @NonNull
  public final ImageView menuImage;

  private DrawerItemBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull RelativeLayout drawerContainer, @NonNull TranslatableCompatTextView drawerText,
      @NonNull ImageView menuImage) {
    this.rootView = rootView;
    this.divider = divider;
    this.drawerContainer = drawerContainer;
    this.drawerText = drawerText;
    this.menuImage = menuImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrawerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup happens here because the container is the root view. A root that is not a
      // RelativeLayout fails at this cast with ClassCastException, after the divider was found and
      // before drawer_text is searched.
      RelativeLayout drawerContainer = (RelativeLayout) rootView;

      id = R.id.drawer_text;
      TranslatableCompatTextView drawerText = ViewBindings.findChildViewById(rootView, id);
      if (drawerText == null) {
        break missingId;
      }

      id = R.id.menu_image;
      ImageView menuImage = ViewBindings.findChildViewById(rootView, id);
      if (menuImage == null) {
        break missingId;
      }

      return new DrawerItemBinding((RelativeLayout) rootView, divider, drawerContainer, drawerText,
          menuImage);
    }
    // This line is reached only through a break, so id still holds the ID that failed. For
    // example, if menu_image is missing, the message names menu_image in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
