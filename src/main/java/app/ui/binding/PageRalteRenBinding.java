/*
 * Binds the grouped tasks page, whose root is a NestedScrollView holding a featured tasks section,
 * a task list, an empty-list state, a programs filter and a header. The featured part has its own
 * container, RecyclerView, shimmer background and included shimmer header. The main list has a
 * separate RecyclerView and shimmer background. bind resolves seventeen children by id in a fixed
 * order and builds the binding only when every one is present; otherwise it throws naming the
 * first missing id. emptyTitle and emptySubtitle are second names for the empty-list title and
 * subtitle fields.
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

import com.facebook.shimmer.ShimmerFrameLayout;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PageRalteRenBinding implements ViewBinding {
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
   * This is an included layout, held as its nested ShimmerHeaderBinding rather than a View.
   * Callers reach its inner views through that binding.
   */
  @NonNull
  public final ShimmerHeaderBinding featuredTasksShimmerHeader;

  @NonNull
  public final RelativeLayout groupedParentLayout;

  @NonNull
  public final RelativeLayout programsFilterRoot;

  @NonNull
  public final TranslatableCompatTextView programsFilterTitle;

  @NonNull
  public final TranslatableCompatTextView seeAllText;

  @NonNull
  public final ShimmerFrameLayout shimmerBackground;

  @NonNull
  public final RecyclerView tasksList;

  @NonNull
  public final RelativeLayout yourProgramsHeader;

  @NonNull
  public final TranslatableCompatTextView yourProgramsText;

  @NonNull
  public final TranslatableCompatTextView emptyTitle;

  @NonNull
  public final TranslatableCompatTextView emptySubtitle;

  /**
   * The constructor takes the root and the seventeen found children. The two empty-state aliases
   * are not parameters; they are derived at the end.
   */
  private PageRalteRenBinding(@NonNull NestedScrollView rootView, @NonNull ImageView checkMark,
      @NonNull ImageView emptyListImage, @NonNull RelativeLayout emptyListRoot,
      @NonNull TranslatableCompatTextView emptyListSubtitle,
      @NonNull TranslatableCompatTextView emptyListTitle,
      @NonNull ShimmerFrameLayout featuredShimmerBackground,
      @NonNull RelativeLayout featuredTasksContainer, @NonNull RecyclerView featuredTasksRecycler,
      @NonNull ShimmerHeaderBinding featuredTasksShimmerHeader,
      @NonNull RelativeLayout groupedParentLayout, @NonNull RelativeLayout programsFilterRoot,
      @NonNull TranslatableCompatTextView programsFilterTitle,
      @NonNull TranslatableCompatTextView seeAllText,
      @NonNull ShimmerFrameLayout shimmerBackground, @NonNull RecyclerView tasksList,
      @NonNull RelativeLayout yourProgramsHeader,
      @NonNull TranslatableCompatTextView yourProgramsText) {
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
    this.seeAllText = seeAllText;
    this.shimmerBackground = shimmerBackground;
    this.tasksList = tasksList;
    this.yourProgramsHeader = yourProgramsHeader;
    this.yourProgramsText = yourProgramsText;
    // emptyTitle and emptyListTitle reference one view, as do emptySubtitle and emptyListSubtitle,
    // so updates through either name land on the same TextView.
    this.emptyTitle = this.emptyListTitle;
    this.emptySubtitle = this.emptyListSubtitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageRalteRenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is fixed to false so the parent only supplies layout params and the
    // NestedScrollView root is returned. addView attaches it when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_page_task_grouped, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageRalteRenBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups follow the alphabetical order of the id names, and the first absent one decides the
    // message. With empty_list_root and tasks_list both absent, the break happens at
    // empty_list_root and that name is reported.
    missingId: {
      id = R.id.check_mark;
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
      // Only the include's root is checked here. ShimmerHeaderBinding.bind resolves what lies
      // inside it from that root.
      View viewfeaturedTasksShimmerHeader = ViewBindings.findChildViewById(rootView, id);
      if (viewfeaturedTasksShimmerHeader == null) {
        break missingId;
      }
      ShimmerHeaderBinding featuredTasksShimmerHeader = ShimmerHeaderBinding.bind(viewfeaturedTasksShimmerHeader);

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

      id = R.id.see_all_text;
      TranslatableCompatTextView seeAllText = ViewBindings.findChildViewById(rootView, id);
      if (seeAllText == null) {
        break missingId;
      }

      // shimmer_background is a different id from featured_shimmer_background, and both must exist
      // for bind to succeed.
      id = R.id.shimmer_background;
      ShimmerFrameLayout shimmerBackground = ViewBindings.findChildViewById(rootView, id);
      if (shimmerBackground == null) {
        break missingId;
      }

      id = R.id.tasks_list;
      RecyclerView tasksList = ViewBindings.findChildViewById(rootView, id);
      if (tasksList == null) {
        break missingId;
      }

      id = R.id.your_programs_header;
      RelativeLayout yourProgramsHeader = ViewBindings.findChildViewById(rootView, id);
      if (yourProgramsHeader == null) {
        break missingId;
      }

      id = R.id.your_programs_text;
      TranslatableCompatTextView yourProgramsText = ViewBindings.findChildViewById(rootView, id);
      if (yourProgramsText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded. The cast then requires the layout's
      // root to be a NestedScrollView.
      return new PageRalteRenBinding((NestedScrollView) rootView, checkMark, emptyListImage,
          emptyListRoot, emptyListSubtitle, emptyListTitle, featuredShimmerBackground,
          featuredTasksContainer, featuredTasksRecycler, featuredTasksShimmerHeader,
          groupedParentLayout, programsFilterRoot, programsFilterTitle, seeAllText,
          shimmerBackground, tasksList, yourProgramsHeader, yourProgramsText);
    }
    // id still holds the failed lookup's id, and getResourceName turns it into the readable name
    // used in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
