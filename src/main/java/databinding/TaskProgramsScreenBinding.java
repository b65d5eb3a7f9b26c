/*
 * Binds layout_activity_task_programs. bind finds the content view and wraps it in a
 * TaskProgramsContentBinding, then finds the toolbar and title, and builds the instance from the
 * ConstraintLayout root. inflate inflates the layout first and then calls bind. A missing id ends
 * binding with a NullPointerException naming that id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of layout_activity_task_programs.
 */
public final class TaskProgramsScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included content layout. Its list is reached as content.recyclerView,
   * and content.getRoot() is the included ConstraintLayout.
   */
  @NonNull
  public final TaskProgramsContentBinding content;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TranslatableCompatTextView title;

  private TaskProgramsScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull TaskProgramsContentBinding content, @NonNull Toolbar toolbar,
      @NonNull TranslatableCompatTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.toolbar = toolbar;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgramsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProgramsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_activity_task_programs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProgramsScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      View viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }
      // content is bound before toolbar and title are looked up. So a recycler_view missing inside
      // it is reported first, by the inner bind, even if the toolbar is also absent.
      TaskProgramsContentBinding content = TaskProgramsContentBinding.bind(viewContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.title;
      TranslatableCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when content, toolbar and title were all found.
      return new TaskProgramsScreenBinding((ConstraintLayout) rootView, content, toolbar, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
