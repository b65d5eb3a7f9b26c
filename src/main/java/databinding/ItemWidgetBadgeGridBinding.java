/*
 * Binds a badge grid cell: a ConstraintLayout root with a CircleImageView for the badge, a plain
 * View with id lock_overlay and an ImageView with id lock_icon. bind locates all three by id and
 * builds the binding, and inflate produces the cell and then calls bind, so a returned binding
 * always holds all three.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import app.R;

/**
 * Holds the views of item_widget_badge_grid.
 */
public final class ItemWidgetBadgeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView badgeIcon;

  /**
   * Typed as plain View, so only base View methods such as visibility and background are available
   * without a cast.
   */
  @NonNull
  public final View lockOverlay;

  @NonNull
  public final ImageView lockIcon;

  private ItemWidgetBadgeGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView badgeIcon, @NonNull View lockOverlay, @NonNull ImageView lockIcon) {
    this.rootView = rootView;
    this.badgeIcon = badgeIcon;
    this.lockOverlay = lockOverlay;
    this.lockIcon = lockIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWidgetBadgeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWidgetBadgeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_widget_badge_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run badge_icon, lock_overlay, lock_icon in that order; the first that comes back null
   * stops the block, and its id, still held in id, becomes the name in the exception. Because
   * lock_overlay is fetched as View, any view type carrying that id satisfies the check.
   */
  @NonNull
  public static ItemWidgetBadgeGridBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.badge_icon;
      CircleImageView badgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (badgeIcon == null) {
        break missingId;
      }

      id = R.id.lock_overlay;
      View lockOverlay = ViewBindings.findChildViewById(rootView, id);
      if (lockOverlay == null) {
        break missingId;
      }

      id = R.id.lock_icon;
      ImageView lockIcon = ViewBindings.findChildViewById(rootView, id);
      if (lockIcon == null) {
        break missingId;
      }

      return new ItemWidgetBadgeGridBinding((ConstraintLayout) rootView, badgeIcon, lockOverlay,
          lockIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
