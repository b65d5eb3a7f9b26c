/*
 * Gives typed access to the eleven required views of layout_toolbar_with_title: the toolbar, three
 * translatable text views, three image views in action, search and back roles, and three linear
 * layouts. Inflation produces a detached root, optionally attaches it, and passes it to bind. bind
 * resolves the views strictly in field order and stops at the first missing one, so later views
 * are never looked up once one fails.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_toolbar_with_title.
 */
public final class ToolbarBinding implements ViewBinding {
  /**
   * All twelve fields are final and set once by the private constructor, so the binding is a fixed
   * snapshot of the views found at bind time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView toolbarTitle;

  @NonNull
  public final LinearLayout toolbarContainer;

  @NonNull
  public final ImageView toolbarAction;

  /**
   * title and titleView are separate views with separate ids (title and title_view), and both must
   * be present.
   */
  @NonNull
  public final TranslatableCompatTextView title;

  @NonNull
  public final TranslatableCompatTextView titleView;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final LinearLayout searchBar;

  /**
   * Performs no checks of its own; bind guarantees every argument is non-null before calling it.
   */
  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView toolbarTitle, @NonNull LinearLayout toolbarContainer,
      @NonNull ImageView toolbarAction, @NonNull TranslatableCompatTextView title,
      @NonNull TranslatableCompatTextView titleView, @NonNull ImageView searchButton,
      @NonNull ImageView searchIcon, @NonNull ImageView backButton,
      @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout searchBar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarContainer = toolbarContainer;
    this.toolbarAction = toolbarAction;
    this.title = title;
    this.titleView = titleView;
    this.searchButton = searchButton;
    this.searchIcon = searchIcon;
    this.backButton = backButton;
    this.toolbarLayout = toolbarLayout;
    this.searchBar = searchBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the returned view, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.layout_toolbar_with_title, parent, false);
    // A null parent with attachToParent true calls addView on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id tracks the current lookup: if search_icon is missing, seven lookups succeed, the eighth
    // breaks out, and the message names search_icon, while back_button, toolbar_layout and
    // search_bar are never checked.
    int id;
    missingId: {
      // Each lookup infers its view type from the assignment, so a view with the right id but
      // another class fails at the assignment instead of returning null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TranslatableCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      LinearLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_action;
      ImageView toolbarAction = ViewBindings.findChildViewById(rootView, id);
      if (toolbarAction == null) {
        break missingId;
      }

      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_view;
      TranslatableCompatTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // search_bar is the last lookup, so reaching the constructor means all eleven ids resolved.
      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every lookup passes; a root of another type
      // throws ClassCastException, not the missing-view error.
      return new ToolbarBinding((ConstraintLayout) rootView, toolbar, toolbarTitle,
          toolbarContainer, toolbarAction, title, titleView, searchButton, searchIcon, backButton,
          toolbarLayout, searchBar);
    }
    // getResourceName turns the numeric id back into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
