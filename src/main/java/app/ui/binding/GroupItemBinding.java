/*
 * Binds a group item layout rooted at a ConstraintLayout. bind finds four children, all typed as
 * plain View, and throws a NullPointerException naming the first ID it does not find.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yanbal.android.maya.pe.R;

public final class GroupItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four fields are typed as View, so callers must cast them to reach text or image methods.
   */
  @NonNull
  public final View background;

  @NonNull
  public final View groupName;

  @NonNull
  public final View icon;

  @NonNull
  public final View title;

  private GroupItemBinding(@NonNull ConstraintLayout rootView, @NonNull View background,
      @NonNull View groupName, @NonNull View icon, @NonNull View title) {
    this.rootView = rootView;
    this.background = background;
    this.groupName = groupName;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is set before each lookup; if group_name is missing, background was found and the message
    // names group_name.
    missingId: {
      id = R.id.background;
      View background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.group_name;
      View groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = butterknife.R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = butterknife.R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Only the root is cast, and it must be a ConstraintLayout; the children pass as any View.
      return new GroupItemBinding((ConstraintLayout) rootView, background, groupName, icon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
