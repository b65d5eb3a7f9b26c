/*
 * Gives typed access to the toolbar, title text, search icon and all-tasks text of
 * layout_toolbar_with_title_transparent. Callers either inflate the layout through one of the two
 * inflate overloads or call bind on an existing root. bind checks the four views in a fixed order
 * and throws a NullPointerException naming the first one it cannot resolve.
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
 * Holds the views of layout_toolbar_with_title_transparent.
 */
public final class ToolbarWithTitleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView titleText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TranslatableCompatTextView allTasksText;

  /**
   * Only bind calls this, after confirming all four child views exist.
   */
  private ToolbarWithTitleBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView titleText, @NonNull ImageView searchIcon,
      @NonNull TranslatableCompatTextView allTasksText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.searchIcon = searchIcon;
    this.allTasksText = allTasksText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarWithTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarWithTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root, not the parent, is returned and handed to bind.
    View root = inflater.inflate(R.layout.layout_toolbar_with_title_transparent, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarWithTitleBinding bind(@NonNull View rootView) {
    // Example: if only all_tasks_text is absent, toolbar, title_text and search_icon resolve, the
    // fourth check breaks out, and the error names all_tasks_text.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title_text;
      TranslatableCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // search_icon is also an id in layout_toolbar_with_title; each binding searches only below
      // its own root.
      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.all_tasks_text;
      TranslatableCompatTextView allTasksText = ViewBindings.findChildViewById(rootView, id);
      if (allTasksText == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a non-ConstraintLayout root fails
      // after the lookups rather than before.
      return new ToolbarWithTitleBinding((ConstraintLayout) rootView, toolbar, titleText,
          searchIcon, allTasksText);
    }
    // Resolves the failed numeric id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
