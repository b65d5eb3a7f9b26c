/*
 * Binds the to-do list layout under a LinearLayout root. It holds a toolbar, a horizontal filter
 * strip with a chip group and two chips, a swipe-refresh layout and RecyclerView, and three
 * included sub-layouts. inflate builds the tree from Layout.fragment_to_do_list. bind then
 * performs eleven id lookups in order and wraps the three included views in their own bindings.
 * The instance is built only when all of them succeed; otherwise a NullPointerException names the
 * first missing view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.ChipGroup;
import com.evrinex.torvefen.uicomponents.TorveFenChip;

import app.resources.Layout;
import app.resources.ResourceIds;

public final class ToDoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChipGroup chFilters;

  @NonNull
  public final TorveFenChip chipSortBy;

  @NonNull
  public final TorveFenChip chipThemes;

  @NonNull
  public final HorizontalScrollView filterContainer;

  @NonNull
  public final LinearLayout llTodoContainer;

  /**
   * Nested ShimmerListBinding built from the loadingFilters view. ContactsSelectionBinding uses
   * the same id constant but binds a ShimmerPlaceholderBinding, so the included layout differs per
   * screen.
   */
  @NonNull
  public final ShimmerListBinding loadingFilters;

  /**
   * Nested ShimmerCardBinding built from the view with id loadingTodo.
   */
  @NonNull
  public final ShimmerCardBinding loadingTodo;

  @NonNull
  public final RecyclerView rvToDo;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ItemNoTodoBinding todoEmpty;

  @NonNull
  public final MaterialToolbar toolbar;

  private ToDoListBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chFilters,
      @NonNull TorveFenChip chipSortBy, @NonNull TorveFenChip chipThemes,
      @NonNull HorizontalScrollView filterContainer, @NonNull LinearLayout llTodoContainer,
      @NonNull ShimmerListBinding loadingFilters, @NonNull ShimmerCardBinding loadingTodo,
      @NonNull RecyclerView rvToDo, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull ItemNoTodoBinding todoEmpty, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.chFilters = chFilters;
    this.chipSortBy = chipSortBy;
    this.chipThemes = chipThemes;
    this.filterContainer = filterContainer;
    this.llTodoContainer = llTodoContainer;
    this.loadingFilters = loadingFilters;
    this.loadingTodo = loadingTodo;
    this.rvToDo = rvToDo;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.todoEmpty = todoEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists, and attachToParent true requires a non-null parent.
   */
  @NonNull
  public static ToDoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view returned by inflate as the new root itself, which is what bind
    // needs.
    View root = inflater.inflate(Layout.fragment_to_do_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToDoListBinding bind(@NonNull View rootView) {
    int id;
    // Left early with the id of the first view that is not found.
    missingId:
    {
      id = ResourceIds.chFilters;
      ChipGroup chFilters = ViewBindings.findChildViewById(rootView, id);
      if (chFilters == null) {
        break missingId;
      }

      id = ResourceIds.chipSortBy;
      TorveFenChip chipSortBy = ViewBindings.findChildViewById(rootView, id);
      if (chipSortBy == null) {
        break missingId;
      }

      id = ResourceIds.chipThemes;
      TorveFenChip chipThemes = ViewBindings.findChildViewById(rootView, id);
      if (chipThemes == null) {
        break missingId;
      }

      id = ResourceIds.filterContainer;
      HorizontalScrollView filterContainer = ViewBindings.findChildViewById(rootView, id);
      if (filterContainer == null) {
        break missingId;
      }

      id = ResourceIds.llTodoContainer;
      LinearLayout llTodoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTodoContainer == null) {
        break missingId;
      }

      id = ResourceIds.loadingFilters;
      // Fetched as a plain View; ShimmerListBinding.bind resolves its typed children below and can
      // throw for its own missing ids.
      View loadingFilters = ViewBindings.findChildViewById(rootView, id);
      if (loadingFilters == null) {
        break missingId;
      }
      ShimmerListBinding binding_loadingFilters = ShimmerListBinding.bind(loadingFilters);

      id = ResourceIds.loadingTodo;
      View loadingTodo = ViewBindings.findChildViewById(rootView, id);
      if (loadingTodo == null) {
        break missingId;
      }
      ShimmerCardBinding binding_loadingTodo = ShimmerCardBinding.bind(loadingTodo);

      id = ResourceIds.rvToDo;
      RecyclerView rvToDo = ViewBindings.findChildViewById(rootView, id);
      if (rvToDo == null) {
        break missingId;
      }

      id = ResourceIds.swipeRefreshLayout;
      // Lookup order matters only for error reporting: if both rvToDo and swipeRefreshLayout are
      // missing, the message names rvToDo.
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = ResourceIds.todoEmpty;
      View todoEmpty = ViewBindings.findChildViewById(rootView, id);
      if (todoEmpty == null) {
        break missingId;
      }
      // After this step only the toolbar remains. A missing toolbar still discards the three
      // nested bindings already built.
      ItemNoTodoBinding binding_todoEmpty = ItemNoTodoBinding.bind(todoEmpty);

      id = ResourceIds.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs after all lookups, so correct children under another root type
      // fail with ClassCastException rather than NullPointerException.
      return new ToDoListBinding((LinearLayout) rootView, chFilters, chipSortBy, chipThemes,
          filterContainer, llTodoContainer, binding_loadingFilters, binding_loadingTodo, rvToDo,
          swipeRefreshLayout, binding_todoEmpty, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
