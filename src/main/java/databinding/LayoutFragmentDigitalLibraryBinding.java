/*
 * Binds the digital library fragment layout: a ConstraintLayout root and eleven children, among
 * them a Toolbar, a swipe layout, title, sort and empty-state texts, ImageViews for view type and
 * search, a LinearLayout, a RecyclerView and two ShimmerFrameLayouts. inflate builds the tree and
 * calls bind. bind resolves every child by id in declaration order and constructs the binding only
 * if none is missing; otherwise it throws a NullPointerException naming the first absent id. All
 * references are final, so a new binding is needed whenever the view tree is replaced.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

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
 * Holds the views of layout_fragment_digital_library.
 */
public final class LayoutFragmentDigitalLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the TorveFenSwipeLayout type so its own API is reachable without a cast; it is looked
   * up by the id swipeToast, which, unlike the other ids here, is written in camelCase.
   */
  @NonNull
  public final TorveFenSwipeLayout swipeToast;

  @NonNull
  public final ImageView viewTypeButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView titleText;

  @NonNull
  public final TranslatableCompatTextView sortByText;

  @NonNull
  public final TranslatableCompatTextView emptyTitle;

  @NonNull
  public final ImageView searchButton;

  /**
   * Looked up separately from emptyTitle, and findChildViewById searches descendants, so
   * emptyTitle resolves whether or not it sits inside this LinearLayout.
   */
  @NonNull
  public final LinearLayout emptyRoot;

  @NonNull
  public final RecyclerView digitalItemList;

  /**
   * One of two separate shimmer containers, shimmer_view_container and
   * shimmer_view_container_grid; both must be present in the layout for bind to succeed.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainerGrid;

  private LayoutFragmentDigitalLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TorveFenSwipeLayout swipeToast, @NonNull ImageView viewTypeButton,
      @NonNull Toolbar toolbar, @NonNull TranslatableCompatTextView titleText,
      @NonNull TranslatableCompatTextView sortByText,
      @NonNull TranslatableCompatTextView emptyTitle, @NonNull ImageView searchButton,
      @NonNull LinearLayout emptyRoot, @NonNull RecyclerView digitalItemList,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ShimmerFrameLayout shimmerViewContainerGrid) {
    this.rootView = rootView;
    this.swipeToast = swipeToast;
    this.viewTypeButton = viewTypeButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.sortByText = sortByText;
    this.emptyTitle = emptyTitle;
    this.searchButton = searchButton;
    this.emptyRoot = emptyRoot;
    this.digitalItemList = digitalItemList;
    this.shimmerViewContainer = shimmerViewContainer;
    this.shimmerViewContainerGrid = shimmerViewContainerGrid;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFragmentDigitalLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; attachment, when requested, is a separate addView call
   * that requires parent to be non-null.
   */
  @NonNull
  public static LayoutFragmentDigitalLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_fragment_digital_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The missingId label gives a single exit for all eleven null checks, and id is reassigned just
   * before each lookup so the throw path can name the failing one. For example, with toolbar
   * present but title_text absent, the fourth check breaks, the exception names title_text, and
   * sort_by_text and later ids are not searched.
   */
  @NonNull
  public static LayoutFragmentDigitalLibraryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.swipeToast;
      TorveFenSwipeLayout swipeToast = ViewBindings.findChildViewById(rootView, id);
      if (swipeToast == null) {
        break missingId;
      }

      id = R.id.view_type_button;
      ImageView viewTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (viewTypeButton == null) {
        break missingId;
      }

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

      id = R.id.search_button;
      ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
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

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container_grid;
      ShimmerFrameLayout shimmerViewContainerGrid = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainerGrid == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for the
      // cast, otherwise a ClassCastException is thrown.
      return new LayoutFragmentDigitalLibraryBinding((ConstraintLayout) rootView, swipeToast,
          viewTypeButton, toolbar, titleText, sortByText, emptyTitle, searchButton, emptyRoot,
          digitalItemList, shimmerViewContainer, shimmerViewContainerGrid);
    }
    // getResourceName converts the numeric id to its resource name, so the message reads as a
    // name, for example one ending in id/shimmer_view_container_grid when the grid container is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
