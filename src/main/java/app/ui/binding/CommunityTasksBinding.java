/*
 * Binds the community tasks layout, whose root is a NestedScrollView, into fourteen public fields.
 * inflate inflates the layout and calls bind, which looks up fourteen children in order and stops
 * at the first null with the ID being tried. One child, the featured tasks shimmer header, is an
 * included layout. It is found as a plain View and handed to
 * FeaturedTasksShimmerHeaderBinding.bind, so its field holds a nested binding rather than a view.
 * The empty-list views, both shimmer backgrounds and both RecyclerViews are all bound at once, so
 * callers switch between them on one binding object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class CommunityTasksBinding implements ViewBinding {
  /**
   * The scroll container returned by getRoot; every field below lives inside it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView checkMark;

  @NonNull
  public final ImageView emptyListImage;

  @NonNull
  public final RelativeLayout emptyListRoot;

  @NonNull
  public final TranslatableCompatTextView emptyListSubtitle;

  @NonNull
  public final TranslatableCompatTextView emptyListTitle;

  @NonNull
  public final ShimmerFrameLayout featuredShimmerBackground;

  @NonNull
  public final RelativeLayout featuredTasksContainer;

  @NonNull
  public final RecyclerView featuredTasksRecycler;

  /**
   * Holds the binding built from the included header view, not the view itself; the header's
   * children are reached through this object.
   */
  @NonNull
  public final FeaturedTasksShimmerHeaderBinding featuredTasksShimmerHeader;

  @NonNull
  public final RelativeLayout groupedParentLayout;

  @NonNull
  public final RelativeLayout programsFilterRoot;

  @NonNull
  public final TranslatableCompatTextView programsFilterTitle;

  @NonNull
  public final ShimmerFrameLayout shimmerBackground;

  @NonNull
  public final RecyclerView tasksList;

  private CommunityTasksBinding(@NonNull NestedScrollView rootView, @NonNull ImageView checkMark,
      @NonNull ImageView emptyListImage, @NonNull RelativeLayout emptyListRoot,
      @NonNull TranslatableCompatTextView emptyListSubtitle,
      @NonNull TranslatableCompatTextView emptyListTitle,
      @NonNull ShimmerFrameLayout featuredShimmerBackground,
      @NonNull RelativeLayout featuredTasksContainer, @NonNull RecyclerView featuredTasksRecycler,
      @NonNull FeaturedTasksShimmerHeaderBinding featuredTasksShimmerHeader,
      @NonNull RelativeLayout groupedParentLayout, @NonNull RelativeLayout programsFilterRoot,
      @NonNull TranslatableCompatTextView programsFilterTitle,
      @NonNull ShimmerFrameLayout shimmerBackground, @NonNull RecyclerView tasksList) {
    this.rootView = rootView;
    this.checkMark = checkMark;
    this.emptyListImage = emptyListImage;
    this.emptyListRoot = emptyListRoot;
    this.emptyListSubtitle = emptyListSubtitle;
    this.emptyListTitle = emptyListTitle;
    this.featuredShimmerBackground = featuredShimmerBackground;
    this.featuredTasksContainer = featuredTasksContainer;
    this.featuredTasksRecycler = featuredTasksRecycler;
    this.featuredTasksShimmerHeader = featuredTasksShimmerHeader;
    this.groupedParentLayout = groupedParentLayout;
    this.programsFilterRoot = programsFilterRoot;
    this.programsFilterTitle = programsFilterTitle;
    this.shimmerBackground = shimmerBackground;
    this.tasksList = tasksList;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommunityTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the scroll view itself rather than the parent,
    // while a non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_community_tasks, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommunityTasksBinding bind(@NonNull View rootView) {
    // On the first missing child, break out and report its resource name.
    int id;
    // id is set before each lookup, so a break leaves it on the first missing ID; if
    // empty_list_root is absent, check_mark and empty_list_image were found and the message names
    // empty_list_root.
    missingId: {
      id = R.id.check_mark;
      // The result type is inferred from the variable, so a view under this ID that is not an
      // ImageView throws a ClassCastException.
      ImageView checkMark = ViewBindings.findChildViewById(rootView, id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.empty_list_image;
      ImageView emptyListImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListImage == null) {
        break missingId;
      }

      id = R.id.empty_list_root;
      RelativeLayout emptyListRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyListRoot == null) {
        break missingId;
      }

      id = R.id.empty_list_subtitle;
      TranslatableCompatTextView emptyListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListSubtitle == null) {
        break missingId;
      }

      id = R.id.empty_list_title;
      TranslatableCompatTextView emptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      id = R.id.featured_shimmer_background;
      ShimmerFrameLayout featuredShimmerBackground = ViewBindings.findChildViewById(rootView, id);
      if (featuredShimmerBackground == null) {
        break missingId;
      }

      id = R.id.featured_tasks_container;
      RelativeLayout featuredTasksContainer = ViewBindings.findChildViewById(rootView, id);
      if (featuredTasksContainer == null) {
        break missingId;
      }

      id = R.id.featured_tasks_recycler;
      RecyclerView featuredTasksRecycler = ViewBindings.findChildViewById(rootView, id);
      if (featuredTasksRecycler == null) {
        break missingId;
      }

      id = R.id.featured_tasks_shimmer_header;
      // The header is fetched as a plain View because only the nested bind below uses it, and that
      // bind checks the header's own children.
      View featuredTasksShimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (featuredTasksShimmerHeader == null) {
        break missingId;
      }
      // An exception thrown by the nested bind propagates out of this method and never reaches the
      // message at the end, and the lookups that follow are not attempted.
      FeaturedTasksShimmerHeaderBinding binding_featuredTasksShimmerHeader = FeaturedTasksShimmerHeaderBinding.bind(featuredTasksShimmerHeader);

      id = R.id.grouped_parent_layout;
      RelativeLayout groupedParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupedParentLayout == null) {
        break missingId;
      }

      id = R.id.programs_filter_root;
      RelativeLayout programsFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (programsFilterRoot == null) {
        break missingId;
      }

      id = R.id.programs_filter_title;
      TranslatableCompatTextView programsFilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (programsFilterTitle == null) {
        break missingId;
      }

      id = R.id.shimmer_background;
      ShimmerFrameLayout shimmerBackground = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBackground == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      // This is the last lookup, so reaching the return means all fourteen children were found.
      RecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new CommunityTasksBinding((NestedScrollView) rootView, checkMark, emptyListImage,
          emptyListRoot, emptyListSubtitle, emptyListTitle, featuredShimmerBackground,
          featuredTasksContainer, featuredTasksRecycler, binding_featuredTasksShimmerHeader,
          groupedParentLayout, programsFilterRoot, programsFilterTitle, shimmerBackground,
          tasksList);
    }
    // Reached only from a break, so id names the child that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
