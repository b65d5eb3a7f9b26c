/*
 * Ties the views of layout_activity_global_search to typed final fields. Callers either inflate
 * the layout, which builds the tree and passes its root straight to bind, or call bind on a tree
 * they already hold. bind looks up each required child by id in a fixed order. It returns a
 * binding only when all of them are present; otherwise it throws, naming the first id it could not
 * find. Every field is set once in the private constructor, so a binding keeps referring to the
 * tree it was made from.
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
 * Holds the views of layout_activity_global_search.
 */
public final class SearchScreenBinding implements ViewBinding {
  /**
   * Top view of the bound tree, exposed through getRoot; bind obtains it by casting the view it
   * was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView searchResultsRecycler;

  @NonNull
  public final RecyclerView chipsList;

  @NonNull
  public final ShimmerFrameLayout chipsLoader;

  @NonNull
  public final ShimmerFrameLayout loader;

  @NonNull
  public final RelativeLayout emptyContentRoot;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout clearButtonRoot;

  @NonNull
  public final EditText searchBar;

  @NonNull
  public final ImageView iconHome;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TranslatableCompatTextView emptyState;

  @NonNull
  public final LinearLayout searchBarContainer;

  /**
   * Private, so instances come from bind alone, which has already checked every argument for null;
   * the constructor stores the references as given.
   */
  private SearchScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView searchResultsRecycler, @NonNull RecyclerView chipsList,
      @NonNull ShimmerFrameLayout chipsLoader, @NonNull ShimmerFrameLayout loader,
      @NonNull RelativeLayout emptyContentRoot, @NonNull ImageView searchIcon,
      @NonNull LinearLayout clearButtonRoot, @NonNull EditText searchBar,
      @NonNull ImageView iconHome, @NonNull ImageView clearIcon,
      @NonNull TranslatableCompatTextView emptyState, @NonNull LinearLayout searchBarContainer) {
    this.rootView = rootView;
    this.searchResultsRecycler = searchResultsRecycler;
    this.chipsList = chipsList;
    this.chipsLoader = chipsLoader;
    this.loader = loader;
    this.emptyContentRoot = emptyContentRoot;
    this.searchIcon = searchIcon;
    this.clearButtonRoot = clearButtonRoot;
    this.searchBar = searchBar;
    this.iconHome = iconHome;
    this.clearIcon = clearIcon;
    this.emptyState = emptyState;
    this.searchBarContainer = searchBarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never told to attach, and the root is added by hand afterward, so bind
   * receives the layout's own root rather than the parent. Passing the parent still lets the
   * inflater create layout params suited to it. A true attachToParent with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static SearchScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_global_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchScreenBinding bind(@NonNull View rootView) {
    // Records the id being looked up; it is set before each lookup so that, after a break, it
    // still names the view that was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; the return
    // inside is reached only when every lookup succeeded.
    missingId: {
      id = R.id.search_results_recycler;
      // The lookup is generic, so its result is cast to the declared type on assignment: a view
      // with this id but another class throws ClassCastException instead of counting as missing.
      RecyclerView searchResultsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (searchResultsRecycler == null) {
        break missingId;
      }

      id = R.id.chips_list;
      RecyclerView chipsList = ViewBindings.findChildViewById(rootView, id);
      if (chipsList == null) {
        break missingId;
      }

      id = R.id.chips_loader;
      ShimmerFrameLayout chipsLoader = ViewBindings.findChildViewById(rootView, id);
      if (chipsLoader == null) {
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

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.clear_button_root;
      LinearLayout clearButtonRoot = ViewBindings.findChildViewById(rootView, id);
      if (clearButtonRoot == null) {
        break missingId;
      }

      // Order decides which id is reported: if both search_bar and empty_state were absent, the
      // break here fires first and the message names search_bar; empty_state is never looked up.
      id = R.id.search_bar;
      EditText searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.icon_home;
      ImageView iconHome = ViewBindings.findChildViewById(rootView, id);
      if (iconHome == null) {
        break missingId;
      }

      id = R.id.clear_icon;
      ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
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

      // Reached only after all twelve lookups returned views; the root cast throws
      // ClassCastException if the view is not a ConstraintLayout.
      return new SearchScreenBinding((ConstraintLayout) rootView, searchResultsRecycler, chipsList,
          chipsLoader, loader, emptyContentRoot, searchIcon, clearButtonRoot, searchBar, iconHome,
          clearIcon, emptyState, searchBarContainer);
    }
    // Turns the failing id into its resource name so the exception message identifies the view by
    // name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
