/*
 * Binds a tag row with a RelativeLayout root holding an icon, an inner RelativeLayout container
 * and the tag text. bind finds the three children by id and fails with a NullPointerException
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import butterknife.R;

public final class TagItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * rootContainer is a child found under id root, so it is a different view from rootView, which
   * is the row passed to bind.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final TextView tagItem;

  private TagItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
      @NonNull RelativeLayout rootContainer, @NonNull TextView tagItem) {
    this.rootView = rootView;
    this.icon = icon;
    this.rootContainer = rootContainer;
    this.tagItem = tagItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TagItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The unqualified R here is the imported butterknife one, so icon's id comes from that
      // package, while the next two ids are written fully qualified to use a different package.
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = com.yanbal.android.maya.pe.R.id.root;
      RelativeLayout rootContainer = ViewBindings.findChildViewById(rootView, id);
      if (rootContainer == null) {
        break missingId;
      }

      id = com.yanbal.android.maya.pe.R.id.tag_item;
      TextView tagItem = ViewBindings.findChildViewById(rootView, id);
      if (tagItem == null) {
        break missingId;
      }

      // The row itself must be a RelativeLayout for this cast to pass.
      return new TagItemBinding((RelativeLayout) rootView, icon, rootContainer, tagItem);
    }
    // Example: if tag_item is missing, id still holds its value after icon and root were found,
    // and the message names tag_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
