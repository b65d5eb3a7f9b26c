/*
 * Maps layout_activity_task_program onto twenty-six typed fields under a CoordinatorLayout root.
 * These are text labels, image views, linear and relative containers, three shimmer layouts, a
 * task RecyclerView, a rounded cover image and a nested ToolbarWithTitleBinding. The inflate
 * overloads create the tree and pass its root to bind. bind looks up each ID in field order and
 * returns an instance only when every one resolves; otherwise it throws a NullPointerException
 * naming the first ID it could not find. Every public field is final and set once, in the
 * constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ui.binding.ToolbarWithTitleBinding;
import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.joooonho.SelectableRoundedImageView;

import app.R;

/**
 * Holds the views of layout_activity_task_program.
 */
public final class ActivityTaskProgramBinding implements ViewBinding {
  /**
   * Unlike most bindings here, the root is a CoordinatorLayout, and getRoot returns that type.
   * bind casts the passed root to it, so a root of another class throws a ClassCastException after
   * the lookups.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by ID beneath the root, like every other field; a view matching this ID on the root
   * itself would not be found by findChildViewById.
   */
  @NonNull
  public final LinearLayout showMoreRoot;

  @NonNull
  public final LinearLayout tagsFilterRoot;

  /**
   * A nested binding object rather than a view. The views of the toolbar section are reached
   * through its own fields.
   */
  @NonNull
  public final ToolbarWithTitleBinding toolbarLayout;

  @NonNull
  public final TranslatableCompatTextView yourTasksLabel;

  @NonNull
  public final TranslatableCompatTextView viewTaskHistory;

  @NonNull
  public final TranslatableCompatTextView emptyListTitle;

  @NonNull
  public final TranslatableCompatTextView emptyListSubtitle;

  /**
   * A second CoordinatorLayout found by the ID coordinator beneath the root, so it is a different
   * view from rootView even though both share a type.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * statusesFilterRoot, statusesFilter, shimmerStatusFilter and statusesArrowIcon come from four
   * separate IDs. Each is its own required lookup, so removing any one of them from the layout
   * makes bind throw.
   */
  @NonNull
  public final LinearLayout statusesFilterRoot;

  @NonNull
  public final TranslatableCompatTextView statusesFilter;

  /**
   * One of three ShimmerFrameLayout fields, along with tagsFilterShimmer and shimmerViewContainer;
   * only their IDs tell them apart.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerStatusFilter;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final LinearLayout headerContent;

  @NonNull
  public final TextView programDescription;

  @NonNull
  public final TranslatableCompatTextView showMoreLabel;

  /**
   * arrowIcon, statusesArrowIcon and tagsArrowIcon are all ImageViews from different IDs, so
   * swapping IDs in the layout would still bind without error.
   */
  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView statusesArrowIcon;

  @NonNull
  public final ImageView tagsArrowIcon;

  @NonNull
  public final TranslatableCompatTextView tagsFilter;

  @NonNull
  public final ShimmerFrameLayout tagsFilterShimmer;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * A RelativeLayout, while noAccessRoot is a LinearLayout. The declared types must match the
   * layout's classes, or the lookup assignment throws a ClassCastException.
   */
  @NonNull
  public final RelativeLayout emptyListRoot;

  @NonNull
  public final LinearLayout noAccessRoot;

  @NonNull
  public final TranslatableCompatTextView noAccessMessage;

  /**
   * Typed as SelectableRoundedImageView from the com.joooonho library, so the layout must use that
   * class under program_cover.
   */
  @NonNull
  public final SelectableRoundedImageView programCover;

  @NonNull
  public final TextView programTitle;

  /**
   * Private; bind is the only caller and passes all twenty-six views non-null. Many parameters
   * share a type, such as the TranslatableCompatTextViews, LinearLayouts, ShimmerFrameLayouts and
   * ImageViews. Their order must match the call in bind exactly, because a swap would still
   * compile.
   */
  private ActivityTaskProgramBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout showMoreRoot, @NonNull LinearLayout tagsFilterRoot,
      @NonNull ToolbarWithTitleBinding toolbarLayout,
      @NonNull TranslatableCompatTextView yourTasksLabel,
      @NonNull TranslatableCompatTextView viewTaskHistory,
      @NonNull TranslatableCompatTextView emptyListTitle,
      @NonNull TranslatableCompatTextView emptyListSubtitle,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout statusesFilterRoot,
      @NonNull TranslatableCompatTextView statusesFilter,
      @NonNull ShimmerFrameLayout shimmerStatusFilter, @NonNull RecyclerView taskList,
      @NonNull LinearLayout headerContent, @NonNull TextView programDescription,
      @NonNull TranslatableCompatTextView showMoreLabel, @NonNull ImageView arrowIcon,
      @NonNull ImageView statusesArrowIcon, @NonNull ImageView tagsArrowIcon,
      @NonNull TranslatableCompatTextView tagsFilter,
      @NonNull ShimmerFrameLayout tagsFilterShimmer,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull RelativeLayout emptyListRoot,
      @NonNull LinearLayout noAccessRoot, @NonNull TranslatableCompatTextView noAccessMessage,
      @NonNull SelectableRoundedImageView programCover, @NonNull TextView programTitle) {
    this.rootView = rootView;
    this.showMoreRoot = showMoreRoot;
    this.tagsFilterRoot = tagsFilterRoot;
    this.toolbarLayout = toolbarLayout;
    this.yourTasksLabel = yourTasksLabel;
    this.viewTaskHistory = viewTaskHistory;
    this.emptyListTitle = emptyListTitle;
    this.emptyListSubtitle = emptyListSubtitle;
    this.coordinator = coordinator;
    this.statusesFilterRoot = statusesFilterRoot;
    this.statusesFilter = statusesFilter;
    this.shimmerStatusFilter = shimmerStatusFilter;
    this.taskList = taskList;
    this.headerContent = headerContent;
    this.programDescription = programDescription;
    this.showMoreLabel = showMoreLabel;
    this.arrowIcon = arrowIcon;
    this.statusesArrowIcon = statusesArrowIcon;
    this.tagsArrowIcon = tagsArrowIcon;
    this.tagsFilter = tagsFilter;
    this.tagsFilterShimmer = tagsFilterShimmer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.emptyListRoot = emptyListRoot;
    this.noAccessRoot = noAccessRoot;
    this.noAccessMessage = noAccessMessage;
    this.programCover = programCover;
    this.programTitle = programTitle;
  }

  /**
   * Narrows ViewBinding.getRoot to CoordinatorLayout, so callers get the root's real type without
   * a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTaskProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTaskProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root, which bind needs for its cast, while a
    // non-null parent still supplies layout params. When attachToParent is true, addView is called
    // on parent, so it must not be null.
    View root = inflater.inflate(R.layout.layout_activity_task_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTaskProgramBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each assigns id first. A break therefore leaves id at the
    // first missing view, and everything after it is not searched.
    missingId: {
      id = R.id.show_more_root;
      LinearLayout showMoreRoot = ViewBindings.findChildViewById(rootView, id);
      if (showMoreRoot == null) {
        break missingId;
      }

      id = R.id.tags_filter_root;
      LinearLayout tagsFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (tagsFilterRoot == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      // Resolved as a plain View and handed to ToolbarWithTitleBinding.bind. Only a missing
      // toolbar_layout takes the missingId path here; an exception thrown inside that nested bind
      // leaves this method directly.
      View viewToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbarLayout == null) {
        break missingId;
      }
      ToolbarWithTitleBinding toolbarLayout = ToolbarWithTitleBinding.bind(viewToolbarLayout);

      id = R.id.your_tasks_label;
      TranslatableCompatTextView yourTasksLabel = ViewBindings.findChildViewById(rootView, id);
      if (yourTasksLabel == null) {
        break missingId;
      }

      id = R.id.view_task_history;
      TranslatableCompatTextView viewTaskHistory = ViewBindings.findChildViewById(rootView, id);
      if (viewTaskHistory == null) {
        break missingId;
      }

      id = R.id.empty_list_title;
      TranslatableCompatTextView emptyListTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListTitle == null) {
        break missingId;
      }

      id = R.id.empty_list_subtitle;
      TranslatableCompatTextView emptyListSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyListSubtitle == null) {
        break missingId;
      }

      // Searches beneath the root, so this never returns rootView itself even though both are
      // CoordinatorLayouts.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.statuses_filter_root;
      LinearLayout statusesFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (statusesFilterRoot == null) {
        break missingId;
      }

      id = R.id.statuses_filter;
      TranslatableCompatTextView statusesFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusesFilter == null) {
        break missingId;
      }

      id = R.id.shimmer_status_filter;
      ShimmerFrameLayout shimmerStatusFilter = ViewBindings.findChildViewById(rootView, id);
      if (shimmerStatusFilter == null) {
        break missingId;
      }

      id = R.id.task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.header_content;
      LinearLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.program_description;
      TextView programDescription = ViewBindings.findChildViewById(rootView, id);
      if (programDescription == null) {
        break missingId;
      }

      id = R.id.show_more_label;
      TranslatableCompatTextView showMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLabel == null) {
        break missingId;
      }

      id = R.id.arrow_icon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.statuses_arrow_icon;
      ImageView statusesArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusesArrowIcon == null) {
        break missingId;
      }

      id = R.id.tags_arrow_icon;
      ImageView tagsArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagsArrowIcon == null) {
        break missingId;
      }

      id = R.id.tags_filter;
      TranslatableCompatTextView tagsFilter = ViewBindings.findChildViewById(rootView, id);
      if (tagsFilter == null) {
        break missingId;
      }

      id = R.id.tags_filter_shimmer;
      ShimmerFrameLayout tagsFilterShimmer = ViewBindings.findChildViewById(rootView, id);
      if (tagsFilterShimmer == null) {
        break missingId;
      }

      // Example: if shimmer_view_container is absent, the first nineteen lookups succeed,
      // including the toolbar. Then id becomes R.id.shimmer_view_container, the lookup returns
      // null, and the break skips the last five lookups. The exception names
      // shimmer_view_container.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.empty_list_root;
      RelativeLayout emptyListRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyListRoot == null) {
        break missingId;
      }

      id = R.id.no_access_root;
      LinearLayout noAccessRoot = ViewBindings.findChildViewById(rootView, id);
      if (noAccessRoot == null) {
        break missingId;
      }

      id = R.id.no_access_message;
      TranslatableCompatTextView noAccessMessage = ViewBindings.findChildViewById(rootView, id);
      if (noAccessMessage == null) {
        break missingId;
      }

      id = R.id.program_cover;
      SelectableRoundedImageView programCover = ViewBindings.findChildViewById(rootView, id);
      if (programCover == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      // All twenty-six parts are resolved at this point; the root is cast to CoordinatorLayout
      // here.
      return new ActivityTaskProgramBinding((CoordinatorLayout) rootView, showMoreRoot,
          tagsFilterRoot, toolbarLayout, yourTasksLabel, viewTaskHistory, emptyListTitle,
          emptyListSubtitle, coordinator, statusesFilterRoot, statusesFilter, shimmerStatusFilter,
          taskList, headerContent, programDescription, showMoreLabel, arrowIcon, statusesArrowIcon,
          tagsArrowIcon, tagsFilter, tagsFilterShimmer, shimmerViewContainer, emptyListRoot,
          noAccessRoot, noAccessMessage, programCover, programTitle);
    }
    // Reached only through a break. getResourceName converts the ID still held in id into its
    // readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
