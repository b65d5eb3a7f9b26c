/*
 * Wraps the search screen layout, whose root is a ConstraintLayout, and exposes each named child
 * view as a public final field so callers reach views without repeated lookups. Both inflate
 * overloads create the view tree and then call bind. bind resolves every child by resource id in a
 * fixed order and stops at the first one not found, reporting it by name. Only when all children
 * are present does it call the private constructor. The returned object keeps only references and
 * no method queries the tree again, so views swapped in later are not reflected.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of activity_document_search.
 */
public final class ActivityDocumentSearchBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same View that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once by the constructor, and bind supplies a
   * non-null view for each, because any failed lookup throws before construction.
   */
  @NonNull
  public final EditText searchBar;

  @NonNull
  public final RecyclerView searchResults;

  @NonNull
  public final ShimmerFrameLayout loader;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final ImageView iconSearch;

  @NonNull
  public final LinearLayout clearButtonRoot;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView iconClear;

  @NonNull
  public final TranslatableCompatTextView emptyState;

  @NonNull
  public final LinearLayout searchBarContainer;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TranslatableCompatTextView emptyStateView;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TranslatableCompatTextView emptyContentView;

  @NonNull
  public final LinearLayout searchBarRoot;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout searchBarBackground;

  @NonNull
  public final LinearLayout searchBackground;

  /**
   * Private, so instances come only from bind. The parameter order must match bind's argument
   * order exactly; seven ImageView and seven LinearLayout parameters share types, so swapped
   * arguments would still compile but attach the wrong view to a field.
   */
  private ActivityDocumentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText searchBar, @NonNull RecyclerView searchResults,
      @NonNull ShimmerFrameLayout loader, @NonNull RelativeLayout emptyContentRoot,
      @NonNull ImageView iconSearch, @NonNull LinearLayout clearButtonRoot,
      @NonNull ImageView iconHome, @NonNull ImageView iconClear,
      @NonNull TranslatableCompatTextView emptyState, @NonNull LinearLayout searchBarContainer,
      @NonNull ImageView closeButton, @NonNull ImageView searchIcon,
      @NonNull TranslatableCompatTextView emptyStateView, @NonNull LinearLayout searchLayout,
      @NonNull ImageView clearIcon, @NonNull TranslatableCompatTextView emptyContentView,
      @NonNull LinearLayout searchBarRoot, @NonNull LinearLayout searchContainer,
      @NonNull ImageView backIcon, @NonNull LinearLayout searchBarBackground,
      @NonNull LinearLayout searchBackground) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchResults = searchResults;
    this.loader = loader;
    this.emptyContentRoot = emptyContentRoot;
    this.iconSearch = iconSearch;
    this.clearButtonRoot = clearButtonRoot;
    this.iconHome = iconHome;
    this.iconClear = iconClear;
    this.emptyState = emptyState;
    this.searchBarContainer = searchBarContainer;
    this.closeButton = closeButton;
    this.searchIcon = searchIcon;
    this.emptyStateView = emptyStateView;
    this.searchLayout = searchLayout;
    this.clearIcon = clearIcon;
    this.emptyContentView = emptyContentView;
    this.searchBarRoot = searchBarRoot;
    this.searchContainer = searchContainer;
    this.backIcon = backIcon;
    this.searchBarBackground = searchBarBackground;
    this.searchBackground = searchBackground;
  }

  /**
   * Returns the stored root with its concrete ConstraintLayout type, narrowing the View return of
   * the ViewBinding interface so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from a container and is not
   * attached anywhere; the caller must place getRoot into a hierarchy, for example with
   * setContentView.
   */
  @NonNull
  public static ActivityDocumentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attachToParent is true. The parent only supplies
    // LayoutParams for the root, and attachment is done by hand below, so inflate returns the
    // layout's own root rather than the parent; bind needs that root.
    View root = inflater.inflate(R.layout.activity_document_search, parent, false);
    // parent must be non-null when attachToParent is true; a null parent here throws
    // NullPointerException before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed.
    int id;
    // The first null breaks out of this block, skipping construction and every later lookup.
    // ViewBindings.findChildViewById searches the root's descendants, not the root itself.
    missingId: {
      id = R.id.search_bar;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but another class throws ClassCastException here, not the missing-view error.
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_results;
      RecyclerView searchResults = ViewBindings.findChildViewById(rootView, id);
      if (searchResults == null) {
        break missingId;
      }

      id = R.id.loader;
      ShimmerFrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.empty_content_root;
      RelativeLayout emptyContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentRoot == null) {
        break missingId;
      }

      id = R.id.icon_search;
      ImageView iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
        break missingId;
      }

      id = R.id.clear_button_root;
      LinearLayout clearButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonRoot == null) {
        break missingId;
      }

      id = R.id.icon_home;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.icon_clear;
      ImageView iconClear = ViewBindings.findChildViewById(rootView, id);
      if (iconClear == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TranslatableCompatTextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.search_bar_container;
      LinearLayout searchBarContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchBarContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.empty_state_view;
      TranslatableCompatTextView emptyStateView = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateView == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.empty_content_view;
      TranslatableCompatTextView emptyContentView = ViewBindings.findChildViewById(rootView, id);
      if (emptyContentView == null) {
        break missingId;
      }

      id = R.id.search_bar_root;
      LinearLayout searchBarRoot = ViewBindings.findChildViewById(rootView, id);
      if (searchBarRoot == null) {
        break missingId;
      }

      id = R.id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_background;
      LinearLayout searchBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBarBackground == null) {
        break missingId;
      }

      id = R.id.search_background;
      LinearLayout searchBackground = ViewBindings.findChildViewById(rootView, id);
      if (searchBackground == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityDocumentSearchBinding((ConstraintLayout) rootView, searchBar,
          searchResults, loader, emptyContentRoot, iconSearch, clearButtonRoot, iconHome,
          iconClear, emptyState, searchBarContainer, closeButton, searchIcon, emptyStateView,
          searchLayout, clearIcon, emptyContentView, searchBarRoot, searchContainer, backIcon,
          searchBarBackground, searchBackground);
    }
    // Worked case: if search_bar is found but search_results is not, id was last set to
    // R.id.search_results, so getResourceName yields a package:id/search_results name and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so handlers that catch only other exception types will not
    // intercept a layout lacking a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
