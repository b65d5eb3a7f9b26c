/*
 * Binds the bottom-navigation item layout, exposing its title, its icon and a LinearLayout with id
 * menu_item as non-null fields. inflate loads item_bottom_navigation and hands the root to bind.
 * bind resolves the three children in the order title, item, icon and builds the binding only when
 * all are present; otherwise it throws with the name of the first missing id.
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

import app.R;

/**
 * Holds the views of item_bottom_navigation.
 */
public final class ItemNavigationMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView menuTitle;

  /**
   * menuItem is a child LinearLayout found by id, distinct from the ConstraintLayout root that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout menuItem;

  @NonNull
  public final ImageView menuIcon;

  private ItemNavigationMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView menuTitle, @NonNull LinearLayout menuItem, @NonNull ImageView menuIcon) {
    this.rootView = rootView;
    this.menuTitle = menuTitle;
    this.menuItem = menuItem;
    this.menuIcon = menuIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNavigationMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that attachToParent alone decides whether the root is added;
    // passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNavigationMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order matters only for reporting. If both menu_item and menu_icon were absent, id
    // would hold menu_item when the block exits, so only that name appears in the exception.
    missingId: {
      id = R.id.menu_title;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      id = R.id.menu_item;
      LinearLayout menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups succeed.
      return new ItemNavigationMenuBinding((ConstraintLayout) rootView, menuTitle, menuItem,
          menuIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
