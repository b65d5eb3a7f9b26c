/*
 * Wraps a file-list row that was already inflated and resolves seven child views by ID, plus the
 * root itself as container. There is no inflate method: callers inflate the row and pass its root
 * to bind, which checks every child in a fixed order and throws on the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

/**
 * Binds the folder row views. container and the root are the same ConstraintLayout instance.
 */
public final class ItemFileListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View foldersDivider;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final ImageView menuMoreIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewIconFile;

  /**
   * The same instance as playIcon, assigned in the constructor, so either name can be used.
   */
  @NonNull
  public final ImageView iconPlay;

  /**
   * The same instance as menuMoreIcon.
   */
  @NonNull
  public final ImageView iconMenuMore;

  private ItemFileListBinding(@NonNull ConstraintLayout rootView, @NonNull View foldersDivider,
      @NonNull LinearLayout holder, @NonNull ImageView menuMoreIcon, @NonNull ImageView playIcon,
      @NonNull ConstraintLayout container, @NonNull TextView subtitle, @NonNull TextView title,
      @NonNull ImageView viewIconFile) {
    this.rootView = rootView;
    this.foldersDivider = foldersDivider;
    this.holder = holder;
    this.menuMoreIcon = menuMoreIcon;
    this.playIcon = playIcon;
    this.container = container;
    this.subtitle = subtitle;
    this.title = title;
    this.viewIconFile = viewIconFile;
    // These alias assignments must come after playIcon and menuMoreIcon are set, because the
    // compiler rejects reading a blank final field through this before it is assigned.
    this.iconPlay = this.playIcon;
    this.iconMenuMore = this.menuMoreIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.folders_divider;
      View foldersDivider = ViewBindings.findChildViewById(rootView, id);
      if (foldersDivider == null) {
        break missingId;
      }

      id = R.id.holder;
      LinearLayout holder = ViewBindings.findChildViewById(rootView, id);
      if (holder == null) {
        break missingId;
      }

      // The field named menuMoreIcon is found by R.id.icon_menu_more, and playIcon below by
      // R.id.icon_play. The exception reports the resource name, not the field name.
      id = R.id.icon_menu_more;
      ImageView menuMoreIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuMoreIcon == null) {
        break missingId;
      }

      id = R.id.icon_play;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // container is the root itself, so it needs no lookup and can never be reported missing.
      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      // Because container needs no lookup, a missing subtitle after the four earlier views are
      // found leaves id at R.id.subtitle, and the message ends with its resource name.
      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view_icon_file;
      ImageView viewIconFile = ViewBindings.findChildViewById(rootView, id);
      if (viewIconFile == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. By then the earlier cast has already shown
      // that rootView is a ConstraintLayout, so this cast cannot fail.
      return new ItemFileListBinding((ConstraintLayout) rootView, foldersDivider, holder,
          menuMoreIcon, playIcon, container, subtitle, title, viewIconFile);
    }
    // This line is reached only through a break, so id names the first view not found. If an ID
    // has no resource entry, getResourceName throws instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
