/*
 * Binds a tree with a LinearLayout root to an ImageView and a TextView found by id, and exposes
 * the root and both children under two sets of names. bind finds link_icon, then name, and throws
 * a NullPointerException naming the first one absent.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout linkContainer;

  @NonNull
  public final LinearLayout fileContainer;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileTitle;

  private LinkItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView linkIcon,
      @NonNull TextView name, @NonNull LinearLayout linkContainer) {
    this.rootView = rootView;
    this.linkIcon = linkIcon;
    this.name = name;
    this.linkContainer = linkContainer;
    // The file fields are aliases: fileContainer is the root, fileIcon is linkIcon and fileTitle
    // is name, so a change made through one name is seen through the other.
    this.fileContainer = this.linkContainer;
    this.fileIcon = this.linkIcon;
    this.fileTitle = this.name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinkItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.link_icon;
      ImageView linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is reused as linkContainer, since findChildViewById only searches below rootView
      // and could never return it.
      LinearLayout linkContainer = (LinearLayout) rootView;

      return new LinkItemBinding((LinearLayout) rootView, linkIcon, name, linkContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
