/*
 * Binds a toolbar with a menu: an app bar holding a toolbar and a logo image, and a RecyclerView
 * of menu entries, under a LinearLayoutCompat root. bind finds the children by id, reuses the root
 * as menuContainer, and builds the instance. The first missing id is reported in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.yanbal.android.maya.pe.R;

public final class ToolbarMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final RecyclerView menuList;

  /**
   * Same object as root: bind fills it by casting rootView, not by looking up a child.
   */
  @NonNull
  public final LinearLayoutCompat menuContainer;

  @NonNull
  public final Toolbar toolbar;

  private ToolbarMenuBinding(@NonNull LinearLayoutCompat root, @NonNull AppBarLayout appBarLayout,
      @NonNull ImageView ivLogo, @NonNull RecyclerView menuList,
      @NonNull LinearLayoutCompat menuContainer, @NonNull Toolbar toolbar) {
    this.root = root;
    this.appBarLayout = appBarLayout;
    this.ivLogo = ivLogo;
    this.menuList = menuList;
    this.menuContainer = menuContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  /**
   * Lookups run app_bar_layout, iv_logo, menu_list, toolbar. The root cast sits between the third
   * and fourth lookups.
   */
  @NonNull
  public static ToolbarMenuBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.menu_list;
      RecyclerView menuList = ViewBindings.findChildViewById(rootView, id);
      if (menuList == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, after three children were found and
      // before the toolbar lookup. id keeps R.id.menu_list at this point, but it is only used if a
      // later lookup fails.
      LinearLayoutCompat menuContainer = (LinearLayoutCompat) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ToolbarMenuBinding((LinearLayoutCompat) rootView, appBarLayout, ivLogo, menuList,
          menuContainer, toolbar);
    }
    // Only the first failed lookup's id reaches the message, in its full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
