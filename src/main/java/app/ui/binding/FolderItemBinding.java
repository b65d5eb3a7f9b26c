/*
 * Binds a folder list item: a background image, a divider, a holder layout, a more-options icon,
 * and title and subtitle texts, under a ConstraintLayout root. bind finds the children in order,
 * builds the instance through the private constructor, and reports the first missing id through a
 * NullPointerException. The layout field is the root view itself, not a separate child.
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

public final class FolderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView folderBackground;

  @NonNull
  public final View foldersDivider;

  @NonNull
  public final LinearLayout holder;

  @NonNull
  public final ImageView iconMenuMore;

  /**
   * Same object as root, because bind fills both from rootView.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  private FolderItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView folderBackground,
      @NonNull View foldersDivider, @NonNull LinearLayout holder, @NonNull ImageView iconMenuMore,
      @NonNull ConstraintLayout layout, @NonNull TextView subtitle, @NonNull TextView title) {
    this.root = root;
    this.folderBackground = folderBackground;
    this.foldersDivider = foldersDivider;
    this.holder = holder;
    this.iconMenuMore = iconMenuMore;
    this.layout = layout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FolderItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.folder_background;
      ImageView folderBackground = ViewBindings.findChildViewById(rootView, id);
      if (folderBackground == null) {
        break missingId;
      }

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

      id = R.id.icon_menu_more;
      ImageView iconMenuMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMenuMore == null) {
        break missingId;
      }

      // A cast of rootView rather than an id lookup, placed between lookups. A root of another
      // type throws ClassCastException here, after the first four children were found. id is not
      // changed by this step.
      ConstraintLayout layout = (ConstraintLayout) rootView;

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

      // rootView is passed twice, as root and as layout, which is why those two fields match.
      return new FolderItemBinding((ConstraintLayout) rootView, folderBackground, foldersDivider,
          holder, iconMenuMore, layout, subtitle, title);
    }
    // getResourceName turns the failed id into its package:type/entry name. For example, if only
    // the subtitle were absent, the message would end in id/subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
