/*
 * Binds the views of include_item_search_user_task to typed fields. There are two routes: inflate
 * the layout and bind its root, or bind a tree already inflated elsewhere. bind checks seven
 * children in a fixed order. It either builds the binding from all of them or throws a
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evrinex.evrinex.core.common.customs.views.TranslatableCompatTextView;
import com.joooonho.SelectableRoundedImageView;

import app.R;

/**
 * Holds the views of include_item_search_user_task.
 */
public final class SearchTaskBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView programName;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView taskSummary;

  @NonNull
  public final SelectableRoundedImageView taskCover;

  @NonNull
  public final ImageView taskStatusIcon;

  @NonNull
  public final RelativeLayout taskStatusIconContainer;

  @NonNull
  public final TranslatableCompatTextView taskTransitionButton;

  private SearchTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView programName,
      @NonNull TextView taskName, @NonNull TextView taskSummary,
      @NonNull SelectableRoundedImageView taskCover, @NonNull ImageView taskStatusIcon,
      @NonNull RelativeLayout taskStatusIconContainer,
      @NonNull TranslatableCompatTextView taskTransitionButton) {
    this.rootView = rootView;
    this.programName = programName;
    this.taskName = taskName;
    this.taskSummary = taskSummary;
    this.taskCover = taskCover;
    this.taskStatusIcon = taskStatusIcon;
    this.taskStatusIconContainer = taskStatusIconContainer;
    this.taskTransitionButton = taskTransitionButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; the root is attached below, after inflation,
    // so bind works on the item's own root. A parent is still useful without attaching, for the
    // layout params it gives the root.
    View root = inflater.inflate(R.layout.include_item_search_user_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTaskBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the code after it can read which lookup failed.
    int id;
    missingId: {
      id = R.id.program_name;
      TextView programName = ViewBindings.findChildViewById(rootView, id);
      if (programName == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.task_summary;
      TextView taskSummary = ViewBindings.findChildViewById(rootView, id);
      if (taskSummary == null) {
        break missingId;
      }

      id = R.id.task_cover;
      // The declared type fixes the cast applied to the lookup result; a task_cover view of
      // another class fails with ClassCastException, not with the missing-view message.
      SelectableRoundedImageView taskCover = ViewBindings.findChildViewById(rootView, id);
      if (taskCover == null) {
        break missingId;
      }

      id = R.id.task_status_icon;
      ImageView taskStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusIcon == null) {
        break missingId;
      }

      id = R.id.task_status_icon_container;
      RelativeLayout taskStatusIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskStatusIconContainer == null) {
        break missingId;
      }

      id = R.id.task_transition_button;
      TranslatableCompatTextView taskTransitionButton = ViewBindings.findChildViewById(rootView, id);
      if (taskTransitionButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views; a root that is not a
      // ConstraintLayout throws ClassCastException at the cast.
      return new SearchTaskBinding((ConstraintLayout) rootView, programName, taskName, taskSummary,
          taskCover, taskStatusIcon, taskStatusIconContainer, taskTransitionButton);
    }
    // If task_summary were missing, id would still hold R.id.task_summary here, and its resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
