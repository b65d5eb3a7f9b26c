/*
 * Binds layout_toolbar_icon_title, whose root is a Toolbar, to its title text view and icon image.
 * TaskHistoryBinding calls bind on its included toolbar, and inflate can create a standalone copy.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_toolbar_icon_title: a toolbar with a title and an action icon.
 */
public final class ToolbarIconTitleBinding implements ViewBinding {
  /**
   * Typed as Toolbar rather than a generic layout, so getRoot can go straight to APIs that take
   * one, such as AppCompatActivity.setSupportActionBar.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final ImageView icon;

  private ToolbarIconTitleBinding(@NonNull Toolbar rootView,
      @NonNull TranslatableCompatTextView title, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarIconTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarIconTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_icon_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarIconTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is checked before icon, so if both are missing only title is named in the exception.
      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is another view type, which is
      // discovered only after both children were found.
      return new ToolbarIconTitleBinding((Toolbar) rootView, title, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
