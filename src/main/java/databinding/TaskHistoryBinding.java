/*
 * Binds the task history layout to typed references. inflate builds the view tree from
 * layout_activity_task_history and hands its root to bind. bind looks up twenty ids, wraps the one
 * named toolbar in a ToolbarIconTitleBinding, and passes everything to the private constructor.
 * Calling bind directly on a tree inflated elsewhere skips inflation but applies the same checks.
 * Every public field is final and set once, so an instance always reflects the tree it was bound
 * to. The first absent id stops binding with a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Holds the views of layout_activity_task_history.
 */
public final class TaskHistoryBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out only through getRoot. bind casts the passed
   * view to ConstraintLayout, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout statusesFilterRoot;

  /**
   * One of three ShimmerFrameLayout containers found in this layout, alongside shimmerTagFilter
   * and shimmerViewContainer. Each is looked up by its own id and required like every other view
   * here.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerProgramFilter;

  @NonNull
  public final ShimmerFrameLayout shimmerTagFilter;

  @NonNull
  public final RecyclerView taskList;

  @NonNull
  public final RelativeLayout emptyListRoot;

  @NonNull
  public final LinearLayout tagsFilterRoot;

  @NonNull
  public final RelativeLayout programsFilterRoot;

  @NonNull
  public final TranslatableCompatTextView statusesFilter;

  @NonNull
  public final TranslatableCompatTextView emptyListMessage;

  @NonNull
  public final LinearLayout hideArchivedRoot;

  @NonNull
  public final TranslatableCompatTextView hideArchivedText;

  @NonNull
  public final LinearLayout backToTasksButton;

  @NonNull
  public final TranslatableCompatTextView backToTasksText;

  /**
   * A nested binding, not a view: its title and icon fields cover the included toolbar layout, and
   * toolbar.getRoot() returns the Toolbar itself.
   */
  @NonNull
  public final ToolbarIconTitleBinding toolbar;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageView tagsArrowIcon;

  @NonNull
  public final TranslatableCompatTextView tagsFilter;

  @NonNull
  public final ImageView statusesArrowIcon;

  @NonNull
  public final ImageView programArrowIcon;

  @NonNull
  public final TranslatableCompatTextView programsFilter;

  /**
   * Private, so instances come only from bind, directly or through inflate, which has already
   * checked that every argument exists in the tree. The constructor itself only stores the
   * references.
   */
  private TaskHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout statusesFilterRoot, @NonNull ShimmerFrameLayout shimmerProgramFilter,
      @NonNull ShimmerFrameLayout shimmerTagFilter, @NonNull RecyclerView taskList,
      @NonNull RelativeLayout emptyListRoot, @NonNull LinearLayout tagsFilterRoot,
      @NonNull RelativeLayout programsFilterRoot,
      @NonNull TranslatableCompatTextView statusesFilter,
      @NonNull TranslatableCompatTextView emptyListMessage, @NonNull LinearLayout hideArchivedRoot,
      @NonNull TranslatableCompatTextView hideArchivedText,
      @NonNull LinearLayout backToTasksButton, @NonNull TranslatableCompatTextView backToTasksText,
      @NonNull ToolbarIconTitleBinding toolbar, @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ImageView tagsArrowIcon, @NonNull TranslatableCompatTextView tagsFilter,
      @NonNull ImageView statusesArrowIcon, @NonNull ImageView programArrowIcon,
      @NonNull TranslatableCompatTextView programsFilter) {
    this.rootView = rootView;
    this.statusesFilterRoot = statusesFilterRoot;
    this.shimmerProgramFilter = shimmerProgramFilter;
    this.shimmerTagFilter = shimmerTagFilter;
    this.taskList = taskList;
    this.emptyListRoot = emptyListRoot;
    this.tagsFilterRoot = tagsFilterRoot;
    this.programsFilterRoot = programsFilterRoot;
    this.statusesFilter = statusesFilter;
    this.emptyListMessage = emptyListMessage;
    this.hideArchivedRoot = hideArchivedRoot;
    this.hideArchivedText = hideArchivedText;
    this.backToTasksButton = backToTasksButton;
    this.backToTasksText = backToTasksText;
    this.toolbar = toolbar;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tagsArrowIcon = tagsArrowIcon;
    this.tagsFilter = tagsFilter;
    this.statusesArrowIcon = statusesArrowIcon;
    this.programArrowIcon = programArrowIcon;
    this.programsFilter = programsFilter;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind. It is typed narrower than
   * ViewBinding's View, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes have nothing to resolve against.
   * Use the three-argument form when the view will live in a known ViewGroup.
   */
  @NonNull
  public static TaskHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent produce matching LayoutParams.
    // addView then attaches the view only when asked, and bind runs on the root either way.
    View root = inflater.inflate(R.layout.layout_activity_task_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskHistoryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into the error message.
    int id;
    missingId: {
      // Each step sets id before its lookup, so the first missing id in this sequence is the one
      // reported. For example, if both tags_filter and programs_filter are absent, the exception
      // names tags_filter, since it is checked first.
      id = R.id.statuses_filter_root;
      // findChildViewById searches beneath rootView, and a null result means no view in that tree
      // carries this id.
      LinearLayout statusesFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (statusesFilterRoot == null) {
        break missingId;
      }

      id = R.id.shimmer_program_filter;
      ShimmerFrameLayout shimmerProgramFilter = ViewBindings.findChildViewById(rootView, id);
      if (shimmerProgramFilter == null) {
        break missingId;
      }

      id = R.id.shimmer_tag_filter;
      ShimmerFrameLayout shimmerTagFilter = ViewBindings.findChildViewById(rootView, id);
      if (shimmerTagFilter == null) {
        break missingId;
      }

      id = R.id.task_list;
      RecyclerView taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.empty_list_root;
      RelativeLayout emptyListRoot = ViewBindings.findChildViewById(rootView, id);
      if (emptyListRoot == null) {
        break missingId;
      }

      id = R.id.tags_filter_root;
      LinearLayout tagsFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (tagsFilterRoot == null) {
        break missingId;
      }

      id = R.id.programs_filter_root;
      RelativeLayout programsFilterRoot = ViewBindings.findChildViewById(rootView, id);
      if (programsFilterRoot == null) {
        break missingId;
      }

      id = R.id.statuses_filter;
      TranslatableCompatTextView statusesFilter = ViewBindings.findChildViewById(rootView, id);
      if (statusesFilter == null) {
        break missingId;
      }

      id = R.id.empty_list_message;
      TranslatableCompatTextView emptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyListMessage == null) {
        break missingId;
      }

      id = R.id.hide_archived_root;
      LinearLayout hideArchivedRoot = ViewBindings.findChildViewById(rootView, id);
      if (hideArchivedRoot == null) {
        break missingId;
      }

      id = R.id.hide_archived_text;
      TranslatableCompatTextView hideArchivedText = ViewBindings.findChildViewById(rootView, id);
      if (hideArchivedText == null) {
        break missingId;
      }

      id = R.id.back_to_tasks_button;
      LinearLayout backToTasksButton = ViewBindings.findChildViewById(rootView, id);
      if (backToTasksButton == null) {
        break missingId;
      }

      id = R.id.back_to_tasks_text;
      TranslatableCompatTextView backToTasksText = ViewBindings.findChildViewById(rootView, id);
      if (backToTasksText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The included toolbar is bound in turn. A missing title or icon inside it throws from
      // ToolbarIconTitleBinding.bind with that inner id. A toolbar root that is not a Toolbar
      // fails the cast there. Either error surfaces before shimmer_view_container is checked.
      ToolbarIconTitleBinding binding_toolbar = ToolbarIconTitleBinding.bind(toolbar);

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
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

      id = R.id.statuses_arrow_icon;
      ImageView statusesArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusesArrowIcon == null) {
        break missingId;
      }

      id = R.id.program_arrow_icon;
      ImageView programArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (programArrowIcon == null) {
        break missingId;
      }

      id = R.id.programs_filter;
      TranslatableCompatTextView programsFilter = ViewBindings.findChildViewById(rootView, id);
      if (programsFilter == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null, so every @NonNull field really
      // holds a view.
      return new TaskHistoryBinding((ConstraintLayout) rootView, statusesFilterRoot,
          shimmerProgramFilter, shimmerTagFilter, taskList, emptyListRoot, tagsFilterRoot,
          programsFilterRoot, statusesFilter, emptyListMessage, hideArchivedRoot, hideArchivedText,
          backToTasksButton, backToTasksText, binding_toolbar, shimmerViewContainer, tagsArrowIcon,
          tagsFilter, statusesArrowIcon, programArrowIcon, programsFilter);
    }
    // getResourceName turns the numeric id into its package:type/entry form, for example a name
    // ending in id/hide_archived_text, so the message names the missing view rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
