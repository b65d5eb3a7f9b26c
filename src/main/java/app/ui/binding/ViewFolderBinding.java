/*
 * Binds the views of layout_activity_view_folder, held as public final fields under a
 * ConstraintLayout root. They are a toolbar, a swipe layout, title and sort texts, icons, two
 * shimmer layouts, an empty-state container with its title, and the item list. inflate builds the
 * tree and passes its root to bind, the only caller of the private constructor. bind resolves
 * twelve views by id in a fixed order. It fails with a NullPointerException naming the first id it
 * cannot find, so a binding it returns holds no missing view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.evrinex.torvefen.uicomponents.TorveFenSwipeLayout;
import com.facebook.shimmer.ShimmerFrameLayout;

import app.R;

/**
 * Holds the views of layout_activity_view_folder.
 */
public final class ViewFolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TorveFenSwipeLayout swipeToast;

  @NonNull
  public final TextView folderTitle;

  @NonNull
  public final ImageView layoutSwitch;

  /**
   * Both shimmer layouts are required by bind; removing either from the layout makes bind throw.
   */
  @NonNull
  public final ShimmerFrameLayout listShimmer;

  @NonNull
  public final ShimmerFrameLayout tilesShimmer;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final ImageView internalLinkIcon;

  @NonNull
  public final TranslatableCompatTextView sortByText;

  @NonNull
  public final TranslatableCompatTextView emptyTitle;

  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final RecyclerView digitalItemList;

  /**
   * Private so instances come from bind; the argument order matches the lookup order in bind.
   */
  private ViewFolderBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TorveFenSwipeLayout swipeToast, @NonNull TextView folderTitle,
      @NonNull ImageView layoutSwitch, @NonNull ShimmerFrameLayout listShimmer,
      @NonNull ShimmerFrameLayout tilesShimmer, @NonNull ImageView searchIcon,
      @NonNull ImageView internalLinkIcon, @NonNull TranslatableCompatTextView sortByText,
      @NonNull TranslatableCompatTextView emptyTitle, @NonNull LinearLayout emptyRoot,
      @NonNull RecyclerView digitalItemList) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.swipeToast = swipeToast;
    this.folderTitle = folderTitle;
    this.layoutSwitch = layoutSwitch;
    this.listShimmer = listShimmer;
    this.tilesShimmer = tilesShimmer;
    this.searchIcon = searchIcon;
    this.internalLinkIcon = internalLinkIcon;
    this.sortByText = sortByText;
    this.emptyTitle = emptyTitle;
    this.emptyRoot = emptyRoot;
    this.digitalItemList = digitalItemList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given so the inflater can build layout params, and false keeps the returned view
    // the layout's own root, which bind casts to ConstraintLayout. Passing true would return
    // parent instead.
    View root = inflater.inflate(R.layout.layout_activity_view_folder, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFolderBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress so the failure path after the block can name it.
    // It is reassigned before each of the twelve lookups.
    int id;
    missingId: {
      // Each lookup goes through ViewBindings.findChildViewById, and the first null breaks out;
      // later views are then not looked up at all.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.swipeToast;
      TorveFenSwipeLayout swipeToast = ViewBindings.findChildViewById(rootView, id);
      if (swipeToast == null) {
        break missingId;
      }

      id = R.id.folder_title;
      TextView folderTitle = ViewBindings.findChildViewById(rootView, id);
      if (folderTitle == null) {
        break missingId;
      }

      id = R.id.layout_switch;
      ImageView layoutSwitch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitch == null) {
        break missingId;
      }

      id = R.id.list_shimmer;
      ShimmerFrameLayout listShimmer = ViewBindings.findChildViewById(rootView, id);
      if (listShimmer == null) {
        break missingId;
      }

      id = R.id.tiles_shimmer;
      ShimmerFrameLayout tilesShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tilesShimmer == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.internal_link_icon;
      ImageView internalLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (internalLinkIcon == null) {
        break missingId;
      }

      id = R.id.sort_by_text;
      TranslatableCompatTextView sortByText = ViewBindings.findChildViewById(rootView, id);
      if (sortByText == null) {
        break missingId;
      }

      id = R.id.empty_title;
      TranslatableCompatTextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      id = R.id.empty_root;
      LinearLayout emptyRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyRoot == null) {
        break missingId;
      }

      id = R.id.digital_item_list;
      RecyclerView digitalItemList = ViewBindings.findChildViewById(rootView, id);
      if (digitalItemList == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if bind
      // was given a root that is not a ConstraintLayout.
      return new ViewFolderBinding((ConstraintLayout) rootView, toolbar, swipeToast, folderTitle,
          layoutSwitch, listShimmer, tilesShimmer, searchIcon, internalLinkIcon, sortByText,
          emptyTitle, emptyRoot, digitalItemList);
    }
    // getResourceName returns a package:id/name string, so a layout without search_icon, for
    // example, yields a message ending in id/search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
