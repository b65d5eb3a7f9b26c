/*
 * Binds the to-do item details layout, rooted in a ConstraintLayout, with app bar, toolbar, swipe
 * and scroll containers, complete and decline rows, a send button, a progress bar and three
 * included sub-layouts. inflate builds the tree from Layout.fragment_to_do_item_details and passes
 * it to bind. bind resolves twenty-one children in a fixed order and hands three of them to other
 * bindings' bind methods, so their children are reached through nested binding objects. The
 * instance is constructed only after every lookup succeeds, so no field is left null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.evrinex.torvefen.uicomponents.TorveFenSwipeLayout;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class ToDoItemDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ToDoItemCardBinding basicTodo;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * Nested ItemFileMessageBinding built from the view with id dlTodoContainer.
   */
  @NonNull
  public final ItemFileMessageBinding dlTodo;

  @NonNull
  public final TorveFenSwipeLayout infoSwipe;

  @NonNull
  public final ShapeableImageView ivComplete;

  @NonNull
  public final ShapeableImageView ivDecline;

  @NonNull
  public final AppCompatImageView ivInfo;

  @NonNull
  public final LinearLayout llActions;

  @NonNull
  public final LinearLayout llBottomContainer;

  @NonNull
  public final LinearLayout llComplete;

  @NonNull
  public final LinearLayout llDecline;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested ItemSalesScriptBinding built from the view with id ssTodoContainer.
   */
  @NonNull
  public final ItemSalesScriptBinding ssTodo;

  @NonNull
  public final NestedScrollView svInfoContainer;

  /**
   * Typed as ConstraintLayout; the NestedScrollView of this layout is held in svInfoContainer.
   */
  @NonNull
  public final ConstraintLayout svTodoInfo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvDecline;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitleToolbar;

  /**
   * Private; only bind calls it, passing arguments in the same order as the fields.
   */
  private ToDoItemDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ToDoItemCardBinding basicTodo, @NonNull MaterialButton btnSend,
      @NonNull ItemFileMessageBinding dlTodo, @NonNull TorveFenSwipeLayout infoSwipe,
      @NonNull ShapeableImageView ivComplete, @NonNull ShapeableImageView ivDecline,
      @NonNull AppCompatImageView ivInfo, @NonNull LinearLayout llActions,
      @NonNull LinearLayout llBottomContainer, @NonNull LinearLayout llComplete,
      @NonNull LinearLayout llDecline, @NonNull ProgressBar progressBar,
      @NonNull ItemSalesScriptBinding ssTodo, @NonNull NestedScrollView svInfoContainer,
      @NonNull ConstraintLayout svTodoInfo, @NonNull Toolbar toolbar, @NonNull TextView tvComplete,
      @NonNull TextView tvDecline, @NonNull TextView tvSubtitle, @NonNull TextView tvTitleToolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.basicTodo = basicTodo;
    this.btnSend = btnSend;
    this.dlTodo = dlTodo;
    this.infoSwipe = infoSwipe;
    this.ivComplete = ivComplete;
    this.ivDecline = ivDecline;
    this.ivInfo = ivInfo;
    this.llActions = llActions;
    this.llBottomContainer = llBottomContainer;
    this.llComplete = llComplete;
    this.llDecline = llDecline;
    this.progressBar = progressBar;
    this.ssTodo = ssTodo;
    this.svInfoContainer = svInfoContainer;
    this.svTodoInfo = svTodoInfo;
    this.toolbar = toolbar;
    this.tvComplete = tvComplete;
    this.tvDecline = tvDecline;
    this.tvSubtitle = tvSubtitle;
    this.tvTitleToolbar = tvTitleToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument inflate exists here, so a caller with no parent passes null and false.
   * When attachToParent is true, parent must not be null or addView throws.
   */
  @NonNull
  public static ToDoItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent only supplying layout params. Adding happens below, so bind
    // receives the new root and not the parent.
    View root = inflater.inflate(Layout.fragment_to_do_item_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToDoItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is not found.
    missingId:
    {
      // Uses the id app_bar_layout, whose name differs from the field appBar.
      id = ResourceIds.app_bar_layout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = ResourceIds.basicTodoContainer;
      // The included container is fetched as a plain View because its own binding class does the
      // typed lookups.
      View basicTodoContainer = ViewBindings.findChildViewById(rootView, id);
      if (basicTodoContainer == null) {
        break missingId;
      }
      ToDoItemCardBinding basicTodo = ToDoItemCardBinding.bind(basicTodoContainer);

      id = ResourceIds.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = ResourceIds.dlTodoContainer;
      View dlTodoContainer = ViewBindings.findChildViewById(rootView, id);
      if (dlTodoContainer == null) {
        break missingId;
      }
      // As with the card, a failure inside ItemFileMessageBinding.bind propagates out of this
      // method before any later lookup runs.
      ItemFileMessageBinding dlTodo = ItemFileMessageBinding.bind(dlTodoContainer);

      id = ResourceIds.infoSwipe;
      TorveFenSwipeLayout infoSwipe = ViewBindings.findChildViewById(rootView, id);
      if (infoSwipe == null) {
        break missingId;
      }

      id = ResourceIds.ivComplete;
      ShapeableImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = ResourceIds.ivDecline;
      ShapeableImageView ivDecline = ViewBindings.findChildViewById(rootView, id);
      if (ivDecline == null) {
        break missingId;
      }

      id = ResourceIds.ivInfo;
      AppCompatImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = ResourceIds.llActions;
      LinearLayout llActions = ViewBindings.findChildViewById(rootView, id);
      if (llActions == null) {
        break missingId;
      }

      id = ResourceIds.llBottomContainer;
      LinearLayout llBottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (llBottomContainer == null) {
        break missingId;
      }

      id = ResourceIds.llComplete;
      LinearLayout llComplete = ViewBindings.findChildViewById(rootView, id);
      if (llComplete == null) {
        break missingId;
      }

      id = ResourceIds.llDecline;
      LinearLayout llDecline = ViewBindings.findChildViewById(rootView, id);
      if (llDecline == null) {
        break missingId;
      }

      // ImportProgressBinding uses the same id constant; because each lookup searches only below
      // its own rootView, the two layouts do not interfere.
      id = ResourceIds.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ResourceIds.ssTodoContainer;
      View ssTodoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ssTodoContainer == null) {
        break missingId;
      }
      // The third nested binding; all three must bind before this method can return.
      ItemSalesScriptBinding ssTodo = ItemSalesScriptBinding.bind(ssTodoContainer);

      id = ResourceIds.svInfoContainer;
      NestedScrollView svInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (svInfoContainer == null) {
        break missingId;
      }

      id = ResourceIds.svTodoInfo;
      ConstraintLayout svTodoInfo = ViewBindings.findChildViewById(rootView, id);
      if (svTodoInfo == null) {
        break missingId;
      }

      // findChildViewById returns the found view already cast, so if the view under this id is not
      // an androidx.appcompat Toolbar, the assignment throws ClassCastException.
      id = ResourceIds.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = ResourceIds.tvComplete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = ResourceIds.tvDecline;
      TextView tvDecline = ViewBindings.findChildViewById(rootView, id);
      if (tvDecline == null) {
        break missingId;
      }

      id = ResourceIds.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ResourceIds.tvTitleToolbar;
      TextView tvTitleToolbar = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleToolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout last, after all twenty-one lookups.
      return new ToDoItemDetailsBinding((ConstraintLayout) rootView, appBar, basicTodo, btnSend,
          dlTodo, infoSwipe, ivComplete, ivDecline, ivInfo, llActions, llBottomContainer,
          llComplete, llDecline, progressBar, ssTodo, svInfoContainer, svTodoInfo, toolbar,
          tvComplete, tvDecline, tvSubtitle, tvTitleToolbar);
    }
    // For example, if the layout lacks tvSubtitle, the lookups through tvDecline succeed and id
    // becomes ResourceIds.tvSubtitle. The break then jumps here, and the message ends with that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
