/*
 * Gives typed access to layout_toolbar_with_title: a Toolbar, a search icon and a title text view
 * under a ConstraintLayout root. It can be inflated on its own, or bound through bind to a view
 * that is already inflated, such as an include inside another layout. Either way, bind looks up
 * the three views and throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_toolbar_with_title under the names the chat screen gives them.
 */
public final class MessagingToolbarBinding implements ViewBinding {
  /**
   * Root of the toolbar layout. When this binding is built from an include, it is the included
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbarView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TranslatableCompatTextView titleView;

  private MessagingToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbarView,
      @NonNull ImageView searchIcon, @NonNull TranslatableCompatTextView titleView) {
    this.rootView = rootView;
    this.toolbarView = toolbarView;
    this.searchIcon = searchIcon;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This class has only the three-argument inflate, so callers always choose parent and
   * attachToParent. A null parent requires attachToParent to be false.
   */
  @NonNull
  public static MessagingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_toolbar_with_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessagingToolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.title_view;
      TranslatableCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      return new MessagingToolbarBinding((ConstraintLayout) rootView, toolbarView, searchIcon,
          titleView);
    }
    // Reached only by a break. id still names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
