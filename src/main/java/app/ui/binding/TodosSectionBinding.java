/*
 * Binds a section layout holding a title, a see-all label, a divider, spacing and barrier views,
 * and four included sub-layouts. bind resolves each child id in order. For an included layout it
 * first finds the include's root view, then wraps that view in the included layout's own binding.
 * The result nests one binding per include. An id missing at this level ends the lookup with a
 * NullPointerException naming it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.TodoItemBinding;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.yanbal.android.maya.pe.R;

public final class TodosSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View divider;

  /**
   * Holds the binding built from the view with the emptyTodos id, not the view itself.
   */
  @NonNull
  public final TodosEmptyBinding emptyTodos;

  @NonNull
  public final TodoItemBinding includedTodo;

  @NonNull
  public final TodoItemBinding includedTodo2;

  @NonNull
  public final TodoItemBinding includedTodo3;

  @NonNull
  public final Space space1;

  @NonNull
  public final Space space2;

  @NonNull
  public final TranslatableCompatTextView seeAll;

  @NonNull
  public final TextView title;

  private TodosSectionBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull View divider, @NonNull TodosEmptyBinding emptyTodos,
      @NonNull TodoItemBinding includedTodo, @NonNull TodoItemBinding includedTodo2,
      @NonNull TodoItemBinding includedTodo3, @NonNull Space space1, @NonNull Space space2,
      @NonNull TranslatableCompatTextView seeAll, @NonNull TextView title) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.divider = divider;
    this.emptyTodos = emptyTodos;
    this.includedTodo = includedTodo;
    this.includedTodo2 = includedTodo2;
    this.includedTodo3 = includedTodo3;
    this.space1 = space1;
    this.space2 = space2;
    this.seeAll = seeAll;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodosSectionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emptyTodos;
      View emptyTodos = ViewBindings.findChildViewById(rootView, id);
      if (emptyTodos == null) {
        break missingId;
      }
      // The nested bind runs right after its include is found and before later ids are checked. If
      // it throws, the exception leaves this method as is, so a failure inside an included layout
      // surfaces ahead of a missing sibling checked later, such as tvTitle.
      TodosEmptyBinding binding_emptyTodos = TodosEmptyBinding.bind(emptyTodos);

      id = R.id.includedTodo;
      View includedTodo = ViewBindings.findChildViewById(rootView, id);
      if (includedTodo == null) {
        break missingId;
      }
      TodoItemBinding binding_includedTodo = TodoItemBinding.bind(includedTodo);

      id = R.id.includedTodo2;
      View includedTodo2 = ViewBindings.findChildViewById(rootView, id);
      if (includedTodo2 == null) {
        break missingId;
      }
      TodoItemBinding binding_includedTodo2 = TodoItemBinding.bind(includedTodo2);

      id = R.id.includedTodo3;
      View includedTodo3 = ViewBindings.findChildViewById(rootView, id);
      if (includedTodo3 == null) {
        break missingId;
      }
      TodoItemBinding binding_includedTodo3 = TodoItemBinding.bind(includedTodo3);

      // The spaces and the barrier take part in layout only, yet bind still requires them;
      // removing one from the layout makes bind throw.
      id = R.id.space1;
      Space space1 = ViewBindings.findChildViewById(rootView, id);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.space2;
      Space space2 = ViewBindings.findChildViewById(rootView, id);
      if (space2 == null) {
        break missingId;
      }

      id = R.id.tvSeeAll;
      TranslatableCompatTextView seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all ten ids were found and all four nested bindings were built; the
      // root must be a ConstraintLayout or this cast throws ClassCastException.
      return new TodosSectionBinding((ConstraintLayout) rootView, barrier, divider,
          binding_emptyTodos, binding_includedTodo, binding_includedTodo2, binding_includedTodo3,
          space1, space2, seeAll, title);
    }
    // id holds only ids checked in this method, so this message names a view at this level, never
    // one inside an included layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
