/*
 * Binds a task cover loading layout: a CoordinatorLayout root with a cover ImageView, a gradient
 * LinearLayout, a ShimmerFrameLayout container, and two included layouts wrapped as
 * ScrollableContentBinding and ToolbarWithTitleBinding. bind finds each child in order and binds
 * each include through its own bind as soon as it is found. The constructor also sets
 * taskCoverImage and gradientLayout to the same objects as ivUserTaskCover and llGradient. Only
 * bind is provided, so the tree must already be inflated.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.yanbal.android.maya.pe.R;

public final class TaskCoverShimmerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView ivUserTaskCover;

  @NonNull
  public final LinearLayout llGradient;

  @NonNull
  public final ScrollableContentBinding scrollableContent;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ToolbarWithTitleBinding toolbarWithTitle;

  /**
   * Same object as ivUserTaskCover; both fields refer to the view with id iv_user_task_cover.
   */
  @NonNull
  public final ImageView taskCoverImage;

  /**
   * Same object as llGradient, the view with id ll_gradient.
   */
  @NonNull
  public final LinearLayout gradientLayout;

  private TaskCoverShimmerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView ivUserTaskCover, @NonNull LinearLayout llGradient,
      @NonNull ScrollableContentBinding scrollableContent,
      @NonNull ShimmerFrameLayout shimmerViewContainer,
      @NonNull ToolbarWithTitleBinding toolbarWithTitle) {
    this.rootView = rootView;
    this.ivUserTaskCover = ivUserTaskCover;
    this.llGradient = llGradient;
    this.scrollableContent = scrollableContent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbarWithTitle = toolbarWithTitle;
    this.taskCoverImage = this.ivUserTaskCover;
    this.gradientLayout = this.llGradient;
  }


  @NonNull
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }


  @NonNull
  public static TaskCoverShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView ivUserTaskCover = ViewBindings.findChildViewById(rootView, R.id.iv_user_task_cover);
      if (ivUserTaskCover == null) {
        id = R.id.iv_user_task_cover;
        break missingId;
      }
      LinearLayout llGradient = ViewBindings.findChildViewById(rootView, R.id.ll_gradient);
      if (llGradient == null) {
        id = R.id.ll_gradient;
        break missingId;
      }
      // Each include is found as a plain View and then wrapped by its binding class. The field
      // keeps the wrapper, not the view.
      View scrollableContent = ViewBindings.findChildViewById(rootView, R.id.scrollable_content);
      if (scrollableContent == null) {
        id = R.id.scrollable_content;
        break missingId;
      }
      // This nested bind runs before shimmer_view_container and toolbar_with_title are checked.
      // Any exception it throws propagates ahead of a missing-view error for those ids.
      ScrollableContentBinding scrollableContentBinding = ScrollableContentBinding.bind(scrollableContent);
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, R.id.shimmer_view_container);
      if (shimmerViewContainer == null) {
        id = R.id.shimmer_view_container;
        break missingId;
      }
      View toolbarWithTitle = ViewBindings.findChildViewById(rootView, R.id.toolbar_with_title);
      if (toolbarWithTitle == null) {
        id = R.id.toolbar_with_title;
        break missingId;
      }
      ToolbarWithTitleBinding toolbarWithTitleBinding = ToolbarWithTitleBinding.bind(toolbarWithTitle);
      // The cast requires a CoordinatorLayout root. It runs only after both nested binds have
      // completed.
      return new TaskCoverShimmerBinding((CoordinatorLayout) rootView, ivUserTaskCover, llGradient,
          scrollableContentBinding, shimmerViewContainer, toolbarWithTitleBinding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
