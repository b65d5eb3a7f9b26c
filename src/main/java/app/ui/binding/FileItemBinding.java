/*
 * Binds a file list item layout by looking up an icon, a name text, a play icon and a menu icon
 * under a ConstraintLayout root. title and viewIconFile are second names for the same objects as
 * fileName and fileIcon, so any change made through either name affects one view. A missing icon
 * or name view is reported through the shared id variable. The play and menu icons throw the same
 * message directly, naming their own ids.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView iconPlay;

  @NonNull
  public final ImageView iconMenuMore;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView viewIconFile;

  private FileItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fileIcon,
      @NonNull TextView fileName,
        @NonNull ImageView iconPlay,
        @NonNull ImageView iconMenuMore) {
    this.rootView = rootView;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.iconPlay = iconPlay;
    this.iconMenuMore = iconMenuMore;
    // Both aliases are assigned from fields already set above, so they always refer to the same
    // objects as fileName and fileIcon.
    this.title = this.fileName;
    this.viewIconFile = this.fileIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.iv_file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      // These two lookups leave id unchanged, so their checks build the error message from their
      // own resource ids instead of breaking out of the block.
      ImageView iconPlay = ViewBindings.findChildViewById(rootView, R.id.icon_play);
      if (iconPlay == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(R.id.icon_play)));
      }
      ImageView iconMenuMore = ViewBindings.findChildViewById(rootView, R.id.icon_menu_more);
      if (iconMenuMore == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(R.id.icon_menu_more)));
      }
      // A root that is not a ConstraintLayout throws ClassCastException here, after all four views
      // were found.
      return new FileItemBinding((ConstraintLayout) rootView, fileIcon, fileName, iconPlay, iconMenuMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
