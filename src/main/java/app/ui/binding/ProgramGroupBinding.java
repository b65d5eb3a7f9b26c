/*
 * Wraps one inflated program-group row and holds a typed, non-null reference to its root
 * ConstraintLayout and to eleven named child views. A caller either inflates the layout through
 * one of the two inflate overloads, both of which end in bind, or calls bind directly on an
 * existing view, such as a recycled row. bind looks up every required child in a fixed order. It
 * then either builds the holder or throws on the first id it cannot find. Every field is final, so
 * a holder stays tied to the one view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;

import app.R;

/**
 * Holds the views of item_task_program_list.
 */
public final class ProgramGroupBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot, typed as ConstraintLayout so callers don't need
   * to cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView tasksRecyclerView;

  @NonNull
  public final LinearLayout arrowContainer;

  @NonNull
  public final LinearLayout clickableProgramContainer;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final TextView programTitle;

  @NonNull
  public final TranslatableCompatTextView activeCount;

  @NonNull
  public final TranslatableCompatTextView completedCount;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final View spacer;

  @NonNull
  public final ImageView programImage;

  @NonNull
  public final ImageView dotImage;

  /**
   * Private, so bind is the only way to get an instance; by the time this runs, every argument has
   * already passed a null check.
   */
  private ProgramGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView tasksRecyclerView, @NonNull LinearLayout arrowContainer,
      @NonNull LinearLayout clickableProgramContainer, @NonNull ImageView arrowImage,
      @NonNull TextView programTitle, @NonNull TranslatableCompatTextView activeCount,
      @NonNull TranslatableCompatTextView completedCount,
      @NonNull ConstraintLayout contentContainer, @NonNull View spacer,
      @NonNull ImageView programImage, @NonNull ImageView dotImage) {
    this.rootView = rootView;
    this.tasksRecyclerView = tasksRecyclerView;
    this.arrowContainer = arrowContainer;
    this.clickableProgramContainer = clickableProgramContainer;
    this.arrowImage = arrowImage;
    this.programTitle = programTitle;
    this.activeCount = activeCount;
    this.completedCount = completedCount;
    this.contentContainer = contentContainer;
    this.spacer = spacer;
    this.programImage = programImage;
    this.dotImage = dotImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgramGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the layout root's layout_ attributes into
    // LayoutParams, so the caller must supply params when it adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgramGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so that it only supplies layout params.
    // Attaching is done below with addView, which keeps root as the layout's own root; with true,
    // inflate would return the parent and bind would search the wrong view.
    View root = inflater.inflate(R.layout.item_task_program_list, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgramGroupBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below resolves.
    int id;
    // Each step assigns id before its lookup and breaks out of this block on null. The success
    // path returns from inside, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.tasks_recycler_view;
      // findChildViewById searches below the root. If a view has this id but is of another class,
      // the assignment fails with a ClassCastException instead of yielding null.
      RecyclerView tasksRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (tasksRecyclerView == null) {
        break missingId;
      }

      id = R.id.arrow_container;
      LinearLayout arrowContainer = ViewBindings.findChildViewById(rootView, id);
      if (arrowContainer == null) {
        break missingId;
      }

      id = R.id.clickable_program_container;
      LinearLayout clickableProgramContainer = ViewBindings.findChildViewById(rootView, id);
      if (clickableProgramContainer == null) {
        break missingId;
      }

      id = R.id.arrow_image;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.program_title;
      TextView programTitle = ViewBindings.findChildViewById(rootView, id);
      if (programTitle == null) {
        break missingId;
      }

      id = R.id.active_count;
      TranslatableCompatTextView activeCount = ViewBindings.findChildViewById(rootView, id);
      if (activeCount == null) {
        break missingId;
      }

      id = R.id.completed_count;
      TranslatableCompatTextView completedCount = ViewBindings.findChildViewById(rootView, id);
      if (completedCount == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.spacer;
      View spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.program_image;
      ImageView programImage = ViewBindings.findChildViewById(rootView, id);
      if (programImage == null) {
        break missingId;
      }

      id = R.id.dot_image;
      ImageView dotImage = ViewBindings.findChildViewById(rootView, id);
      if (dotImage == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so a layout whose root is not a ConstraintLayout
      // throws ClassCastException here, even though every child was found.
      return new ProgramGroupBinding((ConstraintLayout) rootView, tasksRecyclerView,
          arrowContainer, clickableProgramContainer, arrowImage, programTitle, activeCount,
          completedCount, contentContainer, spacer, programImage, dotImage);
    }
    // Example: if program_title is missing, id still equals R.id.program_title, and
    // getResourceName gives its full "package:id/program_title" name. The message becomes "Missing
    // required view with ID: " plus that name. Later lookups never run, so only the first missing
    // id in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
