/*
 * Binds the leaderboards menu fragment layout: a ConstraintLayout root with app bar, toolbar,
 * navigation title, search icon, a RecyclerView list, an empty-state container with image, title
 * and subtitle, and an included shimmer layout bound as ShimmerListBinding. inflate builds the
 * tree without attaching it, optionally adds it to the parent, then calls bind. bind looks up ten
 * children in a fixed order inside a labelled block. It stops at the first one missing and turns
 * that id into a NullPointerException message.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class LayoutFragmentMenuLeaderboardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView emptyImg;

  /**
   * The empty-state container is itself a ConstraintLayout. emptyImg, emptyTitle and emptySubtitle
   * are looked up from the root, not from this container, so bind does not check that they sit
   * inside it.
   */
  @NonNull
  public final ConstraintLayout emptyStateContainer;

  @NonNull
  public final TranslatableCompatTextView emptySubtitle;

  @NonNull
  public final TranslatableCompatTextView emptyTitle;

  @NonNull
  public final RecyclerView leaderboardsList;

  /**
   * Holds a ShimmerListBinding built from the view with id loader, not the view itself.
   */
  @NonNull
  public final ShimmerListBinding loader;

  @NonNull
  public final TranslatableCompatTextView navigationTitle;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final Toolbar toolbar;

  private LayoutFragmentMenuLeaderboardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView emptyImg,
      @NonNull ConstraintLayout emptyStateContainer,
      @NonNull TranslatableCompatTextView emptySubtitle,
      @NonNull TranslatableCompatTextView emptyTitle, @NonNull RecyclerView leaderboardsList,
      @NonNull ShimmerListBinding loader, @NonNull TranslatableCompatTextView navigationTitle,
      @NonNull ImageView searchIcon, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.emptyImg = emptyImg;
    this.emptyStateContainer = emptyStateContainer;
    this.emptySubtitle = emptySubtitle;
    this.emptyTitle = emptyTitle;
    this.leaderboardsList = leaderboardsList;
    this.loader = loader;
    this.navigationTitle = navigationTitle;
    this.searchIcon = searchIcon;
    this.toolbar = toolbar;
  }


  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static LayoutFragmentMenuLeaderboardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params. With attachToParent true, parent must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.layout_fragment_menu_leaderboards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFragmentMenuLeaderboardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, R.id.app_bar_layout);
      if (appBarLayout == null) {
        id = R.id.app_bar_layout;
        break missingId;
      }
      ImageView emptyImg = ViewBindings.findChildViewById(rootView, R.id.empty_img);
      if (emptyImg == null) {
        id = R.id.empty_img;
        break missingId;
      }
      ConstraintLayout emptyStateContainer = ViewBindings.findChildViewById(rootView, R.id.empty_state_container);
      if (emptyStateContainer == null) {
        id = R.id.empty_state_container;
        break missingId;
      }
      TranslatableCompatTextView emptySubtitle = ViewBindings.findChildViewById(rootView, R.id.empty_subtitle);
      if (emptySubtitle == null) {
        id = R.id.empty_subtitle;
        break missingId;
      }
      TranslatableCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, R.id.empty_title);
      if (emptyTitle == null) {
        id = R.id.empty_title;
        break missingId;
      }
      RecyclerView leaderboardsList = ViewBindings.findChildViewById(rootView, R.id.leaderboards_list);
      if (leaderboardsList == null) {
        id = R.id.leaderboards_list;
        break missingId;
      }
      // The include is first found as a plain View by its id, then handed to
      // ShimmerListBinding.bind to be wrapped.
      View loader = ViewBindings.findChildViewById(rootView, R.id.loader);
      if (loader == null) {
        id = R.id.loader;
        break missingId;
      }
      // This nested bind runs before navigationTitle, searchIcon and toolbar are checked. Any
      // exception it throws therefore propagates ahead of a missing-view error for those later
      // ids.
      ShimmerListBinding loaderBinding = ShimmerListBinding.bind(loader);
      TranslatableCompatTextView navigationTitle = ViewBindings.findChildViewById(rootView, R.id.navigation_title);
      if (navigationTitle == null) {
        id = R.id.navigation_title;
        break missingId;
      }
      // Example: if search_icon is absent, the eight earlier lookups and the nested bind have
      // already run, id becomes R.id.search_icon, and toolbar is never searched.
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, R.id.search_icon);
      if (searchIcon == null) {
        id = R.id.search_icon;
        break missingId;
      }
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // The root must be a ConstraintLayout, or this cast throws ClassCastException after every
      // lookup succeeded.
      return new LayoutFragmentMenuLeaderboardsBinding((ConstraintLayout) rootView, appBarLayout,
          emptyImg, emptyStateContainer, emptySubtitle, emptyTitle, leaderboardsList, loaderBinding,
          navigationTitle, searchIcon, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
